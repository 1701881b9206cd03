/*
 * Stand-in for IAIK's security provider, which no package registry serves: a java.security.Provider
 * named "IAIK" with no algorithms of its own, so that the listener can install and remove it.
 */
package iaik.security.provider;

import java.security.Provider;
import java.security.Security;

public class IAIK extends Provider {

	private static final long serialVersionUID = 1L;

	public IAIK() {
		super("IAIK", "1.0", "Stand-in for IAIK's provider");
	}

	/**
	 * Installs the provider, unless one named IAIK is installed already.
	 */
	public static void addAsJDK14Provider() {
		Security.addProvider(new IAIK());
	}
}

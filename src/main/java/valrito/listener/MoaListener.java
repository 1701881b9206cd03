/*
 * Sets up the application's security environment and background workers when the servlet context
 * starts, and takes them down when it stops. The constructor reads the SSL store settings from
 * MoaConfig. contextInitialized passes them to initializeSSLContext as JVM-wide system properties,
 * starts a Watchdog on its own thread, registers the IAIK and Bouncy Castle providers and
 * initializes MoaXMLUtils. contextDestroyed ends the watchdog and waits for its thread, terminates
 * each MoaSync thread that is still running, then removes both providers. The watchdog, thread and
 * provider fields link the two callbacks, so contextDestroyed depends on contextInitialized having
 * run first.
 */
package valrito.listener;

import iaik.security.provider.IAIK;

import java.security.Provider;
import java.security.Security;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import valrito.Constants;
import valrito.api.MoaSync;
import valrito.ssl.IAIKSecureProtocolSocketFactory;
import valrito.util.MoaConfig;
import valrito.util.MoaXMLUtils;
import valrito.watchdog.Watchdog;

import org.apache.commons.httpclient.protocol.Protocol;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class MoaListener implements ServletContextListener {

	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(MoaListener.class);

	/**
	 * Set in contextInitialized and used in contextDestroyed to stop the worker and join its
	 * thread.
	 */
	private Watchdog watchdog = null;
	private Thread th = null;
	private String truststore = null;
	private String keystore = null;
	private String truststorepw = null;
	private String truststoretype = null;
	private String keystorepw = null;
	private String keystoretype = null;
	private String provider = null;
	private String pkgs = null;
	/**
	 * Kept so contextDestroyed can remove this provider by the name the instance reports.
	 */
	private BouncyCastleProvider bcProvider = null;

	public MoaListener() {
		logger.info("Starting MOA-ZS v"+Constants.VERSION);
		MoaConfig mcfg = new MoaConfig();
		this.truststore = mcfg.getProperty("truststore");
		// An absent password becomes the empty string, so the length() check and the setProperty
		// calls in initializeSSLContext never get null.
		this.truststorepw = mcfg.getProperty("truststorepw")!=null ? mcfg.getProperty("truststorepw") : "";
		// An absent store type defaults to JKS, which also means the IAIK socket factories are not
		// chosen unless configured.
		this.truststoretype = mcfg.getProperty("truststoretype")!=null ? mcfg.getProperty("truststoretype") : "JKS";
		this.keystore = mcfg.getProperty("keystore");
		this.keystorepw = mcfg.getProperty("keystorepw")!=null ? mcfg.getProperty("keystorepw") : "";
		this.keystoretype = mcfg.getProperty("keystoretype")!=null ? mcfg.getProperty("keystoretype") : "JKS";
		// Provider class name and handler packages get no default, unlike the store settings
		// above.
		this.provider = mcfg.getProperty("sslprovider");
		this.pkgs = mcfg.getProperty("sslpkgs");
	}
	/**
	 * Diese Methode stellt fuer die Kommunikation mit anderen Serveren Zertifikate bereit.<br>
	 * Entweder als Serverzertifikat im Falle eines SSL-Handshakes oder als Zertifikat des Teilnehmers (DualDelivery, UnknowRecipient)
	 */
	public void initializeSSLContext() {
		try {

			// Creates the configured provider class through its no-argument constructor.
			// Security.addProvider places it last in the JVM's provider preference order.
			Provider p = (Provider)Class.forName(this.provider).newInstance();
			Security.addProvider(p);
			// Names the packages that java.net.URL searches for protocol handlers, so https URLs
			// can be served by the configured packages.
			System.setProperty("java.protocol.handler.pkgs",this.pkgs);

			logger.info("Initializing key- and truststores.");
			// Keystore properties are set only when a keystore is configured; otherwise the JSSE
			// defaults stay in effect.
			if( this.keystore!=null ){
				logger.debug("Keystore: "+this.keystore);
				// Logs only whether a password exists, masked as ****, never its value.
				logger.debug("KeystorePW: "+(this.keystorepw.length()>0 ? "****" : ""));
				logger.debug("KeystoreType: "+this.keystoretype);
				System.setProperty("javax.net.ssl.keyStore",this.keystore);
				System.setProperty("javax.net.ssl.keyStorePassword",this.keystorepw);
				System.setProperty("javax.net.ssl.keyStoreType",this.keystoretype);
			}
			if( this.truststore!=null ){
				logger.debug("trustStore: "+this.truststore);
				System.setProperty("javax.net.ssl.trustStore",this.truststore);
				System.setProperty("javax.net.ssl.trustStorePassword",this.truststorepw);
				System.setProperty("javax.net.ssl.trustStoreType",this.truststoretype);
			}

			// Chosen by store type, not by provider: only truststoretype "IAIK" (any case)
			// replaces Axis's secure socket factory and commons-httpclient's https protocol on
			// port 443 with IAIK-based factories. Other types, including the JKS default, only
			// log.
			if( "IAIK".equalsIgnoreCase(this.truststoretype) )	{
				logger.info("Using IAIK as SSL trust provider.");
				System.setProperty("org.apache.axis.components.net.SecureSocketFactory", "valrito.ssl.IAIKSecureSocketFactory");
				Protocol.registerProtocol("https", new Protocol("https", new IAIKSecureProtocolSocketFactory(), 443));
			} else {
				logger.info("SSL truststoretype: "+truststoretype);
			}
		} catch (Exception e)	{
			// Any failure is printed and swallowed: the remaining steps of this method are
			// skipped, but contextInitialized still starts the watchdog and registers the
			// providers.
			System.out.println("An exception occured during initialization of the security environment");
			e.printStackTrace();
		}
	}

	public void contextInitialized(ServletContextEvent sce) {
		// SSL system properties are already set when the watchdog thread starts.
		initializeSSLContext();

		watchdog = new Watchdog();
		th = new Thread(watchdog);
		th.start();
		logger.debug("Registering security providers.");
		IAIK.addAsJDK14Provider();
		this.bcProvider = new BouncyCastleProvider();
		Security.addProvider(bcProvider);
		MoaXMLUtils.initialize();
	}

	public void contextDestroyed(ServletContextEvent sce) {
		logger.debug("Shutting down MOA-ZS worker.");
		// Signals the worker to finish; join then blocks until its run method returns.
		watchdog.end();
		try {
			th.join();
		} catch (InterruptedException ie) {
			// An interrupted wait is only logged, and shutdown goes on with the sync threads.
			logger.warn("MOA-ZS worker interrupted.", ie);
		}

		//close SyncWatchDog threads if available
		List syncWatchDogList = MoaSync.getSyncWatchDogThreads();
		logger.debug("Shutting down sync threads ("+syncWatchDogList.size()+" remaining)");
		for(int i=0; i<syncWatchDogList.size(); i++) {
			MoaSync wd = (MoaSync)syncWatchDogList.get(i);
			// Threads are handled one at a time. After terminate, the loop polls isStopped every
			// 10 ms and ignores interrupts during the sleep, so it returns only once the thread
			// reports stopped.
			if(!wd.isStopped()) { //-> only threads still running need to be terminated
				wd.terminate();
				while(!wd.isStopped()) {
					try {
						Thread.sleep(10);
					} catch(InterruptedException e) { }
				}
			}
		}

		logger.debug("Unregistering security providers.");
		// Removes IAIK by its registered name and Bouncy Castle by the name of the instance added
		// at startup.
		Security.removeProvider("IAIK");
		Security.removeProvider(this.bcProvider.getName());
	}
}

/*
 * Hands commons-httpclient its client sockets by fetching the default SSLSocketFactory on each
 * call and delegating to it. Only the overload that takes connection params adds anything of its
 * own: it connects with a timeout when one is set.
 */
package valrito.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * TLS client sockets for commons-httpclient, made by the JVM's default SSLSocketFactory, which the
 * javax.net.ssl key and trust store properties configure.
 */
public class IAIKSecureProtocolSocketFactory implements SecureProtocolSocketFactory {

	private SSLSocketFactory getFactory() {
		return (SSLSocketFactory)SSLSocketFactory.getDefault();
	}

	public Socket createSocket(String host, int port) throws IOException {
		return getFactory().createSocket(host, port);
	}

	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		return getFactory().createSocket(host, port, localAddress, localPort);
	}

	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort, HttpConnectionParams params) throws IOException {
		// A null params or a timeout of 0 both mean no timeout, so the call falls back to the
		// four-argument overload, which connects at once.
		int timeout = params!=null ? params.getConnectionTimeout() : 0;
		if( timeout==0 ){
			return createSocket(host, port, localAddress, localPort);
		}
		// An unconnected socket is made first so that bind and connect are separate steps. Connect
		// takes the timeout in milliseconds, so 5000 waits at most five seconds.
		Socket socket = getFactory().createSocket();
		socket.bind(new InetSocketAddress(localAddress, localPort));
		socket.connect(new InetSocketAddress(host, port), timeout);
		return socket;
	}

	/**
	 * Puts TLS over an already-connected socket. autoClose decides whether closing the TLS socket
	 * also closes the one beneath it.
	 */
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return getFactory().createSocket(socket, host, port, autoClose);
	}
}

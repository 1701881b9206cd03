/*
 * Tests a MoaListener's start and stop in one run. Startup must set the key-store properties,
 * install the IAIK and BC providers, put this package's factory on https and start one queue
 * worker. Shutdown must end the sync threads and the worker and remove both providers.
 */
package valrito.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Security;

import javax.net.ssl.SSLSocket;

import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.junit.Test;

import valrito.api.MoaSync;
import valrito.ssl.IAIKSecureProtocolSocketFactory;
import valrito.util.MoaFactory;

public class MoaListenerTest {

	@Test
	public void startSetsUpSecurityAndWorkerAndStopEndsThem() throws Exception {
		MoaListener listener = new MoaListener();
		listener.contextInitialized(null);

		assertEquals("NONE", System.getProperty("javax.net.ssl.keyStore"));
		assertEquals("secret", System.getProperty("javax.net.ssl.keyStorePassword"));
		assertEquals("PKCS12", System.getProperty("javax.net.ssl.keyStoreType"));
		assertNull(System.getProperty("javax.net.ssl.trustStore"));
		assertNotNull(Security.getProvider("IAIK"));
		assertNotNull(Security.getProvider("BC"));

		ProtocolSocketFactory factory = Protocol.getProtocol("https").getSocketFactory();
		assertTrue(factory instanceof IAIKSecureProtocolSocketFactory);
		// The TLS handshake waits for the first read or write, so a server socket that never
		// accepts is enough to get an SSLSocket back.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket socket = factory.createSocket("localhost", server.getLocalPort())) {
			assertTrue(socket instanceof SSLSocket);
		}

		// The worker starts on another thread, so the count is polled every 10 ms for up to 500
		// tries, about five seconds.
		for (int i = 0; i < 500 && MoaFactory.getQueue().getCount() == 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(1, MoaFactory.getQueue().getCount());

		// Constructing a MoaSync adds it to the static list of sync threads, which is how stopping
		// the listener is expected to reach it.
		MoaSync sync = new MoaSync();
		sync.start();
		assertFalse(sync.isStopped());

		listener.contextDestroyed(null);

		assertTrue(sync.isStopped());
		assertEquals(0, MoaFactory.getQueue().getCount());
		assertNull(Security.getProvider("IAIK"));
		assertNull(Security.getProvider("BC"));
	}
}

/*
 * Tests the Valrito servlet's GET handling with Mockito mocks. get() builds a request for a URI
 * under the /valrito context, captures every byte the servlet writes to the response stream and
 * returns them as UTF-8 text.
 */
package valrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import valrito.modell.Request;
import valrito.util.MoaFactory;

public class ValritoTest {

	/**
	 * Holds the mock from the latest get() call, so a test can verify what the servlet set on it.
	 * Each call replaces it.
	 */
	private HttpServletResponse response;

	private String get(String uri) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getContextPath()).thenReturn("/valrito");
		when(request.getRequestURI()).thenReturn(uri);
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		response = mock(HttpServletResponse.class);
		// Only write carries data, copying each byte into body. The other two methods just satisfy
		// the abstract class.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			public void write(int b) { body.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener listener) { }
		});
		new Valrito().doGet(request, response);
		return body.toString("utf-8");
	}

	@Test
	public void pingAnswersPong() throws Exception {
		assertEquals("pong", get("/valrito/a/ping"));
		verify(response).setContentType("text/plain");
	}

	@Test
	public void otherPathsAnswerInfoPageWithQueueState() throws Exception {
		Request waiting = new Request();
		// This one waiting request is why the page must show Queue: 1. The finally block removes
		// it, so the shared queue is left as it was found.
		MoaFactory.getQueue().add(waiting);
		try {
			for (String uri : new String[] { "/valrito/a/pong", "/valrito/" }) {
				String page = get(uri);
				// A fresh response mock exists in each iteration, so verifying a single call holds
				// for both URIs.
				verify(response).setContentType("text/html");
				assertTrue(page, page.contains("Version: 1.2.0<br>"));
				assertTrue(page, page.contains("Queue: 1<br>"));
				// The count stays 0 only while no Watchdog is running on the shared queue.
				assertTrue(page, page.contains("Threads: 0<br>"));
			}
		} finally {
			MoaFactory.getQueue().remove(waiting);
		}
	}

	@Test
	public void namespaceNodeCarriesBothNamespaces() {
		assertEquals(Constants.ZKOPF_NS, Constants.NAMESPACE_NODE.getAttribute("xmlns:zkopf"));
		assertEquals(Constants.MZS_NS, Constants.NAMESPACE_NODE.getAttribute("xmlns:mzs"));
	}
}

/*
 * Tests the Blob-backed fields of XmlDocument and DualDelivery, and Request's payload set. Bytes
 * stored from an array or a stream must come back unchanged, and a failing Blob must surface as an
 * IOException with the SQLException's message.
 */
package valrito.modell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Test;

public class ModellTest {

	/** Longer than one copy buffer, so the bytes come back over several reads. */
	private static byte[] bytes() {
		byte[] bytes = new byte[10000];
		for (int i = 0; i < bytes.length; i++) {
			// The cast wraps i modulo 256, so i=200 gives -56. A dropped or shifted chunk
			// therefore changes the array.
			bytes[i] = (byte) i;
		}
		return bytes;
	}

	@Test
	public void blobsGiveBackTheBytesStored() throws Exception {
		XmlDocument doc = new XmlDocument();
		doc.setData(bytes());
		// Data is set from an array and the stylesheet from a stream, so both kinds of setter are
		// exercised.
		doc.setSstylesheet(new ByteArrayInputStream(bytes()));
		assertArrayEquals(bytes(), doc.getDataAsByteArray());
		assertArrayEquals(bytes(), doc.getSStyleSheetAsByteArray());

		DualDelivery dual = new DualDelivery();
		dual.setPrintParameter(new ByteArrayInputStream(bytes()));
		assertArrayEquals(bytes(), dual.getPrintParameterAsByteArray());
	}

	@Test
	public void unreadableBlobGivesIOExceptionWithItsMessage() throws Exception {
		Blob lost = mock(Blob.class);
		// Every read of this Blob throws, so each getter must turn the SQLException into an
		// IOException.
		when(lost.getBinaryStream()).thenThrow(new SQLException("blob lost"));
		XmlDocument doc = new XmlDocument();
		doc.setPstylesheet(lost);
		DualDelivery dual = new DualDelivery();
		dual.setPrintParameter(lost);
		try {
			doc.getPStyleSheetAsByteArray();
			fail();
		} catch (IOException e) {
			assertEquals("blob lost", e.getMessage());
		}
		try {
			dual.getPrintParameterAsByteArray();
			fail();
		} catch (IOException e) {
			assertEquals("blob lost", e.getMessage());
		}
	}

	@Test
	public void addPayloadCreatesSetAndHoldsEachPayloadOnce() {
		Request request = new Request();
		Payload payload = new Payload();
		request.addPayload(payload);
		request.addPayload(payload);
		// Comparing as lists checks both that the payload is there and that the set holds nothing
		// else.
		assertEquals(Arrays.asList(payload), Arrays.asList(request.getPayload().toArray()));
	}
}

/*
 * Holds an XML document passed in by a client, with its profile id, file name, source and
 * resulting mime types, an XPath expression with an index, and a stylesheet name. The document
 * data and the two stylesheets (sstylesheet and pstylesheet) are kept as JDBC Blobs. Each blob has
 * three setters: Blob stores the given object, while byte array and InputStream wrap their data
 * through Hibernate.createBlob, and the stream form passes on its IOException. A matching
 * AsByteArray getter reads the whole blob back through MiscUtil into a new array. All three
 * getters convert a SQLException into an IOException that keeps only the message.
 */
package valrito.modell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

import valrito.util.MiscUtil;

import org.hibernate.Hibernate;

public class XmlDocument {

	private long id;

	private String xmlProfileId;
	private String filename;
	private String mimetype;
	private String resultingMimetype;
	private String xpath;
	/**
	 * Explicit 0 equals the Java default, so an unset index reads as 0.
	 */
	private int xpathIndex = 0;
	private String pstylesheetName;
	private Blob sstylesheet;
	private Blob pstylesheet;
	/**
	 * The client's XML document as a blob; it is read back by getDataAsByteArray.
	 */
	private Blob data;

	public long getId() { return this.id; }
	public void setId(long id) { this.id = id; }

	public String getXmlProfileId() { return xmlProfileId; }
	public void setXmlProfileId(String xmlProfileId) { this.xmlProfileId = xmlProfileId; }
	public String getFilename() { return filename; }
	public void setFilename(String filename) { this.filename = filename; }
	public String getMimetype() { return this.mimetype; }
	public void setMimetype(String mimetype) { this.mimetype = mimetype; }
	public String getResultingMimetype() { return this.resultingMimetype; }
	public void setResultingMimetype(String resultingMimetype) { this.resultingMimetype = resultingMimetype; }
	public String getXpath() { return xpath; }
	public void setXpath(String xpath) { this.xpath = xpath; }
	public int getXpathIndex() { return xpathIndex; }
	public void setXpathIndex(int xpathIndex) { this.xpathIndex = xpathIndex; }
	public String getPstylesheetName() { return this.pstylesheetName; }
	public void setPstylesheetName(String pstylesheetName) { this.pstylesheetName = pstylesheetName; }

	public Blob getSstylesheet() { return sstylesheet; }
	/** SStylesheet aus der Blob-Datenbank als Byte-Array
	 * 
	 * @throws IOException 
	 */
	public byte[] getSStyleSheetAsByteArray() throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// A null sstylesheet makes this throw NullPointerException, not IOException, so
			// callers must set a stylesheet before reading it.
			MiscUtil.dumpInputOutputStream(this.sstylesheet.getBinaryStream(), bos);
			return bos.toByteArray();
		} catch (SQLException e) {
			throw new IOException(e.getMessage());
		}
	}

	public void setSstylesheet(Blob sstylesheet) { this.sstylesheet = sstylesheet; }
	/**
	 * Byte array overload wraps the data in a new Hibernate Blob, replacing any earlier one.
	 */
	public void setSstylesheet(byte[] sstylesheet) { this.sstylesheet = Hibernate.createBlob(sstylesheet); }
	public void setSstylesheet(InputStream sstylesheet) throws IOException { this.sstylesheet = Hibernate.createBlob(sstylesheet); }
	public Blob getPstylesheet() { return pstylesheet; }
	/** PStylesheet aus der Blob-Datenbank als Byte-Array
	 * 
	 * @throws IOException 
	 */
	public byte[] getPStyleSheetAsByteArray() throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Same read as for the sstylesheet, but on pstylesheet; a null blob likewise throws
			// NullPointerException.
			MiscUtil.dumpInputOutputStream(this.pstylesheet.getBinaryStream(), bos);
			return bos.toByteArray();
		} catch (SQLException e) {
			throw new IOException(e.getMessage());
		}
	}

	public void setPstylesheet(Blob pstylesheet) { this.pstylesheet = pstylesheet; }
	/**
	 * Each overload replaces the stored pstylesheet blob rather than appending to it.
	 */
	public void setPstylesheet(byte[] pstylesheet) { this.pstylesheet = Hibernate.createBlob(pstylesheet); }
	public void setPstylesheet(InputStream pstylesheet) throws IOException { this.pstylesheet = Hibernate.createBlob(pstylesheet); }
	public Blob getData() { return data; }
	public void setData(Blob data) { this.data = data; }
	public void setData(byte[] data) { this.data = Hibernate.createBlob(data); }
	/**
	 * Stream overload passes on the IOException declared by Hibernate.createBlob for a stream.
	 */
	public void setData(InputStream data) throws IOException { this.data = Hibernate.createBlob(data); }
	/** Das vom Client uebergebene XML Dokument als Byte-Array
	 * 
	 * @throws IOException
	 */
	public byte[] getDataAsByteArray() throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Reads the whole document into memory, so its size is bounded by the heap. The array
			// is built fresh from the blob stream on each call.
			MiscUtil.dumpInputOutputStream(this.data.getBinaryStream(), bos);
			return bos.toByteArray();
		} catch (SQLException e) {
			throw new IOException(e.getMessage());
		}
	}
}

/*
 * Holds a dual delivery record: the server name and the print parameters, which are kept as a JDBC
 * Blob. The byte array and stream setters wrap their data with Hibernate.createBlob, the Blob
 * setter stores the given Blob as is, and getPrintParameterAsByteArray reads it back into memory.
 */
package valrito.modell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

import valrito.util.MiscUtil;

import org.hibernate.Hibernate;

public class DualDelivery {

	private long id;
	private String dualDeliveryServer;
	private Blob printParameter;

	public DualDelivery() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDualDeliveryServer() {
		return dualDeliveryServer;
	}

	public void setDualDeliveryServer(String dualDeliveryServer) {
		this.dualDeliveryServer = dualDeliveryServer;
	}

	/**
	 * Copies the entire blob into memory through MiscUtil. A SQLException becomes an IOException
	 * that keeps only the message, and a null blob raises NullPointerException.
	 */
	public byte[] getPrintParameterAsByteArray() throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			MiscUtil.dumpInputOutputStream(printParameter.getBinaryStream(), bos);
			return bos.toByteArray();
		} catch (SQLException e) {
			throw new IOException(e.getMessage());
		}
	}

	public Blob getPrintParameter() {
		return printParameter;
	}

	public void setPrintParameter(byte[] printParameter) {
		this.printParameter = Hibernate.createBlob(printParameter);
	}

	public void setPrintParameter(InputStream printParameter) throws IOException {
		this.printParameter = Hibernate.createBlob(printParameter);
	}

	public void setPrintParameter(Blob printParameter) {
		this.printParameter = printParameter;
	}

}

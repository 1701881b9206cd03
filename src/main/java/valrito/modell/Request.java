/*
 * Carries one delivery request together with the records that belong to it: payloads, delivery
 * quality, status, recipient, XML document, dual delivery data and server configuration. It also
 * holds a creation timestamp and retry timestamp and count. Apart from addPayload, every member is
 * a plain field accessor.
 */
package valrito.modell;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Request {

	private long id;
	private String syncId;
	/**
	 * Untyped set of Payload entries; it stays null until setPayload or the first addPayload call.
	 */
	private Set payload;
	private String senderProfileId;

	private String signatureProfileId;
	private String appDeliveryId;
	private DeliveryQuality deliveryQuality;
	private boolean requiresEncryption;
	private boolean privateDelivery;
	private String documentClass;
	private Status status;
	private Rcpt rcpt;
	/**
	 * Primitive fields default to 0 or false when never set, so an unset queue id reads as 0.
	 */
	private int queueId;
	private XmlDocument xmlDocument;
	private DualDelivery dualDelivery;
	private Date ts;
	private Date retryTs;
	private int retryCount;

	/* Server Configuration settings */
	private Zuseserver zuseserver;

	public long getId() { return this.id; }
	public void setId(long id) { this.id = id; }

	/**
	 * Replaces the set reference without copying, so later addPayload calls add into the caller's
	 * set.
	 */
	public void setPayload(Set payload) { this.payload = payload; }
	public Set getPayload() { return payload; }
	public void addPayload(Payload payload) {
		// Creates the set lazily, so the first add works without an earlier setPayload. Entries
		// equal by equals and hashCode are stored only once.
		if( this.payload==null ){
			this.payload = new HashSet();
		}
		this.payload.add(payload);
	}
	public void setSenderProfileId(String senderProfileId) { this.senderProfileId = senderProfileId; }
	public String getSenderProfileId() { return this.senderProfileId; }
	public void setSignatureProfileId(String signatureProfileId) { this.signatureProfileId = signatureProfileId; }
	public String getSignatureProfileId() { return this.signatureProfileId; }
	public String getAppDeliveryId() { return appDeliveryId; }
	public void setAppDeliveryId(String appDeliveryId) { this.appDeliveryId = appDeliveryId; }
	public DeliveryQuality getDeliveryQuality() { return this.deliveryQuality; }
	public void setDeliveryQuality(DeliveryQuality dq) { this.deliveryQuality = dq; }
	/**
	 * Getter for the boolean uses the get prefix, unlike isPrivateDelivery below.
	 */
	public boolean getRequiresEncryption() { return requiresEncryption; }
	public void setRequiresEncryption(boolean requiresEncryption) { this.requiresEncryption = requiresEncryption; }
	public void setStatus(Status status) { this.status = status; }
	public Status getStatus() { return this.status; }
	public void setRcpt(Rcpt rcpt) { this.rcpt = rcpt; }
	public Rcpt getRcpt() { return this.rcpt; }
	public void setQueueId(int queueId) { this.queueId = queueId; }
	public int getQueueId() { return this.queueId; }
	public void setZuseserver(Zuseserver zuseserver) { this.zuseserver = zuseserver; }
	public Zuseserver getZuseserver() { return this.zuseserver; }
	public void setXmlDocument(XmlDocument xmlDocument){ this.xmlDocument = xmlDocument; }
	public XmlDocument getXmlDocument(){ return this.xmlDocument; }
	public Date getTs() { return ts; }
	public void setTs(Date ts) { this.ts = ts; }
	public Date getRetryTs() { return this.retryTs; }
	public void setRetryTs(Date retryTs){ this.retryTs = retryTs; }
	public int getRetryCount() { return this.retryCount; }
	public void setRetryCount(int retryCount){ this.retryCount = retryCount; }

	public boolean isPrivateDelivery() { return privateDelivery; }
	public void setPrivateDelivery(boolean privateDelivery) { this.privateDelivery = privateDelivery; }
	public String getSyncId() { return syncId; }
	public void setSyncId(String syncId) { this.syncId = syncId; }
	public DualDelivery getDualDelivery() { return dualDelivery; }
	public void setDualDelivery(DualDelivery dualDelivery) { this.dualDelivery = dualDelivery; }

	public String getDocumentClass() { return documentClass; }
	public void setDocumentClass(String documentClass) { this.documentClass = documentClass; }
}

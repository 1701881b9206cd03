/*
 * Holds the application-wide fixed values: version strings, numeric error codes, XML namespace
 * URIs and schema resource paths. It also keeps one shared DOM element, built once when the class
 * is initialized, that declares the zkopf and mzs namespace prefixes. All members are static, so
 * the values are read straight from the class.
 */
package valrito;

import javax.xml.parsers.ParserConfigurationException;

import valrito.util.MoaXMLUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Constants {

	/**
	 * VERSION is the value shown on the info page that Valrito serves.
	 */
	public static final String VERSION = "1.2.0";
	public static final String APP2ZUSE_VERSION = "1.3.0";
	
	
	/**
	 * Error codes are grouped by category in blocks of a thousand: 3000s request, 4000s zkopf,
	 * 5000s processing, 6000s szr, 7000s moasp and 8000s dual. The x000 code in each block is the
	 * unclassified case for that category.
	 */
	public static final int ERROR_REQUEST_UNCLASSIFIED = 3000;
	public static final int ERROR_REQUEST_ZBPK_MISSING = 3001;
	public static final int ERROR_REQUEST_DELIVERY_QUALITY_UNKNOWN = 3002;
	public static final int ERROR_REQUEST_SENDER_PROFILE_NOT_FOUND = 3003;
	public static final int ERROR_REQUEST_SCHEMA_VALIDATION_FAILED = 3004;
	public static final int ERROR_REQUEST_X509_MISSING = 3005;
	public static final int ERROR_REQUEST_DELIVERY_QUALITY_NOT_ALLOWED = 3006;
	public static final int ERROR_REQUEST_DOCUMENT_CLASS_NOT_ALLOWED = 3007;
	public static final int ERROR_REQUEST_DOCUMENT_CLASS_INVALID_FORMAT = 3008;	
	
	public static final int ERROR_ZKOPF_UNCLASSIFIED = 4000;
	public static final int ERROR_ZKOPF_NO_CONNECTION = 4001;
	public static final int ERROR_ZKOPF_WRONG_STATUS_CODE = 4002;
	public static final int ERROR_ZKOPF_TOO_MANY = 4003;
	public static final int ERROR_ZKOPF_NOT_FOUND = 4004; 
	public static final int ERROR_ZKOPF_READING_RESPONSE = 4005;
	public static final int ERROR_ZKOPF_NO_PK_AV = 4006;
	
	public static final int ERROR_PROCESSING_UNCLASSIFIED = 5000;
	public static final int ERROR_PROCESSING_UNKNOWN_APP_NOTIFICATION = 5001;

	public static final int ERROR_MOASP_UNCLASSIFIED = 7000;
	public static final int ERROR_MOASP_SIGNATURE_INVALID = 7001;

	/**
	 * The 6000 block is declared after the 7000 block, so source order does not follow numeric
	 * order.
	 */
	public static final int ERROR_SZR_UNCLASSIFIED = 6000;
	
	public static final int ERROR_DUAL_UNCLASSIFIED = 8000;
	public static final int ERROR_DUAL_NO_SERVER_AVAILABLE = 8001;
	public static final int ERROR_DUAL_SERVER_NOT_FOUND = 8002;
	
	
	/**
	 * ZKOPF_NS and MZS_NS are the two URIs that NAMESPACE_NODE binds to the zkopf and mzs
	 * prefixes.
	 */
	public static final String ZKOPF_NS = "http://reference.e-government.gv.at/namespaces/zustellung/kopf";
	public static final String MZS_NS = "http://reference.e-government.gv.at/namespace/valrito10/app2mzs#";
	public static final String P_NS = "http://reference.e-government.gv.at/namespace/persondata/20020228#";
	public static final String DSIG_NS = "http://www.w3.org/2000/09/xmldsig#";
	public static final String SAML_NS = "cs-sstc-schema-assertion-01.xsd";
	public static final String ZUSE_NS = "http://reference.e-government.gv.at/namespace/zustellung/msg";
	public static final String ECDSA_NS = "http://www.w3.org/2001/04/xmldsig-more#";
	
	public static final String DELIVERYNOTIFICATION = "DeliveryNotification";
	public static final String DEFAULT_COUNTRYCODE = "AT";
	
	
	
	
	// Element carrying the zkopf and mzs namespace declarations
	public static Element NAMESPACE_NODE = null;
	static {
		// If createNewDocument throws ParserConfigurationException, the stack trace is printed and
		// NAMESPACE_NODE stays null, so every reader of it then gets null.
		Document doc = null;
		try {
			doc = MoaXMLUtils.createNewDocument();
			NAMESPACE_NODE = doc.createElement("NameSpaceNode");
			// Each xmlns attribute binds a prefix to its URI on this element.
			NAMESPACE_NODE.setAttribute("xmlns:zkopf", ZKOPF_NS);
			NAMESPACE_NODE.setAttribute("xmlns:mzs", MZS_NS);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Each schema path is the base plus a file name, so MZS_SCHEMA is "/wsdl/schemas/app2mzs.xsd".
	 */
	public static final String SCHEMA_BASE = "/wsdl/schemas/";
	public static final String MZS_SCHEMA = SCHEMA_BASE + "app2mzs.xsd";
	public static final String ZUS_SCHEMA = SCHEMA_BASE + "zuse.xsd";
	public static final String MZS_PERSONDATA_SCHEMA_MZS = SCHEMA_BASE + "mzs_mypersondata_en.xsd"; 
	public static final String ZUSE_PERSONDATA_SCHEMA_MZS = SCHEMA_BASE + "zuse_mypersondata_en.xsd";
	public static final String XMLDSIG_SCHEMA = SCHEMA_BASE + "W3C-XMLDSig.xsd";
	public static final String SAML_SCHEMA = SCHEMA_BASE + "cs-sstc-schema-assertion-01.xsd";
	public static final String ECDSA_SCHEMA = SCHEMA_BASE + "ECDSAKeyValue.xsd";
	
	
}

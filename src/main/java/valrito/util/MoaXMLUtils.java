package valrito.util;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Creates DOM documents from one shared, namespace-aware DocumentBuilderFactory.
 */
public class MoaXMLUtils {

	private static DocumentBuilderFactory factory = null;

	public static synchronized void initialize() {
		factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
	}

	/**
	 * Creates a new empty document; sets up the factory first if initialize() has not run yet.
	 */
	public static synchronized Document createNewDocument() throws ParserConfigurationException {
		if( factory==null ){
			initialize();
		}
		return factory.newDocumentBuilder().newDocument();
	}
}

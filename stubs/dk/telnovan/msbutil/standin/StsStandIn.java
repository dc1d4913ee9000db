/*
 * Stand-in for the STS that a real DgwsHeaderFactory asks. It builds a MedCom Header (the given
 * flow id, a new message id) and a Security block holding only a timestamp: no ID card, no signature.
 */
package dk.telnovan.msbutil.standin;

import dk.telnovan.msbutil.common.DgwsHeaderFactory;
import dk.telnovan.msbutil.common.DgwsHeaders;
import dk.telnovan.msbutil.common.StsException;

import java.time.Instant;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A null or empty flow id gives an StsException. Otherwise each call builds both blocks in one
 * fresh DOM document, with a random UUID as the message id and the current instant as Created.
 */
public class StsStandIn implements DgwsHeaderFactory {

    public static final String MEDCOM_NS = "http://www.medcom.dk/dgws/2006/04/dgws-1.0.xsd";
    public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

    @Override
    public DgwsHeaders getDgwsHeaders(String flowId) throws StsException {
        if (flowId == null || flowId.isEmpty()) {
            throw new StsException("The STS stand-in got no flow id", null);
        }
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new StsException(e.getMessage(), e);
        }
        Element header = document.createElementNS(MEDCOM_NS, "medcom:Header");
        Element linking = child(header, MEDCOM_NS, "medcom:Linking", null);
        child(linking, MEDCOM_NS, "medcom:FlowID", flowId);
        child(linking, MEDCOM_NS, "medcom:MessageID", UUID.randomUUID().toString());
        Element security = document.createElementNS(WSSE_NS, "wsse:Security");
        child(child(security, WSU_NS, "wsu:Timestamp", null), WSU_NS, "wsu:Created", Instant.now().toString());
        return new DgwsHeaders(header, security);
    }

    private static Element child(Element parent, String namespace, String name, String text) {
        Element child = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(namespace, name));
        child.setTextContent(text);
        return child;
    }
}

/*
 * Sends one JAXB request object as a SOAP 1.1 POST and returns the unmarshalled response. A
 * subclass supplies the request element name and the SOAPAction. call builds the envelope with
 * toEnvelope, posts it on a new HttpURLConnection, and reads the first element of the answer's
 * Body with bodyElement. A status other than 200 becomes a DGWSClientException whose message comes
 * from faultOrStatus. I/O, JAXB, parser and serializer exceptions are wrapped in one as well.
 */
package dk.telnovan.msbutil.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * SOAP 1.1 client for one DGWS service. The marshaller, unmarshaller, parser and serializer are
 * made once and reused by every call, so an instance serves one call at a time.
 */
public abstract class ReusingDGWSClient<Req, Resp> {

    /**
     * Used both to build the envelope and to find the Body in the answers.
     */
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final String serviceName;
    private final Class<Req> requestClass;
    private final Class<Resp> responseClass;
    private final String endpoint;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final Marshaller marshaller;
    private final Unmarshaller unmarshaller;
    private final DocumentBuilder documentBuilder;
    private final Transformer transformer;

    /**
     * jaxbClasses must cover the request and response classes and the types inside them, since the
     * marshaller and unmarshaller know only this context. Parser or serializer setup errors are
     * rethrown as JAXBException, so the constructor declares one checked exception.
     */
    protected ReusingDGWSClient(String serviceName, Class<Req> requestClass, Class<Resp> responseClass,
                                List<Class<?>> jaxbClasses, String endpoint, int connectTimeoutMillis,
                                int readTimeoutMillis) throws JAXBException {
        this.serviceName = serviceName;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.endpoint = endpoint;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        JAXBContext context = JAXBContext.newInstance(jaxbClasses.toArray(new Class<?>[0]));
        marshaller = context.createMarshaller();
        unmarshaller = context.createUnmarshaller();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // bodyElement's namespace lookups need this: without it, parsed elements carry no
            // namespace and getElementsByTagNameNS finds no Body.
            factory.setNamespaceAware(true);
            documentBuilder = factory.newDocumentBuilder();
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (ParserConfigurationException | TransformerException e) {
            throw new JAXBException("Unable to set up the XML parser", e);
        }
    }

    protected abstract QName getRequestQName();

    /**
     * Sent as the SOAPAction HTTP header of every request.
     */
    protected abstract String getSOAPAction();

    /**
     * The DGWSClientException thrown for a non-200 status is not caught below, because the catch
     * lists only four other types. Its message therefore keeps the fault text, and its cause stays
     * null.
     */
    public Resp call(Req request, RequestContext requestContext) throws DGWSClientException {
        try {
            byte[] envelope = toEnvelope(request, requestContext);
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            connection.setRequestProperty("SOAPAction", getSOAPAction());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(envelope);
            }
            // getResponseCode sends the request. For an error status the answer is read through
            // the error stream in faultOrStatus, because getInputStream throws IOException for
            // codes of 400 and above.
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new DGWSClientException(serviceName + " answered " + faultOrStatus(connection, status), null);
            }
            // Unmarshalling against responseClass accepts any name for the body element; getValue
            // strips the JAXBElement wrapper.
            return unmarshaller.unmarshal(bodyElement(connection.getInputStream()), responseClass).getValue();
        } catch (IOException | JAXBException | SAXException | TransformerException e) {
            throw new DGWSClientException(serviceName + " call failed: " + e.getMessage(), e);
        }
    }

    /**
     * Builds a new Document on each call, so nothing from an earlier call is carried over, and
     * returns its serialized bytes.
     */
    private byte[] toEnvelope(Req request, RequestContext requestContext) throws JAXBException, TransformerException {
        Document document = documentBuilder.newDocument();
        Element envelope = (Element) document.appendChild(document.createElementNS(SOAP_NS, "soap:Envelope"));
        Element header = (Element) envelope.appendChild(document.createElementNS(SOAP_NS, "soap:Header"));
        // A null block is skipped, which leaves an empty soap:Header when both are null.
        // importNode copies each block deeply into this document, since appending a node owned by
        // another document fails with WRONG_DOCUMENT_ERR.
        for (Element block : new Element[] {requestContext.getSecurityHeader(), requestContext.getMedcomHeader()}) {
            if (block != null) {
                header.appendChild(document.importNode(block, true));
            }
        }
        Element body = (Element) envelope.appendChild(document.createElementNS(SOAP_NS, "soap:Body"));
        // marshal(Object, Node) appends the wrapped request as the child of soap:Body.
        marshaller.marshal(new JAXBElement<Req>(getRequestQName(), requestClass, request), body);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The identity transformer writes UTF-8 by default, which matches the charset sent in
        // Content-Type.
        transformer.transform(new DOMSource(document), new StreamResult(bytes));
        return bytes.toByteArray();
    }

    /**
     * Returns the text of the first faultstring in the error body, which getElementsByTagName
     * finds because SOAP 1.1 leaves it unprefixed. Any exception selects the status instead: a
     * null error stream, non-XML content, a missing Body or a missing faultstring. For example, a
     * 404 page that is not SOAP gives "HTTP 404".
     */
    private String faultOrStatus(HttpURLConnection connection, int status) {
        try {
            Element fault = bodyElement(connection.getErrorStream());
            return "SOAP Fault: " + fault.getElementsByTagName("faultstring").item(0).getTextContent();
        } catch (Exception e) {
            // No SOAP Fault could be read from the answer, so its status tells what went wrong.
            return "HTTP " + status;
        }
    }

    /**
     * Closes the stream and returns the first element child of the first SOAP Body, skipping text
     * such as whitespace. It returns null when the Body holds no element.
     */
    private Element bodyElement(InputStream in) throws IOException, SAXException {
        try (InputStream stream = in) {
            Node body = documentBuilder.parse(stream).getElementsByTagNameNS(SOAP_NS, "Body").item(0);
            Node child = body.getFirstChild();
            while (child != null && !(child instanceof Element)) {
                child = child.getNextSibling();
            }
            return (Element) child;
        }
    }
}

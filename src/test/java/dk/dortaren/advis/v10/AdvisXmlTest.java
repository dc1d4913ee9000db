/*
 * Checks that the advis v10 JAXB classes survive a marshal and unmarshal round trip, both with
 * every class known to the context and with the message class left out.
 */
package dk.dortaren.advis.v10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dk.telnovan.msbutil.nas.example.NotifyExample.Message;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.w3c.dom.Element;

public class AdvisXmlTest {

    /**
     * Foreign attribute that IDList keeps in its any-attribute map.
     */
    private static final QName EXTRA = new QName("urn:msbutil:test", "extra");

    /**
     * Marshals into the caller's writer, so the test can inspect the XML text, then unmarshals
     * that same text with the same context.
     */
    private static Object roundTrip(JAXBContext context, Object value, StringWriter xml) throws Exception {
        context.createMarshaller().marshal(value, xml);
        return context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    }

    private static SingleID singleID(String id) {
        SingleID singleID = new SingleID();
        singleID.setId(id);
        singleID.setIdType("http://dortaren.dk/advis/v10/CPR");
        return singleID;
    }

    /**
     * XPathFilter is set before the SingleIDs, yet the schema order must put IDList first, then
     * the SingleIDs in insertion order, then XPathFilter.
     */
    @Test
    public void idFilterMarshalsInSchemaOrderAndReadsBack() throws Exception {
        IDFilter filter = new IDFilter();
        XPathFilter xPathFilter = new XPathFilter();
        xPathFilter.setXpathVersion("1.0");
        filter.setXPathFilter(xPathFilter);
        filter.getSingleID().add(singleID("1"));
        filter.getSingleID().add(singleID("2"));
        IDList idList = new IDList();
        // With lax any, this SingleID reads back typed because the ObjectFactory context knows
        // SingleID.
        idList.getAny().add(singleID("3"));
        idList.getOtherAttributes().put(EXTRA, "kept");
        filter.setIDList(idList);

        StringWriter xml = new StringWriter();
        IDFilter back = (IDFilter) roundTrip(JAXBContext.newInstance(ObjectFactory.class), filter, xml);

        // The .* runs can span the document only because the default unformatted output is one
        // line, and . does not match a newline.
        assertTrue(xml.toString(), xml.toString().matches(".*IDList.*SingleID id=\"1\".*SingleID id=\"2\".*XPathFilter.*"));
        assertEquals("3", ((SingleID) back.getIDList().getAny().get(0)).getId());
        assertEquals("kept", back.getIDList().getOtherAttributes().get(EXTRA));
        assertEquals("2", back.getSingleID().get(1).getId());
        assertEquals("1.0", back.getXPathFilter().getXpathVersion());
    }

    @Test
    public void notifyContentMessageReadsBackTypedOnlyWhenItsClassIsInTheContext() throws Exception {
        NotifyContent content = new NotifyContent();
        content.setId("0101011234");
        content.setAny(new Message("hi"));
        JAXBContext withMessage = JAXBContext.newInstance(NotifyContent.class, Message.class);
        StringWriter xml = new StringWriter();

        NotifyContent typed = (NotifyContent) roundTrip(withMessage, content, xml);
        // Reads the XML written with Message known to the context, so the lax any content stays a
        // DOM Element here.
        NotifyContent untyped = (NotifyContent) JAXBContext.newInstance(NotifyContent.class)
                .createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        assertEquals("hi", ((Message) typed.getAny()).text);
        assertEquals("hi", ((Element) untyped.getAny()).getTextContent());
        assertEquals("0101011234", untyped.getId());
    }
}

package dk.dortaren.advis.v10;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: dk.dortaren.advis.v10
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link NotifyContent }
     * 
     */
    public NotifyContent createNotifyContent() {
        return new NotifyContent();
    }

    /**
     * Create an instance of {@link IDFilter }
     * 
     */
    public IDFilter createIDFilter() {
        return new IDFilter();
    }

    /**
     * Create an instance of {@link IDList }
     * 
     */
    public IDList createIDList() {
        return new IDList();
    }

    /**
     * Create an instance of {@link SingleID }
     * 
     */
    public SingleID createSingleID() {
        return new SingleID();
    }

    /**
     * Create an instance of {@link XPathFilter }
     * 
     */
    public XPathFilter createXPathFilter() {
        return new XPathFilter();
    }

}

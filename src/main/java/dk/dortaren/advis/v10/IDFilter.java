package dk.dortaren.advis.v10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Fields are bound directly, with no getters involved. The XML element order comes from propOrder,
 * not from field order: IDList, then each SingleID, then XPathFilter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idList",
    "singleID",
    "xPathFilter"
})
@XmlRootElement(name = "IDFilter")
public class IDFilter {

    @XmlElement(name = "IDList")
    protected IDList idList;
    // This list stays null until getSingleID is first called. A filter with no SingleID elements
    // therefore reads back as an empty list, never null.
    @XmlElement(name = "SingleID")
    protected List<SingleID> singleID;
    @XmlElement(name = "XPathFilter")
    protected XPathFilter xPathFilter;
    // Any attribute with no matching field is kept here, so it survives an unmarshal and marshal
    // round trip unchanged.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the idList property.
     * 
     * @return
     *     possible object is
     *     {@link IDList }
     *     
     */
    public IDList getIDList() {
        return idList;
    }

    /**
     * Sets the value of the idList property.
     * 
     * @param value
     *     allowed object is
     *     {@link IDList }
     *     
     */
    public void setIDList(IDList value) {
        this.idList = value;
    }

    /**
     * Gets the value of the singleID property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the singleID property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getSingleID().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link SingleID }
     * 
     * 
     */
    public List<SingleID> getSingleID() {
        // Because the list is created lazily, this getter never returns null. There is no setter,
        // so callers add entries to the returned list.
        if (singleID == null) {
            singleID = new ArrayList<SingleID>();
        }
        return this.singleID;
    }

    /**
     * Gets the value of the xPathFilter property.
     * 
     * @return
     *     possible object is
     *     {@link XPathFilter }
     *     
     */
    public XPathFilter getXPathFilter() {
        return xPathFilter;
    }

    /**
     * Sets the value of the xPathFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link XPathFilter }
     *     
     */
    public void setXPathFilter(XPathFilter value) {
        this.xPathFilter = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * &lt;p&gt;
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}

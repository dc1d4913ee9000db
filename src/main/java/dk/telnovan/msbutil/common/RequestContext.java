/*
 * Mutable holder that ReusingDGWSClient.toEnvelope reads to fill the SOAP Header: the security
 * block goes first, then the MedCom block, and a null block is left out. The flowId is not read by
 * ReusingDGWSClient.
 */
package dk.telnovan.msbutil.common;

import org.w3c.dom.Element;

/**
 * The flow id and the SOAP header blocks that go with one call.
 */
public class RequestContext {

    private String flowId;
    private Element medcomHeader;
    private Element securityHeader;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public Element getMedcomHeader() {
        return medcomHeader;
    }

    public void setMedcomHeader(Element medcomHeader) {
        this.medcomHeader = medcomHeader;
    }

    public Element getSecurityHeader() {
        return securityHeader;
    }

    public void setSecurityHeader(Element securityHeader) {
        this.securityHeader = securityHeader;
    }
}

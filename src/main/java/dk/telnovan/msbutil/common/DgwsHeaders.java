package dk.telnovan.msbutil.common;

import org.w3c.dom.Element;

/**
 * The MedCom Header and the WS-Security Security header blocks of one call.
 */
public class DgwsHeaders {

    private Element header;
    private Element security;

    public DgwsHeaders(Element header, Element security) {
        this.header = header;
        this.security = security;
    }

    public Element getHeader() {
        return header;
    }

    public Element getSecurity() {
        return security;
    }
}

package dk.telnovan.msbutil.common;

/**
 * Supplies the DGWS SOAP headers for one call. The library's caller hands it in; in real use it
 * asks an STS.
 */
public interface DgwsHeaderFactory {
    DgwsHeaders getDgwsHeaders(String flowId) throws StsException;
}

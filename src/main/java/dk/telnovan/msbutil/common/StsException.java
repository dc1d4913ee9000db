/*
 * Checked exception a DgwsHeaderFactory throws when it cannot supply headers.
 */
package dk.telnovan.msbutil.common;

public class StsException extends Exception {

    public StsException(String message, Throwable cause) {
        super(message, cause);
    }
}

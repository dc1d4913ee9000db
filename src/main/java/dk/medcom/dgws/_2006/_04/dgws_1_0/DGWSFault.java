package dk.medcom.dgws._2006._04.dgws_1_0;

/**
 * The DGWS fault, with its fault info as a String.
 */
public class DGWSFault extends Exception {

    private String faultInfo;

    public DGWSFault(String message, String faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public DGWSFault(String message, String faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public String getFaultInfo() {
        return faultInfo;
    }
}

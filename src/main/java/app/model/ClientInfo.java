/*
 * Mutable holder for three client strings: an id address, a user agent and an accept header. The
 * constructor sets all three, and each setter replaces one value later. No method checks for null
 * or format.
 */
package app.model;

public class ClientInfo {

    private String idAddress;
    private String userAgent;
    private String acceptHeader;

    /**
     * Values are stored exactly as passed, so null arguments stay null in the getters.
     */
    public ClientInfo(String idAddress, String userAgent,
                      String acceptHeader) {
        this.idAddress = idAddress;
        this.userAgent = userAgent;
        this.acceptHeader = acceptHeader;
    }

    public String getAcceptHeader() {
        return acceptHeader;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAcceptHeader(String acceptHeader) {
        this.acceptHeader = acceptHeader;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}

/*
 * Bean that ResponseHandler fills with fastjson from a secured reply's data field. The handler
 * reads only the encrypted data and its IV; success, errorCode and errorMessage are mapped through
 * their setters as well.
 */
package app.http;

// "y" and "z" are the JSON keys of the encrypted data and its IV
public class ResponseEnvelope {
    private String encryptedData;
    private String iv;
    private boolean success;
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Named after the JSON key: fastjson derives property y from this getter and setY, and
     * likewise z from getZ and setZ.
     */
    public String getY() {
        return this.encryptedData;
    }

    public String getZ() {
        return this.iv;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setY(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setZ(String iv) {
        this.iv = iv;
    }


}

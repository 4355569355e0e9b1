/*
 * Describes a dialog: a title, a message, an identifying key, an enabled flag, an action given by
 * type, URL, reference number and label, and a cancel label. All values come in through setters
 * and are held without validation.
 */
package com.obbeza.presto.deals.bean;

public class DialogInfo {

    private String title;

    private String message;

    private String key;

    /**
     * A primitive boolean, so a dialog whose enabled value is never set reads as disabled rather
     * than unknown.
     */
    private boolean enabled;

    /**
     * Type, URL, reference number and label are stored independently; nothing here requires them
     * to be set together or checks that one matches another.
     */
    private String actionType;

    private String actionUrl;

    private String actionRefNum;

    private String actionLabel;

    private String cancelLabel;

    public String getActionLabel() {
        return actionLabel;
    }

    public String getActionRefNum() {
        return actionRefNum;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public void setActionRefNum(String actionRefNum) {
        this.actionRefNum = actionRefNum;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCancelLabel(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

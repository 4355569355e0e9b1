/*
 * Mutable inbox message with getters and setters for every field. Equality and hash code use only
 * id, reference number, category, type, title and body. Messages that differ only in created date
 * or read flag are therefore equal and hash alike.
 */
package inbox;

import java.util.Objects;

public class InboxMessage {
    private String msgId;
    private String msgRefNum;
    private String msgCategory;
    private String msgType;
    private String msgTitle;
    private String msgBody;
    private String createdDate;
    private boolean read;

    /**
     * Each comparison calls equals on this object's value, so all six compared fields must be
     * non-null on this side; the other side may hold nulls, which compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InboxMessage inboxMessage = (InboxMessage) o;
        return getMsgId().equals(inboxMessage.getMsgId()) &&
                getMsgRefNum().equals(inboxMessage.getMsgRefNum()) &&
                getMsgCategory().equals(inboxMessage.getMsgCategory()) &&
                getMsgType().equals(inboxMessage.getMsgType()) &&
                getMsgTitle().equals(inboxMessage.getMsgTitle()) &&
                getMsgBody().equals(inboxMessage.getMsgBody());
    }

    /**
     * Uses the same six fields as equals, keeping the two consistent; Objects.hash accepts null
     * values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getMsgId(), getMsgRefNum(), getMsgCategory(), getMsgType(), getMsgTitle(), getMsgBody());
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgRefNum() {
        return msgRefNum;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public boolean isRead() {
        return read;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public void setMsgCategory(String msgCategory) {
        this.msgCategory = msgCategory;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgRefNum(String msgRefNum) {
        this.msgRefNum = msgRefNum;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

/*
 * Mutable holder for an account's type code, nickname, reference number and note. It has plain
 * getters and setters and performs no validation. Until set, the type is 0 and the strings are
 * null.
 */
package app.model;

public class AccountInfo {
    private int type;
    private String nickName;
    private String accountRefNum;
    private String note;

    public String getAccountRefNum() {
        return accountRefNum;
    }

    public String getNickName() {
        return nickName;
    }
    public String getNote() {
        return note;
    }

    public int getType() {
        return type;
    }

    public void setAccountRefNum(String accountRefNum) {
        this.accountRefNum = accountRefNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setType(int type) {
        this.type = type;
    }
}

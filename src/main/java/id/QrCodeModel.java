package id;

import androidx.databinding.BaseObservable;

/**
 * What the "my QR code" screen shows: the QR type (101 is a receive-money code with an amount),
 * the owner's name, the specify/reset amount action text and the note of a set amount. The screen
 * calls notifyChange after changing it.
 */
public class QrCodeModel extends BaseObservable {

    private int qrCodeType;
    private String name;
    private String specifyAmountStr;
    private String amountNote;

    public int getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecifyAmountStr() {
        return specifyAmountStr;
    }

    public void setSpecifyAmountStr(String specifyAmountStr) {
        this.specifyAmountStr = specifyAmountStr;
    }

    public String getAmountNote() {
        return amountNote;
    }

    public void setAmountNote(String amountNote) {
        this.amountNote = amountNote;
    }
}

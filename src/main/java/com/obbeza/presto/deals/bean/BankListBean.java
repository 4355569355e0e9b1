/*
 * Carries one bank option for a picker view: the bank's display name and its reference number,
 * both settable after construction. The picker shows only the name, so the reference number
 * travels unseen with the chosen item.
 */
package com.obbeza.presto.deals.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class BankListBean implements Serializable, IPickerViewData {

    private String bankName;
    private String bankRefNum;

    public BankListBean(String bankName, String bankRefNum) {
        this.bankName = bankName;
        this.bankRefNum = bankRefNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankRefNum() {
        return bankRefNum;
    }

    @Override
    public String getPickerViewText() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankRefNum(String bankRefNum) {
        this.bankRefNum = bankRefNum;
    }
}

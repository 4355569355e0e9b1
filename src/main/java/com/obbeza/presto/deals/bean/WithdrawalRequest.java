/*
 * Holds a withdrawal's amount as a long, its transaction fee as a string, and a bank reference and
 * account number, and can render itself as a JSON string.
 */
package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WithdrawalRequest {

    private long withdrawAmount;

    private String transactionFee;

    private String bankRefNum;

    private String bankAccountNo;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankRefNum() {
        return bankRefNum;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public long getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankRefNum(String bankRefNum) {
        this.bankRefNum = bankRefNum;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public void setWithdrawAmount(long withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    /**
     * Goes through fastjson's JSON.toJSON, which builds the object from the public getters, and
     * then serializes it, so the keys are withdrawAmount, transactionFee, bankRefNum and
     * bankAccountNo.
     */
    public String toJSON() {
        JSONObject jsonObject = (JSONObject)JSON.toJSON(this);
        return jsonObject.toJSONString();
    }
}

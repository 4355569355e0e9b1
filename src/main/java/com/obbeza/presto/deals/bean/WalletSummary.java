/*
 * Builds wallet state (a balance, a cashback balance, a login flag and a mobile number) and hands
 * it out as a fastjson JSONObject rather than as a WalletSummary.
 */
package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WalletSummary {

    private int walletBalance;

    private int cashBackBalance;

    private boolean loggedIn;

    private String mobileNum;

    public int getCashBackBalance() {
        return cashBackBalance;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public int getWalletBalance() {
        return walletBalance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Private, and the class has no setters, so the builder is the only way to create an instance
     * and its values cannot change afterwards.
     */
    private WalletSummary(WalletSummaryBuilder builder) {
        walletBalance = WalletSummaryBuilder.readWalletBalance(builder);
        cashBackBalance = WalletSummaryBuilder.readCashBackBalance(builder);
        loggedIn = WalletSummaryBuilder.readLoggedIn(builder);
        mobileNum = WalletSummaryBuilder.readMobileNum(builder);
    }

    public static final class WalletSummaryBuilder {
        private int walletBalance;
        private int cashBackBalance;
        private boolean loggedIn;
        private String mobileNum;

        static int readCashBackBalance(WalletSummaryBuilder builder) {
            return builder.cashBackBalance;
        }

        static boolean readLoggedIn(WalletSummaryBuilder builder) {
            return builder.loggedIn;
        }

        static String readMobileNum(WalletSummaryBuilder builder) {
            return builder.mobileNum;
        }

        static int readWalletBalance(WalletSummaryBuilder builder) {
            return builder.walletBalance;
        }

        /**
         * Creates a WalletSummary and converts it with JSON.toJSON, which reads the public
         * getters, so the result has the keys walletBalance, cashBackBalance, loggedIn and
         * mobileNum; the cast relies on a bean converting to a JSONObject. Example:
         * walletBalance(500).loggedIn(true).build() gives walletBalance 500, cashBackBalance 0 and
         * loggedIn true.
         */
        public JSONObject build() {
            return (JSONObject)JSON.toJSON(new WalletSummary(this));
        }

        public WalletSummaryBuilder cashBackBalance(int val) {
            cashBackBalance = val;
            return this;
        }

        public WalletSummaryBuilder loggedIn(boolean val) {
            loggedIn = val;
            return this;
        }

        public WalletSummaryBuilder mobileNum(String val) {
            mobileNum = val;
            return this;
        }

        public WalletSummaryBuilder walletBalance(int val) {
            walletBalance = val;
            return this;
        }
    }
}

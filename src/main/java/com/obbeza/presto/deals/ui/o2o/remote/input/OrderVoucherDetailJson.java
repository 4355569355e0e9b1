/*
 * Maps the voucher detail response for one order: the order's evouchers, each with its codes,
 * validity window, use flag and extra text, plus a status read through IStatusJson. Fields are
 * public and also have getters and setters, so they can be filled either way. The nested static
 * classes mirror the JSON nesting from order to evoucher to single code.
 */
package com.obbeza.presto.deals.ui.o2o.remote.input;

import com.obbeza.presto.deals.ui.o2o.remote.common.IStatusJson;
import com.obbeza.presto.deals.ui.o2o.remote.common.StatusJson;

import java.util.List;

public class OrderVoucherDetailJson implements IStatusJson {

    public String orderNo;
    public List<EVoucherJson> evouchers;
    public StatusJson status;
    public String merchantCode;
    /**
     * This field pairs with isGiftCode() and setGiftCode(), so bean introspection sees a property
     * named giftCode.
     */
    public boolean isGiftCode;
    public String customMessage;

    public OrderVoucherDetailJson() {
        // Default constructor
    }

    @Override
    public StatusJson getStatusJson() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<EVoucherJson> getEvouchers() {
        return evouchers;
    }

    public void setEvouchers(List<EVoucherJson> evouchers) {
        this.evouchers = evouchers;
    }

    public StatusJson getStatus() {
        return status;
    }

    public void setStatus(StatusJson status) {
        this.status = status;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public boolean isGiftCode() {
        return isGiftCode;
    }

    public void setGiftCode(boolean giftCode) {
        isGiftCode = giftCode;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public static class EVoucherJson {

        public String name;
        public String description;
        /**
         * Count of codes bought; in the sample data it equals the number of evoucherDetail
         * entries.
         */
        public int quantity;
        public List<EVoucherItemJson> evoucherDetail;
        /**
         * Terms, instructions and locations belong to each evoucher, not to the order.
         */
        public ExtraInfoJson evoucherExtraInfo;

        public EVoucherJson() {
            // Default constructor
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public List<EVoucherItemJson> getEvoucherDetail() {
            return evoucherDetail;
        }

        public void setEvoucherDetail(List<EVoucherItemJson> evoucherDetail) {
            this.evoucherDetail = evoucherDetail;
        }

        public ExtraInfoJson getEvoucherExtraInfo() {
            return evoucherExtraInfo;
        }

        public void setEvoucherExtraInfo(ExtraInfoJson evoucherExtraInfo) {
            this.evoucherExtraInfo = evoucherExtraInfo;
        }

        /**
         * One issued code with its id, option and validity range.
         */
        public static class EVoucherItemJson {

            public String evoucherId;
            public String evoucherCode;
            public OptionJson option;
            /**
             * Read with O2ODateFormatter.parseValidity or formatValidityToDateDisplay, which both
             * expect this form.
             */
            public String validity_bgn_dt; // dd/MM/yyyy
            public String validity_end_dt; // dd/MM/yyyy
            /**
             * The sample data carries N here; the field is kept as text, not a boolean.
             */
            public String use_yn;
            public String redeemLoc;
            public String useDt;

            public EVoucherItemJson() {
                // Default constructor
            }

            /**
             * Option picked at purchase; optionNm may be null, as it is in the sample data.
             */
            public static class OptionJson {
                public String optionId;
                public String optionNm;

                public OptionJson() {
                    // Default constructor
                }
            }
        }

        /**
         * Holds free text only; nothing here is parsed.
         */
        public static class ExtraInfoJson {
            public String tnc; // Terms & Conditions
            public String instruction; // Instructions
            public String location; // Locations

            public ExtraInfoJson() {
                // Default constructor
            }
        }

    }


}

/*
 * Models a transaction history as a list of sections, where each section has a type string and a
 * list of detail items, and each item carries a label, type, value, key, order and jsonValue, all
 * as strings. The nested classes are static, so sections and items can be created without an outer
 * instance and are filled through setters.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class TxnHistoryDetails {

    private List sections;

    public List<TxnSection> getSections() {
        return sections;
    }

    public void setSections(List<TxnSection> sections) {
        this.sections = sections;
    }

    @Override
    public String toString() {
        // The output starts with the literal TxnHistoryDetailsBean{, and the list prints each
        // section in Object's default form because TxnSection defines no toString; a null list
        // prints as sections=null.
        return "TxnHistoryDetailsBean{" +
                "sections=" + sections +
                '}';
    }

    public static class TxnSection {

        private String sectionType;

        private List details;

        public List<TxnDetailItem> getDetails() {
            return details;
        }

        public String getSectionType() {
            return sectionType;
        }

        public void setDetails(List<TxnDetailItem> details) {
            this.details = details;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

        public static class TxnDetailItem {

            private String label;

            private String type;

            private String value;

            private String key;

            /**
             * Held as a String, so a text sort on it would place "10" before "2"; nothing here
             * sorts the items.
             */
            private String order;

            private String jsonValue;

            public String getJsonValue() {
                return jsonValue;
            }

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getOrder() {
                return order;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setJsonValue(String jsonValue) {
                this.jsonValue = jsonValue;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

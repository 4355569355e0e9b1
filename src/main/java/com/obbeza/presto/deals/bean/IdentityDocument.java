/*
 * An immutable record of identity details: ID type, issuing country, name, gender, date of birth,
 * the nricPassport value, two reference numbers, a base64 image string and an address, all held as
 * strings. The constructor is private, so instances come only from IdentityDocumentBuilder:
 * callers chain its setters and then call build(), which passes the builder to the constructor,
 * and the constructor reads each field back through the builder's static read methods. Fields
 * never set on the builder end up null, and neither the getters nor the builder's setters check
 * format or presence.
 */
package com.obbeza.presto.deals.bean;

public class IdentityDocument {

    private String idType;

    private String issuedCountry;

    private String realName;

    private String gender;

    private String dob;

    private String nricPassport;

    private String faceIdS3RefNum;

    private String frontIdS3RefNum;

    private String backIdBase64Img;

    private String address;

    public String getAddress() {
        return address;
    }

    public String getBackIdBase64Img() {
        return backIdBase64Img;
    }

    public String getDob() {
        return dob;
    }

    public String getFaceIdS3RefNum() {
        return faceIdS3RefNum;
    }

    public String getFrontIdS3RefNum() {
        return frontIdS3RefNum;
    }

    public String getGender() {
        return gender;
    }

    public String getIdType() {
        return idType;
    }

    public String getIssuedCountry() {
        return issuedCountry;
    }

    public String getNricPassport() {
        return nricPassport;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Reads each of the ten fields from the builder exactly once, so the new document is a
     * snapshot; later calls on the same builder do not alter it, and the builder can be reused to
     * make more documents.
     */
    private IdentityDocument(IdentityDocumentBuilder builder) {
        idType = IdentityDocumentBuilder.readIdType(builder);
        issuedCountry = IdentityDocumentBuilder.readIssuedCountry(builder);
        realName = IdentityDocumentBuilder.readRealName(builder);
        gender = IdentityDocumentBuilder.readGender(builder);
        dob = IdentityDocumentBuilder.readDob(builder);
        nricPassport = IdentityDocumentBuilder.readNricPassport(builder);
        faceIdS3RefNum = IdentityDocumentBuilder.readFaceIdS3RefNum(builder);
        frontIdS3RefNum = IdentityDocumentBuilder.readFrontIdS3RefNum(builder);
        backIdBase64Img = IdentityDocumentBuilder.readBackIdBase64Img(builder);
        address = IdentityDocumentBuilder.readAddress(builder);
    }

    /**
     * Mutable and unchecked: each setter overwrites its field and returns this for chaining, so
     * setting a field twice keeps the last value, and the order of the calls makes no difference.
     */
    public static final class IdentityDocumentBuilder {
        private String idType;
        private String issuedCountry;
        private String realName;
        private String gender;
        private String dob;
        private String nricPassport;
        private String faceIdS3RefNum;
        private String frontIdS3RefNum;
        private String backIdBase64Img;
        private String address;

        /**
         * The static read methods have no access modifier, so code outside this package can set
         * builder fields but cannot read them back; the enclosing constructor uses them to copy
         * the values.
         */
        static String readAddress(IdentityDocumentBuilder builder) {
            return builder.address;
        }

        static String readBackIdBase64Img(IdentityDocumentBuilder builder) {
            return builder.backIdBase64Img;
        }

        static String readDob(IdentityDocumentBuilder builder) {
            return builder.dob;
        }

        static String readFaceIdS3RefNum(IdentityDocumentBuilder builder) {
            return builder.faceIdS3RefNum;
        }

        static String readFrontIdS3RefNum(IdentityDocumentBuilder builder) {
            return builder.frontIdS3RefNum;
        }

        static String readGender(IdentityDocumentBuilder builder) {
            return builder.gender;
        }

        static String readIdType(IdentityDocumentBuilder builder) {
            return builder.idType;
        }

        static String readIssuedCountry(IdentityDocumentBuilder builder) {
            return builder.issuedCountry;
        }

        static String readNricPassport(IdentityDocumentBuilder builder) {
            return builder.nricPassport;
        }

        static String readRealName(IdentityDocumentBuilder builder) {
            return builder.realName;
        }

        public IdentityDocumentBuilder address(String val) {
            address = val;
            return this;
        }

        public IdentityDocumentBuilder backIdBase64Img(String val) {
            backIdBase64Img = val;
            return this;
        }

        /**
         * Each call creates a new IdentityDocument, so two build() calls on one builder give two
         * separate objects with equal field values.
         */
        public IdentityDocument build() {
            return new IdentityDocument(this);
        }

        public IdentityDocumentBuilder dob(String val) {
            dob = val;
            return this;
        }

        public IdentityDocumentBuilder faceIdS3RefNum(String val) {
            faceIdS3RefNum = val;
            return this;
        }

        public IdentityDocumentBuilder frontIdS3RefNum(String val) {
            frontIdS3RefNum = val;
            return this;
        }

        public IdentityDocumentBuilder gender(String val) {
            gender = val;
            return this;
        }

        /**
         * Example: new IdentityDocumentBuilder().idType(a).realName(b).build() gives a document
         * whose getIdType() and getRealName() return a and b, while its eight other getters return
         * null.
         */
        public IdentityDocumentBuilder idType(String val) {
            idType = val;
            return this;
        }

        public IdentityDocumentBuilder issuedCountry(String val) {
            issuedCountry = val;
            return this;
        }

        public IdentityDocumentBuilder nricPassport(String val) {
            nricPassport = val;
            return this;
        }

        public IdentityDocumentBuilder realName(String val) {
            realName = val;
            return this;
        }
    }
}

package com.obbeza.presto.deals.bean;

import java.io.Serializable;

/**
 * One country of the bundled countries list (CountryBean.countries) that the KYC screens offer as
 * the document's issuing country. The OCR matches the document's three-letter code against
 * alpha3Code; the request sends alpha2Code; the picker shows the name.
 */
public class IssuingCountryBean implements Serializable {

    private String name;
    private String alpha2Code;
    private String alpha3Code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlpha2Code() {
        return alpha2Code;
    }

    public void setAlpha2Code(String alpha2Code) {
        this.alpha2Code = alpha2Code;
    }

    public String getAlpha3Code() {
        return alpha3Code;
    }

    public void setAlpha3Code(String alpha3Code) {
        this.alpha3Code = alpha3Code;
    }

    /**
     * The picker lists each country by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}

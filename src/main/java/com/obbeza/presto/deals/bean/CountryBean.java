/*
 * Serializable wrapper for a list of issuing countries. The list is null until setCountries is
 * called, and it is stored as given.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;
import java.util.List;

public class CountryBean implements Serializable {

    private List<IssuingCountryBean> countries;

    public List<IssuingCountryBean> getCountries() {
        return countries;
    }

    public void setCountries(List<IssuingCountryBean> countries) {
        this.countries = countries;
    }
}

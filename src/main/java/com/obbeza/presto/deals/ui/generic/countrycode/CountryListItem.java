/*
 * Row model for the country list. Each constructor sets either a header string or a UICountry and
 * leaves the other null, and the adapter picks the row layout from whichever of the two is
 * non-null.
 */
package com.obbeza.presto.deals.ui.generic.countrycode;

class CountryListItem {
    private final String header;
    private final UICountry country;

    public CountryListItem(String header) {
        this.header = header;
        this.country = null;
    }

    public UICountry getCountry() {
        return country;
    }

    public String getHeader() {
        return header;
    }

    public CountryListItem(UICountry country) {
        this.header = null;
        this.country = country;
    }
}

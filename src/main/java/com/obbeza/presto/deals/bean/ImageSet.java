/*
 * Groups five image references for one item (full, primary, secondary, tertiary and mobile) as
 * independent string fields. Each is set separately, so any subset may be null; nothing here falls
 * back from one variant to another or checks that the strings are valid paths or URLs.
 */
package com.obbeza.presto.deals.bean;

public class ImageSet {

    private String fullImage;

    private String primaryImage;

    private String secondaryImage;

    private String tertiaryImage;

    private String mobileImage;

    public String getFullImage() {
        return fullImage;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public String getSecondaryImage() {
        return secondaryImage;
    }

    public String getTertiaryImage() {
        return tertiaryImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public void setMobileImage(String mobileImage) {
        this.mobileImage = mobileImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setSecondaryImage(String secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public void setTertiaryImage(String tertiaryImage) {
        this.tertiaryImage = tertiaryImage;
    }
}

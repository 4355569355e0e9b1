/*
 * Holds a banner's title, description and image path as plain strings set through setters; unset
 * fields stay null and nothing here validates or formats them.
 */
package com.obbeza.presto.deals.bean;

public class BannerInfo {

    private String description;

    private String title;

    private String imagePath;

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

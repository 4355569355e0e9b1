/*
 * Holds a promotion banner's title, image path and description as strings set through setters; it
 * has the same fields as BannerInfo but is a separate type.
 */
package com.obbeza.presto.deals.bean;

public class PromoBanner {

    private String title;

    private String imagePath;

    private String description;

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

/*
 * Copies the API type, image URL and content URL out of a MallWidgetBean at construction and also
 * keeps the bean itself.
 */
package com.obbeza.presto.deals.bean;

public class MallWidgetWrapper {
    private final String apiType;

    private final String imageUrl;

    private final String contentUrl;

    private final MallWidgetBean beanSource;

    /**
     * The three values are read once here, so they stay fixed even if the bean later returns
     * others, while getBeanSource still returns the live bean; a null argument throws
     * NullPointerException.
     */
    public MallWidgetWrapper(MallWidgetBean mallWidgetBean) {
        this.apiType = mallWidgetBean.getApiType();
        this.imageUrl = mallWidgetBean.getImageUrl();
        this.contentUrl = mallWidgetBean.getContentUrl();
        beanSource = mallWidgetBean;
    }

    public String getApiType() {
        return apiType;
    }

    public MallWidgetBean getBeanSource() {
        return beanSource;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

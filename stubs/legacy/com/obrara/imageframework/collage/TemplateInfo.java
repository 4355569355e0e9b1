package com.obrara.imageframework.collage;

/**
 * Stand-in: one collage template of the template list. c is its thumbnail path, e its number of
 * frames; layout names the file with the frames' places (DesignTemplateManager).
 */
public class TemplateInfo {
    public String c;
    public int e;
    public String layout;

    public TemplateInfo(String thumbnail, int frameCount, String layout) {
        this.c = thumbnail;
        this.e = frameCount;
        this.layout = layout;
    }
}

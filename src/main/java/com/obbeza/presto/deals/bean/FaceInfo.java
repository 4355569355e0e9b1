/*
 * Holds a face count, a gender string and a list of bounding boxes with untyped Object elements;
 * the count is stored separately and nothing here ties it to the list's size.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class FaceInfo {

    private int faceCount;

    private String gender;

    private List boundingBoxArr;

    public List<Object> getBoundingBoxArr() {
        return boundingBoxArr;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public String getGender() {
        return gender;
    }

    public void setBoundingBoxArr(List<Object> boundingBoxArr) {
        this.boundingBoxArr = boundingBoxArr;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}

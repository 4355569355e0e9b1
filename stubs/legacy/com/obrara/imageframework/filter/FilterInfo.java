package com.obrara.imageframework.filter;

/** One colour filter of the filter list: a (its name), c (its index in the list), its colour matrix. */
public class FilterInfo {
    public String a;
    public int c;
    public float[] matrix;

    public FilterInfo(String name, int index, float[] matrix) {
        this.a = name;
        this.c = index;
        this.matrix = matrix;
    }
}

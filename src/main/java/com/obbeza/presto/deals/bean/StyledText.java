/*
 * Describes a piece of text by its colour, a bold flag and optional left and right drawables, each
 * with a paired cutoff-patch value, all held as ints. Every field has a setter, so an instance can
 * be changed after either constructor has built it.
 */
package com.obbeza.presto.deals.bean;

public class StyledText {

    private String text;

    private int textColor;

    private boolean bold;

    /**
     * Each drawable has a cutoff-patch int that is set separately; nothing keeps a pair
     * consistent, so changing one through its setter leaves the other as it was.
     */
    private int drawableLeft;

    private int drawableLeftCutoffPatch;

    private int drawableRight;

    private int drawableRightCutoffPatch;

    /**
     * Leaves all four drawable fields at 0 until their setters are called.
     */
    public StyledText(String text, int textColor, boolean bold) {
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
    }

    public int getDrawableLeft() {
        return drawableLeft;
    }

    public int getDrawableLeftCutoffPatch() {
        return drawableLeftCutoffPatch;
    }

    public int getDrawableRight() {
        return drawableRight;
    }

    public int getDrawableRightCutoffPatch() {
        return drawableRightCutoffPatch;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setDrawableLeft(int drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public void setDrawableLeftCutoffPatch(int drawableLeftCutoffPatch) {
        this.drawableLeftCutoffPatch = drawableLeftCutoffPatch;
    }

    public void setDrawableRight(int drawableRight) {
        this.drawableRight = drawableRight;
    }

    public void setDrawableRightCutoffPatch(int drawableRightCutoffPatch) {
        this.drawableRightCutoffPatch = drawableRightCutoffPatch;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Sets every field at once, with the drawable arguments in the order left, left patch, right,
     * right patch.
     */
    public StyledText(String text, int textColor, boolean bold, int drawableLeft, int drawableLeftCutoffPatch, int drawableRight, int drawableRightCutoffPatch) {
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
        this.drawableLeft = drawableLeft;
        this.drawableLeftCutoffPatch = drawableLeftCutoffPatch;
        this.drawableRight = drawableRight;
        this.drawableRightCutoffPatch = drawableRightCutoffPatch;
    }
}

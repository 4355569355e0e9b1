/*
 * Holds one icon's size, side paddings, alignment string and normal image, plus two alignment
 * constants.
 */
package skt.tmall.mobile.hybrid.components.impl;

public final class HBIconData
{
    int mWidth = 0;
    int mHeight = 0;
    int mPaddingLeft = 0;
    int mPaddingRight = 0;
    String mAlign = "";
    String mNormalImg = "";

    public static String ALIGN_LEFT = "left";
    public static String ALIGN_RIGHT = "right";
}

/*
 * Pairs a horizontal and a vertical alignment, defaulting to left and top, printed
 * space-separated.
 */
package skt.tmall.mobile.hybrid.components;

/**
 * align 구조체
 */
public final class HBAlign {
    public HBHAlign hAlign = HBHAlign.left;
    public HBVAlign vAlign = HBVAlign.top;

    @Override
    public final String toString() {
        return hAlign.toString() + " " + vAlign.toString();
    }
}

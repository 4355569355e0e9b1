package skt.tmall.mobile.hybrid.components;

/** Horizontal alignment of a hybrid component, as the page names it ("align"/"position"). */
public enum HBHAlign {
    left, center, right
}

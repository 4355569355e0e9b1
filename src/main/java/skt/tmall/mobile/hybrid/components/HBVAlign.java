package skt.tmall.mobile.hybrid.components;

/** Vertical alignment of a hybrid component, as the page names it ("align"/"position"). */
public enum HBVAlign {
    top, middle, bottom
}

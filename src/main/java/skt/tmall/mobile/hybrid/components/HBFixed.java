package skt.tmall.mobile.hybrid.components;

/** Where a hybrid component stays while the page scrolls ("fixed"); none scrolls with it. */
public enum HBFixed {
    none, top, bottom
}

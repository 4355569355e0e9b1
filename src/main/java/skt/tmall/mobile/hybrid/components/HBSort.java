package skt.tmall.mobile.hybrid.components;

/** How a hybrid component lays out its children ("sort"); none keeps their own positions. */
public enum HBSort {
    none, horizontal, vertical
}

package skt.tmall.mobile.push.domain;

/**
 * The kind of value a push setting row holds ("dataType" in the push settings JSON): an on/off
 * switch, a choice from a list, a time range (quiet hours) or a link.
 */
public enum DataType {
    bool, list, timeRange, url
}

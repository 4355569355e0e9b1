// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view), which no registry serves.
package com.yuyakaido.android.cardstackview;

/** Where the cards behind the top one peek out: nowhere (straight behind it) or above it. */
public enum StackFrom {
    None,
    Top
}

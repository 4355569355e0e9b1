// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view), which no registry serves.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Events of the top card, reported by CardStackLayoutManager. */
public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}

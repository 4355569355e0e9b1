// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view), which no registry serves.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays the adapter's items out as a stack: the item at the top position lies on top, up to
 * visibleCount - 1 items lie behind it, each a little smaller and, with StackFrom.Top, shifted up
 * by translationInterval dp. A finger drag moves and tilts the top card; let go past the swipe
 * threshold (a share of the card's width or height) it is thrown off, else it springs back.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * These values are fixed here, while the library's manager has setters for the scale interval,
     * swipe threshold and maximum rotation, with these values as their defaults.
     */
    private static final float SCALE_RATIO = 0.95f;
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_DEGREE = 20.0f;

    private final Context context;
    private final CardStackListener listener;
    /**
     * These settings are never replaced here, so a swipe started from code always throws the card
     * to the right over 200 ms, while the library's manager lets the app set its own swipe
     * settings.
     */
    private final SwipeAnimationSettings swipeAnimationSettings = new SwipeAnimationSettings.Builder().build();

    private List<Direction> directions = Direction.HORIZONTAL;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;

    private int topPosition = 0;
    /** How far the top card is dragged, in px. */
    private float dx = 0;
    private float dy = 0;
    private boolean dragging = false;
    private boolean animating = false;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        this.visibleCount = visibleCount;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition > state.getItemCount()) {
            topPosition = state.getItemCount();
        }
        int last = Math.min(topPosition + visibleCount, state.getItemCount());
        float density = context.getResources().getDisplayMetrics().density;
        // Added back to front, so the top card is drawn last, over the others.
        for (int position = last - 1; position >= topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = (float) Math.pow(SCALE_RATIO, depth);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(depth == 0 ? dx : 0);
            child.setTranslationY(depth == 0 ? dy : stackFrom == StackFrom.Top ? -depth * translationInterval * density : 0);
            child.setRotation(depth == 0 && getWidth() > 0 ? MAX_DEGREE * dx / getWidth() : 0);
        }
        recycler.clear();
    }

    @Override
    public boolean canScrollHorizontally() {
        return swipeableMethod.canSwipeManually() && !animating
                && (directions.contains(Direction.Left) || directions.contains(Direction.Right));
    }

    @Override
    public boolean canScrollVertically() {
        return swipeableMethod.canSwipeManually() && !animating
                && (directions.contains(Direction.Top) || directions.contains(Direction.Bottom));
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(delta, 0) ? delta : 0;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, delta) ? delta : 0;
    }

    private boolean drag(int deltaX, int deltaY) {
        if (topPosition >= getItemCount() || animating) {
            return false;
        }
        dragging = true;
        dx -= deltaX;
        dy -= deltaY;
        // Only the top card moves during a drag here, while in the library the cards behind it
        // also grow toward their next size as the drag ratio rises.
        View top = findViewByPosition(topPosition);
        if (top != null) {
            top.setTranslationX(dx);
            top.setTranslationY(dy);
            top.setRotation(getWidth() > 0 ? MAX_DEGREE * dx / getWidth() : 0);
        }
        listener.onCardDragging(dragDirection(), dragRatio());
        return true;
    }

    private Direction dragDirection() {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float ratioX = getWidth() > 0 ? Math.abs(dx) / getWidth() : 0;
        float ratioY = getHeight() > 0 ? Math.abs(dy) / getHeight() : 0;
        return Math.min(Math.max(ratioX, ratioY), 1.0f);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || !dragging) {
            return;
        }
        dragging = false;
        Direction direction = dragDirection();
        if (dragRatio() >= SWIPE_THRESHOLD && directions.contains(direction)) {
            swipeOut(direction, swipeAnimationSettings.getDuration());
        } else {
            View top = findViewByPosition(topPosition);
            dx = 0;
            dy = 0;
            if (top != null) {
                top.animate().translationX(0).translationY(0).rotation(0)
                        .setDuration(swipeAnimationSettings.getDuration()).start();
            }
            listener.onCardCanceled();
        }
    }

    /** Only a swipe of the top card (to the next position) is animated; other positions are ignored. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Unlike this stub, the library rewinds when asked for a lower position, bringing the last
        // swiped card back and reporting onCardRewound, which this stub never calls.
        if (position == topPosition + 1 && topPosition < state.getItemCount()
                && swipeableMethod.canSwipeAutomatically() && !animating) {
            swipeOut(swipeAnimationSettings.getDirection(), swipeAnimationSettings.getDuration());
        }
    }

    private void swipeOut(final Direction direction, int duration) {
        final View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        animating = true;
        ViewPropertyAnimator animator = top.animate().setDuration(duration)
                .setInterpolator(swipeAnimationSettings.getInterpolator());
        switch (direction) {
            case Left: animator.translationX(-getWidth() * 2f); break;
            case Right: animator.translationX(getWidth() * 2f); break;
            case Top: animator.translationY(-getHeight() * 2f); break;
            case Bottom: animator.translationY(getHeight() * 2f); break;
        }
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                animating = false;
                int swiped = topPosition;
                listener.onCardDisappeared(top, swiped);
                topPosition++;
                dx = 0;
                dy = 0;
                top.setTranslationX(0);
                top.setTranslationY(0);
                top.setRotation(0);
                listener.onCardSwiped(direction);
                requestLayout();
                if (topPosition < getItemCount()) {
                    final int appeared = topPosition;
                    top.post(new Runnable() {
                        @Override
                        public void run() {
                            View next = findViewByPosition(appeared);
                            if (next != null) {
                                listener.onCardAppeared(next, appeared);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}

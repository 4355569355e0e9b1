// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view), which no registry serves.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/** Direction, duration (ms) and interpolator of a card thrown off the stack. */
public class SwipeAnimationSettings {
    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private SwipeAnimationSettings(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * This builder has no setters, so each instance holds Right, 200 ms and an accelerating curve,
     * while the library's builder can change all three.
     */
    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = 200;
        private Interpolator interpolator = new AccelerateInterpolator();

        public SwipeAnimationSettings build() {
            return new SwipeAnimationSettings(direction, duration, interpolator);
        }
    }
}

/*
 * Exposes the direction, duration and interpolator that together describe one card animation.
 */
package deals.cardstack;

import android.view.animation.Interpolator;

import com.yuyakaido.android.cardstackview.Direction;

public interface AnimationSettings {
    Direction getDirection();
    int getDuration();
    Interpolator getInterpolator();
}

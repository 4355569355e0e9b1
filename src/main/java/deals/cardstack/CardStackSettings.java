/*
 * Holds a card stack's settings as public mutable fields with default values, so callers change
 * only the fields they need. Every instance builds its own rewind and swipe animation settings
 * from default builders and creates its own linear interpolator, so changing one instance never
 * affects another.
 */
package deals.cardstack;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.List;

import com.yuyakaido.android.cardstackview.RewindAnimationSettings;
import com.yuyakaido.android.cardstackview.SwipeAnimationSettings;

public class CardStackSettings {
    public StackFrom stackFrom = StackFrom.None;
    public int visibleCount = 3;
    public float translationInterval = 8.0f;
    public float scaleRatio = 0.95f;
    public float swipeThreshold = 0.3f;
    public float maxDegree = 20.0f;
    /**
     * Starts as the library's horizontal direction list; it is a separate field from the two
     * swipe-enabled flags below.
     */
    public List<Direction> directions = Direction.HORIZONTAL;
    public boolean horizontalSwipeEnabled = true;
    public boolean verticalSwipeEnabled = true;
    public SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    public RewindAnimationSettings overlayConfig = new RewindAnimationSettings.Builder().build();
    public SwipeAnimationSettings labelConfig = new SwipeAnimationSettings.Builder().build();
    public Interpolator interpolator = new LinearInterpolator();
}

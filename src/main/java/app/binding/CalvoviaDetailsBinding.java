/*
 * Maps the view tree of fragment_calvovia_details onto typed fields: plain views such as the
 * pager, the motion layout, the swipe-refresh wrapper and two Groups, plus four nested bindings
 * for included parts. The constructor stores each reference once, and the static inflate and bind
 * methods create instances by passing that layout id to ViewDataBinding. A caller inflates or
 * binds first and then works through these fields. The nested bindings belong to the same tree as
 * their parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

/**
 * Holds the views of fragment_calvovia_details. banner, header, footer and overlay are nested
 * bindings for included layouts, so reach their views through those objects rather than by id.
 */
public abstract class CalvoviaDetailsBinding extends ViewDataBinding {
    /**
     * group and group2 are ConstraintLayout Groups, so a visibility change on one is applied to
     * every view it references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final PaymentMethodDetailsBinding banner;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CalvoViaTabLayoutBinding header;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final CalvoviaToolBinding footer;
    @NonNull
    public final Group group2;
    @NonNull
    public final MotionLayout motion;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final View topView;
    @NonNull
    public final WidgetToolbarBinding overlay;
    @NonNull
    public final Space spacer;
    @NonNull
    public final View bottomView;
    @NonNull
    public final FrameLayout frame;
    /**
     * Arguments arrive in the order the fields are declared, and each is stored unchanged. The
     * nested bindings are passed in as built objects, so they are usable as soon as this
     * constructor returns.
     */
    protected CalvoviaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, PaymentMethodDetailsBinding banner, ImageView image, MaterialTextView title,
        ConstraintLayout container, CalvoViaTabLayoutBinding header, LinearLayout content,
        ViewPager2 pager, CalvoviaToolBinding footer, Group group2, MotionLayout motion,
        SwipeRefreshLayout refresh, View topView, WidgetToolbarBinding overlay, Space spacer,
        View bottomView, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.banner = banner;
        this.image = image;
        this.title = title;
        this.container = container;
        this.header = header;
        this.content = content;
        this.pager = pager;
        this.footer = footer;
        this.group2 = group2;
        this.motion = motion;
        this.refresh = refresh;
        this.topView = topView;
        this.overlay = overlay;
        this.spacer = spacer;
        this.bottomView = bottomView;
        this.frame = frame;
    }

    @NonNull
    public static CalvoviaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload with a null component: no parent, not
        // attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static CalvoviaDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // root gives layout params for the root of the new tree; attachToRoot true also adds the
        // tree to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static CalvoviaDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CalvoviaDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same effect as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_details, null, false, component);
    }

    /**
     * view must be the root of fragment_calvovia_details; the nested bindings are resolved from that
     * same tree.
     */
    @NonNull
    public static CalvoviaDetailsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static CalvoviaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike the one-argument bind, this passes the given component through instead of null.
        return (CalvoviaDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_calvovia_details);
    }
}

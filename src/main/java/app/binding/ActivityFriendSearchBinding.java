/*
 * Gives typed access to the views of the activity_friend_search layout: a search input, a result
 * list, hint, count and title texts, a separator, an overlay and an included toolbar. Every static
 * bind and inflate entry point ends in ViewDataBinding.bind or inflateInternal with that one
 * layout id, and casts the result to this abstract type. The concrete binding for the layout fills
 * the final view fields once, through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityFriendSearchBinding extends ViewDataBinding {
    public final TextView hintText;
    public final RecyclerView recyclerView;
    public final TextView resultCountText;
    public final View separatorView;
    public final MaterialEditText searchInput;
    public final View overlayView;
    /**
     * The included toolbar layout is reached through its own binding object, not as a plain view.
     */
    public final WidgetToolbarBinding toolbarLayout;
    public final TextView titleText;

    /**
     * The layout's concrete binding passes in views it has already found under _root. Fields are
     * assigned in a different order than they are declared, but each one is set exactly once.
     */
    protected ActivityFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MaterialEditText searchInput, View separatorView, TextView hintText, TextView resultCountText, TextView titleText, WidgetToolbarBinding toolbarLayout, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.separatorView = separatorView;
        this.hintText = hintText;
        this.resultCountText = resultCountText;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.overlayView = overlayView;
    }

    /**
     * Binds a view that is already inflated from this layout, passing a null binding component to
     * the deprecated overload.
     */
    public static ActivityFriendSearchBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityFriendSearchBinding bind(View view, Object component) {
        return (ActivityFriendSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_friend_search);
    }

    /**
     * Reaches inflateInternal through the two-argument overload with no parent and attachToParent
     * false, so the caller must add getRoot() to a view tree itself.
     */
    public static ActivityFriendSearchBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Layout params come from viewGroup, and attachToParent decides whether the inflated root is
     * added to it right away.
     */
    public static ActivityFriendSearchBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityFriendSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityFriendSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_search, null, false, component);
    }

    @Deprecated
    public static ActivityFriendSearchBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ActivityFriendSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_search, viewGroup, attachToParent, component);
    }
}

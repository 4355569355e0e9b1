/*
 * Holds typed references to the views of the activity_history layout: a tab layout, a nested
 * toolbar binding, a ViewPager2 and a divider view. It has no bound variables. The plain factory
 * methods pass a null component to the deprecated ones, which inflate or bind the layout through
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HistoryBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    /**
     * A nested binding object, not a view; its views are reached through its own fields.
     */
    public final WidgetToolbarBinding tabContent;

    public final ViewPager2 viewPager;

    public final View bottomDivider;

    protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TabLayout tabLayout, WidgetToolbarBinding tabContent, ViewPager2 viewPager,
                             View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tabContent = tabContent;
        this.viewPager = viewPager;
        this.bottomDivider = bottomDivider;
    }

    /**
     * With attachToRoot true the inflater adds the root view to root; with false, root only
     * supplies layout parameters.
     */
    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent and no attach, so the caller adds the returned root to a container.
     */
    public static HistoryBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static HistoryBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, Object component) {
        // Inflation and typing of the result both happen inside inflateInternal, keyed by the
        // activity_history layout id.
        return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_history, root, attachToRoot, component);
    }

    @Deprecated
    public static HistoryBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_history, null, false, component);
    }

    @Deprecated
    public static HistoryBinding bind(View view, Object component) {
        return (HistoryBinding)bind(component, view, my.lorlelin.app.R.layout.activity_history);
    }
}

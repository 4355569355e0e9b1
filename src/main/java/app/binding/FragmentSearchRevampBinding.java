/*
 * Holds final references to nine views of the fragment_search_revamp layout, and offers static
 * factories that either inflate that layout or wrap an existing view of it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind with the same id, so either path yields the same kind of object. Subclasses
 * hand in the concrete views through the protected constructor, and the class keeps no mutable
 * state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbeza.presto.deals.search.ClearableEditText;

public abstract class FragmentSearchRevampBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A binding object for an included layout, not a view; its own fields reach the views inside
     * the include, and it is declared never null.
     */
    @NonNull
    public final RecentSearchFragmentBinding emptyInclude;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ClearableEditText searchEditText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only subclasses call this. Each argument is stored as-is in its matching final field, so the
     * references never change after construction. The first three arguments go to ViewDataBinding,
     * where the count sets how many observable slots the binding tracks.
     */
    protected FragmentSearchRevampBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, NestedScrollView scrollView, RecentSearchFragmentBinding emptyInclude,
            ConstraintLayout containerLayout, RecyclerView recyclerView, TabLayout tabLayout,
            TextView titleText, ClearableEditText searchEditText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.emptyInclude = emptyInclude;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.searchEditText = searchEditText;
        this.viewPager = viewPager;
    }

    /**
     * Passes a null component on to the four-argument form. With a non-null root and attachToRoot
     * false, the root only supplies layout parameters and the new view is not added to it.
     */
    @NonNull
    public static FragmentSearchRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component argument goes straight through to ViewDataBinding; the shorter overload above
     * always passes null here.
     */
    @NonNull
    @Deprecated
    public static FragmentSearchRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_search_revamp, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and takes no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentSearchRevampBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_search_revamp, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one, passing a null
     * component on.
     */
    public static FragmentSearchRevampBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSearchRevampBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from fragment_search_revamp.
        return (FragmentSearchRevampBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_search_revamp);
    }
}

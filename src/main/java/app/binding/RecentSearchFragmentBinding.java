/*
 * Typed base for the recent_search_fragment layout. It carries an action Button, a RecyclerView of
 * items, the root ConstraintLayout and an empty-state TextView. It has static inflate and bind
 * methods that obtain the concrete binding through the data binding library with that layout id.
 * The view references are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class RecentSearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * The parameter names differ from the fields: rcEnvironments is stored as itemsRecyclerView,
     * and txtTip is stored as emptyText. Subclasses pass the views by position in exactly this
     * order.
     */
    protected RecentSearchFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount ,
            @NonNull Button actionButton, @NonNull RecyclerView rcEnvironments,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView txtTip
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemsRecyclerView = rcEnvironments;
        this.rootLayout = rootLayout;
        this.emptyText = txtTip;
    }

    public static RecentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on. attachToRoot decides whether the inflated
        // fragment layout is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static RecentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RecentSearchFragmentBinding>inflateInternal(inflater, R.layout.recent_search_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the layout is inflated with a null root and attachToRoot false.
     */
    public static RecentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static RecentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RecentSearchFragmentBinding>inflateInternal(inflater, R.layout.recent_search_fragment, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a recent_search_fragment layout. The binding found for that
     * layout id is cast to this type.
     */
    public static RecentSearchFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static RecentSearchFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RecentSearchFragmentBinding)bind(bindingComponent, view, R.layout.recent_search_fragment);
    }
}

/*
 * Abstract data-binding class for the popup_dmc_go_selection layout, exposing that layout's single
 * RecyclerView as optionsList. Every inflate overload ends in the four-argument inflate, which
 * hands the layout id to ViewDataBinding.inflateInternal. Both bind overloads end in bind(view,
 * component), for a view that is already inflated. The data-binding library picks, from the layout
 * id, the concrete subclass that fills the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class CalvoViaSelectionPopupBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so it refers to the same RecyclerView for the
     * binding's whole life.
     */
    public final RecyclerView optionsList;

    protected CalvoViaSelectionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView optionsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsList = optionsList;
    }

    public static CalvoViaSelectionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (CalvoViaSelectionPopupBinding) inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static CalvoViaSelectionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return (CalvoViaSelectionPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_dmc_go_selection, root, attachToRoot, component);
    }

    public static CalvoViaSelectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent: root is null and attachToRoot is false, through the component
        // overload.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static CalvoViaSelectionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    public static CalvoViaSelectionPopupBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CalvoViaSelectionPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a popup_dmc_go_selection layout, since that
        // layout id is what the library looks up to choose the binding.
        return (CalvoViaSelectionPopupBinding) ViewDataBinding.bind(component, view, R.layout.popup_dmc_go_selection);
    }
}

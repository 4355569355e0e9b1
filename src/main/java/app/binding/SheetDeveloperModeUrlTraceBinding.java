/*
 * Typed base for the sheet_developer_mode_url_trace layout. It holds a URL text field inside its
 * TextInputLayout, submit, trace and clear MaterialButtons, a close ImageButton, a title and a
 * RecyclerView for traced URLs. Static inflate and bind methods obtain the concrete binding
 * through the data binding library with that layout id. All eight view references are final and
 * set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public abstract class SheetDeveloperModeUrlTraceBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton traceButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText urlInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout urlLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView traceRecyclerView;

    /**
     * Three MaterialButton parameters sit in positions 1, 3 and 6: btnSubmit, traceButton and
     * btnClear. Swapping any of them compiles but wires the wrong button. The other renames are
     * url to urlInput, txtInputLayoutUrl to urlLayout, txtTitle to titleText and rcTraceUrl to
     * traceRecyclerView.
     */
    protected SheetDeveloperModeUrlTraceBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount ,
            @NonNull com.google.android.material.button.MaterialButton btnSubmit,
            @NonNull ImageButton closeButton,
            @NonNull com.google.android.material.button.MaterialButton traceButton,
            @NonNull com.google.android.material.textfield.TextInputEditText url,
            @NonNull com.google.android.material.textfield.TextInputLayout txtInputLayoutUrl,
            @NonNull com.google.android.material.button.MaterialButton btnClear,
            @NonNull TextView txtTitle, @NonNull RecyclerView rcTraceUrl
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.closeButton = closeButton;
        this.traceButton = traceButton;
        this.urlInput = url;
        this.urlLayout = txtInputLayoutUrl;
        this.clearButton = btnClear;
        this.titleText = txtTitle;
        this.traceRecyclerView = rcTraceUrl;
    }

    public static SheetDeveloperModeUrlTraceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on. attachToRoot decides whether the inflated
        // sheet is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static SheetDeveloperModeUrlTraceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SheetDeveloperModeUrlTraceBinding>inflateInternal(inflater, R.layout.sheet_developer_mode_url_trace, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the sheet is inflated detached with a null root and attachToRoot false.
     */
    public static SheetDeveloperModeUrlTraceBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static SheetDeveloperModeUrlTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SheetDeveloperModeUrlTraceBinding>inflateInternal(inflater, R.layout.sheet_developer_mode_url_trace, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a sheet_developer_mode_url_trace layout. The binding found for
     * that layout id is cast to this type.
     */
    public static SheetDeveloperModeUrlTraceBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static SheetDeveloperModeUrlTraceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SheetDeveloperModeUrlTraceBinding)bind(bindingComponent, view, R.layout.sheet_developer_mode_url_trace);
    }
}

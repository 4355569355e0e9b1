/*
 * Exposes the views of the fragment_payment_webview layout: a web view inside its containers,
 * loading, background and overlay views, buttons, a card, a progress bar and two included
 * bindings. Static factories inflate the layout or bind an existing view of it using one layout
 * id. A subclass hands in every reference through the protected constructor, and the class holds
 * no model and no mutable state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView;

public abstract class PaymentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed with its own web view class, so that class's methods are reachable without a cast.
     */
    @NonNull
    public final PrestoLollipopFixedWebView webView;

    /**
     * Plain View fields such as this one expose only base View methods; visibility changes work,
     * but anything more needs a cast.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final View overlayView;

    /**
     * An included toolbar binding, marked nullable; check it for null before reaching its views.
     */
    @Nullable
    public final WidgetToolbarBinding toolbar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Also nullable; reach the views inside this include only after a null check.
     */
    @Nullable
    public final SheetDeveloperModeUrlTraceBinding progressInclude;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MaterialButton payButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Several parameters share a type (View, FrameLayout, LinearLayout, MaterialButton). Swapping
     * two of them in a subclass call still compiles but wires the wrong views to the fields.
     */
    protected PaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, PrestoLollipopFixedWebView webView, View loadingView,
            View backgroundView, FrameLayout webContainer, ImageView closeImage, View overlayView,
            WidgetToolbarBinding toolbar, LinearLayout footerLayout, MaterialButton retryButton,
            MaterialCardView cardView, SheetDeveloperModeUrlTraceBinding progressInclude,
            LinearLayout bottomLayout, MaterialButton payButton, MaterialButton cancelButton,
            View divider, FrameLayout frameContainer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.loadingView = loadingView;
        this.backgroundView = backgroundView;
        this.webContainer = webContainer;
        this.closeImage = closeImage;
        this.overlayView = overlayView;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.retryButton = retryButton;
        this.cardView = cardView;
        this.progressInclude = progressInclude;
        this.bottomLayout = bottomLayout;
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
    }

    /**
     * Passes a null component on to the four-argument form.
     */
    @NonNull
    public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_payment_webview, root, attachToRoot, component);
    }

    /**
     * Detached inflation with no parent.
     */
    @NonNull
    public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_payment_webview, null, false, component);
    }

    /**
     * Wraps an existing view; the cast in the two-argument form requires it to come from
     * fragment_payment_webview.
     */
    public static PaymentWebviewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentWebviewBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_payment_webview);
    }
}

/*
 * Exposes the views of container_three_ads_widget: a WrapContentGridView, a shimmer loading view
 * and three plain views. It also holds two bindable variables, a MallWidgetBean model and an int
 * position. The getters read the protected fields, while the setters are abstract and left to the
 * concrete binding. Each static inflate and bind overload resolves to the same layout resource and
 * casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.widget.WrapContentGridView;

import my.lorlelin.app.R;

public abstract class ThreeAdsWidgetBinding extends ViewDataBinding {
    @NonNull
    public final WrapContentGridView adsGrid;

    /**
     * firstAdView, secondAdView and thirdAdView are typed only as View, so callers must cast
     * before using anything more specific.
     */
    @NonNull
    public final View firstAdView;

    /**
     * Reads null until setModel stores a bean.
     */
    @Bindable
    protected MallWidgetBean mModel;

    /**
     * Being a primitive int, this reads 0 until setPosition runs.
     */
    @Bindable
    protected int mPosition;

    @NonNull
    public final ShimmerFrameLayout loadingView;

    @NonNull
    public final View secondAdView;

    @NonNull
    public final View thirdAdView;

    /**
     * The three ad views share the View type, so only their order here distinguishes them. A
     * subclass that swaps them would compile and bind the wrong slots.
     */
    protected ThreeAdsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapContentGridView adsGrid, ShimmerFrameLayout loadingView, View firstAdView, View secondAdView, View thirdAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsGrid = adsGrid;
        this.loadingView = loadingView;
        this.firstAdView = firstAdView;
        this.secondAdView = secondAdView;
        this.thirdAdView = thirdAdView;
    }

    /**
     * The fetched default component is unused, and null is passed as the component.
     */
    public static ThreeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ThreeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ThreeAdsWidgetBinding) inflateInternal(inflater, R.layout.container_three_ads_widget, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller attaches the returned
     * root.
     */
    public static ThreeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ThreeAdsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ThreeAdsWidgetBinding) inflateInternal(inflater, R.layout.container_three_ads_widget, null, false, bindingComponent);
    }

    /**
     * Binds to an existing view and casts on the assumption that it was inflated from
     * container_three_ads_widget.
     */
    public static ThreeAdsWidgetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ThreeAdsWidgetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ThreeAdsWidgetBinding) bind(bindingComponent, view, R.layout.container_three_ads_widget);
    }

    @Nullable
    public MallWidgetBean getModel() {
        return this.mModel;
    }

    /**
     * getModel reflects a new bean only if the implementation stores it in mModel.
     */
    public abstract void setModel(@Nullable MallWidgetBean mallWidgetBean);

    public int getPosition() {
        return this.mPosition;
    }

    /**
     * The parameter is a primitive int, so it cannot be null. getPosition sees it only once the
     * implementation writes mPosition.
     */
    public abstract void setPosition(int i);
}

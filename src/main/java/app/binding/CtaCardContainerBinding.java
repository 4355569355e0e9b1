/*
 * Declares the binding type for the cta card container layout. It exposes the icon, list, shimmer
 * and divider views as public final fields and holds three bindable values: listener, model and
 * position. The setters for those values are abstract, so a subclass supplies the behaviour when a
 * value changes, while the getters only return the stored fields. Every static bind and inflate
 * overload targets the same container_cta_card layout resource, and the result is cast to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public abstract class CtaCardContainerBinding extends ViewDataBinding {

    public final android.widget.ImageView ctaIcon;

    public final RecyclerView ctaList;

    /**
     * Marked nullable, so this view may be absent from the inflated layout; check for null before
     * starting or stopping the shimmer.
     */
    @Nullable
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public final View ctaLeftDivider;

    public final View ctaRightDivider;

    public final View ctaBottomDivider;

    @Bindable
    protected MallWidgetCallbacks.MallWidgetListener listener;

    @Bindable
    protected MallWidgetBean model;

    @Bindable
    protected int position;

    /**
     * Only stores the views it receives. The local field count is passed on to ViewDataBinding,
     * which uses it to size its observed-field tracking.
     */
    protected CtaCardContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView ctaIcon,
        RecyclerView ctaList,
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
        View ctaLeftDivider,
        View ctaRightDivider,
        View ctaBottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaIcon = ctaIcon;
        this.ctaList = ctaList;
        this.shimmerLayout = shimmerLayout;
        this.ctaLeftDivider = ctaLeftDivider;
        this.ctaRightDivider = ctaRightDivider;
        this.ctaBottomDivider = ctaBottomDivider;
    }

    public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

    @Nullable
    public MallWidgetCallbacks.MallWidgetListener getListener() {
        return listener;
    }

    public abstract void setModel(@Nullable MallWidgetBean model);

    @Nullable
    public MallWidgetBean getModel() {
        return model;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    /**
     * Binds an already inflated view. The result of the default-component lookup is not used, and
     * a null component is passed on.
     */
    public static CtaCardContainerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static CtaCardContainerBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (CtaCardContainerBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.container_cta_card);
    }

    /**
     * Inflates the layout under root. With attachToRoot false, root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    public static CtaCardContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static CtaCardContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CtaCardContainerBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_cta_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    public static CtaCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static CtaCardContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Both inflate paths end here or in the three-argument form with the same layout id, so
        // every instance describes the same view tree.
        return ViewDataBinding.<CtaCardContainerBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_cta_card, null, false, bindingComponent);
    }
}

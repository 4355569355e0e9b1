package app.success;

import android.content.Intent;
import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentGenericSuccessBinding;
import app.user.User;

import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;

import java.lang.ref.WeakReference;

/**
 * Renders the content and actions of {@link GenericSuccessFragment} for one GenericSuccessType.
 *
 * @see GenericSuccessRendererDefaults
 */
public interface GenericSuccessRenderer {

    /**
     * Payload classes accepted by this renderer; null or empty accepts any payload.
     */
    Class<?>[] supportedPayloadTypes();

    /**
     * @return DataBinding layout reference, or -1 for none
     */
    int getLayoutResource(Parcelable payload);

    /**
     * @return DataBinding layout reference, or -1 for none
     */
    int getSubHeroLayoutResource(Parcelable payload);

    /**
     * @return DataBinding layout reference, or -1 for none
     */
    int getSubLayoutResource(Parcelable payload);

    /**
     * Called first during setup. The provider is scoped to the fragment and the owner is its view
     * lifecycle. The payload is the same possibly-null value given to every hook.
     */
    void initViewModels(ViewModelProvider viewModelProvider, LifecycleOwner owner, Parcelable payload);

    /**
     * Initialize views in {@link GenericSuccessFragment#onViewCreated}
     */
    void initViews(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload);

    /**
     * Initialize views in {@link GenericSuccessFragment#onViewCreated}
     */
    void initHeroViews(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload);

    /**
     * Initialize views in {@link GenericSuccessFragment#onViewCreated}
     */
    void initSubViews(WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding binding, Parcelable payload);

    /**
     * Initialize logic after {@link #initViews(WeakReference, ViewDataBinding, Parcelable)}; the binding is null when no layout was inflated.
     */
    void initLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload);

    /**
     * Initialize logic after {@link #initHeroViews(WeakReference, ViewDataBinding, Parcelable)}; the binding is null when no layout was inflated.
     */
    void initHeroLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payload);

    /**
     * Initialize logic after {@link #initSubViews(WeakReference, User, ViewDataBinding, Parcelable)}; the binding is null when no layout was inflated.
     */
    void initSubLogic(WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding binding, Parcelable payload);

    /**
     * Runs on a primary button click, and on back press for PAYMENT_WITH_PRODUCT_ITEMS and
     * REGISTER_SUCCESS. The listener reference may hold null.
     */
    void onActionClick(WeakReference<GenericSuccessFragment> fragment, Parcelable payload, WeakReference<SingleActivityListener> activityListener);

    /**
     * Runs only on an actionButton click and receives no payload.
     */
    void onOptionalActionClick(WeakReference<GenericSuccessFragment> fragment);

    /**
     * Receives every result delivered to the fragment, with no request-code filtering beforehand.
     */
    void handleOnActivityResult(WeakReference<GenericSuccessFragment> fragment, int requestCode, int resultCode, Intent data);

    /**
     * Modify how the layout looks.
     */
    void setCustomTheme(WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding);

    /**
     * Default initialize routine for the shared title and detail views.
     */
    void initDefaults(WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding, UISuccess uiSuccess);
}

/*
 * Implements GenericSuccessRenderer by handing most callbacks to the static method of the same
 * name in GenericSuccessRendererDefaults, passing itself as the first argument. initLogic,
 * initViews and initViewModels are left empty, getLayoutResource returns -1 and
 * supportedPayloadTypes returns null, so this renderer brings no views, logic, view models or
 * payload types of its own. Everything it shows comes from the shared defaults, which makes it the
 * renderer to copy when only some callbacks need custom behavior.
 */
package app.paymentsuccess;

import android.content.Intent;
import android.os.Parcelable;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import app.binding.FragmentGenericSuccessBinding;

import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;

import java.lang.ref.WeakReference;

import app.success.GenericSuccessFragment;
import app.success.GenericSuccessRenderer;
import app.success.GenericSuccessRendererDefaults;

import app.user.User;

public class GenericPaymentSuccessSection implements GenericSuccessRenderer {

    @Override
    public int getLayoutResource(Parcelable instanceState) {
        // -1 is returned in place of a layout id; the loyalty renderer returns the same value when
        // it has no section to show.
        return -1;
    }

    @Override
    public int getSubHeroLayoutResource(Parcelable instanceState) {
        // Passing this lets the shared default work on behalf of this renderer instance rather
        // than a fixed one.
        return GenericSuccessRendererDefaults.getSubHeroLayoutResource(this, instanceState);
    }

    @Override
    public int getSubLayoutResource(Parcelable instanceState) {
        return GenericSuccessRendererDefaults.getSubLayoutResource(this, instanceState);
    }

    @Override
    public void handleOnActivityResult(WeakReference<GenericSuccessFragment> fragment, int requestCode, int resultCode, Intent data) {
        // Activity results are left entirely to the shared default handling.
        GenericSuccessRendererDefaults.handleOnActivityResult(this, fragment, requestCode, resultCode, data);
    }

    @Override
    public void initDefaults(WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding, UISuccess uiSuccess) {
        // The default setup receives the weak fragment and binding references unchanged, so it
        // must cope with either being cleared.
        GenericSuccessRendererDefaults.initDefaults(this, fragment, binding, uiSuccess);
    }

    @Override
    public void initHeroLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable instanceState) {
        GenericSuccessRendererDefaults.initHeroLogic(this, fragment, binding, instanceState);
    }

    @Override
    public void initHeroViews(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable instanceState) {
        GenericSuccessRendererDefaults.initHeroViews(this, fragment, binding, instanceState);
    }

    /**
     * No main-section logic is run for this renderer.
     */
    @Override
    public void initLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable instanceState) {
    }

    @Override
    public void initSubLogic(WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding binding, Parcelable instanceState) {
        GenericSuccessRendererDefaults.initSubLogic(this, fragment, user, binding, instanceState);
    }

    @Override
    public void initSubViews(WeakReference<GenericSuccessFragment> fragment, User user, ViewDataBinding binding, Parcelable instanceState) {
        GenericSuccessRendererDefaults.initSubViews(this, fragment, user, binding, instanceState);
    }

    /**
     * No view model is fetched, so nothing here depends on the provider or lifecycle owner.
     */
    @Override
    public void initViewModels(ViewModelProvider provider, LifecycleOwner lifecycleOwner, Parcelable instanceState) {
    }

    /**
     * No main-section views are set up for this renderer.
     */
    @Override
    public void initViews(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable instanceState) {
    }

    @Override
    public void onActionClick(WeakReference<GenericSuccessFragment> fragment, Parcelable payloadData, WeakReference<SingleActivityListener> listener) {
        // The primary action, including the payload and listener, is passed to the default
        // handling unchanged.
        GenericSuccessRendererDefaults.onActionClick(this, fragment, payloadData, listener);
    }

    @Override
    public void onOptionalActionClick(WeakReference<GenericSuccessFragment> fragment) {
        GenericSuccessRendererDefaults.onOptionalActionClick(this, fragment);
    }

    @Override
    public void setCustomTheme(WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding) {
        // The screen keeps the theme the shared default applies.
        GenericSuccessRendererDefaults.setCustomTheme(this, fragment, binding);
    }

    @Override
    public Class<?>[] supportedPayloadTypes() {
        // Returns null rather than an empty array, so callers that read the supported types must
        // allow for null.
        return null;
    }

}

/*
 * Renders a registration success screen through the GenericSuccessRenderer callbacks, using the
 * terms-and-policy section layout. Most callbacks hand off to GenericSuccessRendererDefaults,
 * passing this presenter. The callbacks it overrides obtain LoyaltyRegisterViewModel, initialise
 * the loyalty tool with the fragment, linkify the terms text and fill the success texts and button
 * labels. The optional action starts loyalty registration through the view model and tool, and the
 * main action ends the login flow on the fragment's activity. The only mutable state is the view
 * model field, which only initViewModels sets.
 */
package app.paymentsuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import app.auth.AuthFlowController;
import app.binding.FragmentGenericSuccessBinding;
import app.binding.SectionTncBinding;
import app.loyalty.LoyaltyRegisterViewModel;
import app.success.GenericSuccessFragment;
import app.success.GenericSuccessRenderer;
import app.success.GenericSuccessRendererDefaults;
import app.user.User;

import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;

import java.lang.ref.WeakReference;

import my.lorlelin.app.R;

import ui.widget.AppToast;
import util.function.MoreObjects;

public class RegisterSuccessPresenter implements GenericSuccessRenderer {

    private final AppToast navigator;
    private final ProgressDialogTool helper;
    private final AuthFlowController loginFlow;
    private final RegisterLoyaltyTool loyaltyTool;
    /**
     * Null until initViewModels runs; onOptionalActionClick dereferences it, so that callback
     * depends on initViewModels having been called first.
     */
    private LoyaltyRegisterViewModel viewModel;

    public RegisterSuccessPresenter(AppToast navigator, ProgressDialogTool helper, AuthFlowController loginFlow, RegisterLoyaltyTool loyaltyTool) {
        this.navigator = navigator;
        this.helper = helper;
        this.loginFlow = loginFlow;
        this.loyaltyTool = loyaltyTool;
    }

    @Override
    public int getLayoutResource(Parcelable arg) {
        return R.layout.section_tnc;
    }

    @Override
    public int getSubLayoutResource(Parcelable arg) {
        // The sub and hero layouts, hero setup, activity results, sub setup and theme all defer to
        // the shared defaults, which receive this renderer.
        return GenericSuccessRendererDefaults.getSubLayoutResource(this, arg);
    }

    @Override
    public int getSubHeroLayoutResource(Parcelable arg) {
        return GenericSuccessRendererDefaults.getSubHeroLayoutResource(this, arg);
    }

    @Override
    public void initHeroViews(WeakReference<GenericSuccessFragment> fragmentRef, ViewDataBinding binding, Parcelable arg) {
        GenericSuccessRendererDefaults.initHeroViews(this, fragmentRef, binding, arg);
    }

    @Override
    public void handleOnActivityResult(WeakReference<GenericSuccessFragment> fragmentRef, int requestCode, int resultCode, Intent data) {
        GenericSuccessRendererDefaults.handleOnActivityResult(this, fragmentRef, requestCode, resultCode, data);
    }

    @Override
    public void initHeroLogic(WeakReference<GenericSuccessFragment> fragmentRef, ViewDataBinding binding, Parcelable arg) {
        GenericSuccessRendererDefaults.initHeroLogic(this, fragmentRef, binding, arg);
    }

    @Override
    public void initViewModels(ViewModelProvider provider, LifecycleOwner lifecycleOwner, Parcelable arg) {
        viewModel = provider.get(LoyaltyRegisterViewModel.class);
    }

    @Override
    public void initSubViews(WeakReference<GenericSuccessFragment> fragmentRef, User user, ViewDataBinding binding, Parcelable arg) {
        GenericSuccessRendererDefaults.initSubViews(this, fragmentRef, user, binding, arg);
    }

    @Override
    public void initSubLogic(WeakReference<GenericSuccessFragment> fragmentRef, User user, ViewDataBinding binding, Parcelable arg) {
        GenericSuccessRendererDefaults.initSubLogic(this, fragmentRef, user, binding, arg);
    }

    @Override
    public void initViews(WeakReference<GenericSuccessFragment> fragmentRef, ViewDataBinding binding, Parcelable arg) {
        // Hands the loyalty tool whatever fragment the weak reference holds at this moment.
        loyaltyTool.init(fragmentRef.get());
    }

    @Override
    public void initLogic(WeakReference<GenericSuccessFragment> fragmentRef, ViewDataBinding binding, Parcelable arg) {
        // The binding is taken as SectionTncBinding, matching the layout from getLayoutResource,
        // and its textView is linkified with the register-success terms string; the last argument
        // labels this screen.
        AppUtils2.optionallyLinkifyTermsAndPolicy(MoreObjects.requireInstance(binding, SectionTncBinding.class).textView, R.string.register_success_agree_terms_and_policy, "Register success screen");
    }

    @Override
    public Class<?>[] supportedPayloadTypes() {
        return null;
    }

    @Override
    public void onOptionalActionClick(WeakReference<GenericSuccessFragment> fragmentRef) {
        // Starts loyalty registration with the BONUS_LINK payment method value, working through
        // the tool that initViews set up.
        viewModel.initPrestoLoyaltyRegister(loyaltyTool, PaymentMethodType.BONUS_LINK.getValue());
    }

    @Override
    public void onActionClick(WeakReference<GenericSuccessFragment> fragmentRef, Parcelable arg, WeakReference<SingleActivityListener> activityListenerRef) {
        // If the fragment has no activity, for example after detaching, the click does nothing.
        FragmentActivity activity = fragmentRef.get().getActivity();
        if (activity != null){
            loginFlow.finishLoginFlow(activity);
        }
    }

    @Override
    public void setCustomTheme(WeakReference<GenericSuccessFragment> fragmentRef, WeakReference<FragmentGenericSuccessBinding> bindingRef) {
        GenericSuccessRendererDefaults.setCustomTheme(this, fragmentRef, bindingRef);
    }

    @Override
    public void initDefaults(WeakReference<GenericSuccessFragment> fragmentRef, WeakReference<FragmentGenericSuccessBinding> bindingRef, UISuccess successUis) {
        // The texts are filled first, and releaseView then runs; its body is empty.
        showSuccess(bindingRef, successUis);
        releaseView(fragmentRef);
    }

    private void showSuccess(WeakReference<FragmentGenericSuccessBinding> bindingRef, UISuccess successUIs) {
        FragmentGenericSuccessBinding b = bindingRef.get();
        // Does nothing if the binding has already been collected.
        if (b == null) return;

        Context context = b.getRoot().getContext();

        // The detail is parsed as legacy-mode HTML, so tags in it render as styled text; it goes
        // into titleText, while the plain title goes into subtitleText.
        Spanned detail = HtmlCompat.fromHtml(successUIs.getDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY);

        b.subtitleText.setText(successUIs.getTitle());
        b.titleText.setText(detail);
        // The action button is made visible here, and both buttons take their register-success
        // labels from string resources.
        b.actionButton.setVisibility(View.VISIBLE);
        b.actionButton.setText(context.getString(R.string.register_success_optional_button_text));
        b.primaryButton.setText(context.getString(R.string.register_success_primary_button_text));
    }

    private void releaseView(WeakReference<GenericSuccessFragment> fragmentRef) {
    }
}

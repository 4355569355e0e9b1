/*
 * Renders the payment success screen for a PaymentInfoRPC payload: a hero list of payment details,
 * an optional loyalty section, and the main action that leaves the flow. The host first asks the
 * layout getters which sections to inflate, then calls the init methods to bind each one.
 * getSubLayoutResource and initSubViews apply the same issuance-state test, so the binding type
 * always matches the inflated layout. initViewModels must run before a link-button click, because
 * registration goes through the RendererViewModel kept in a field. onActionClick picks one of
 * three exits: return a result, open a web view, or close the flow.
 */
package com.obbeza.presto.deals.ui.generic.success.typedrenderers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;

import util.function.MoreObjects;

import collection.CollectionUtil;

import com.obbeza.presto.deals.baseview.ActivityListener;
import com.obbeza.presto.deals.bean.AuthorisedLoyaltyIssuance;
import com.obbeza.presto.deals.bean.GenericCombinedPaymentResult;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.UserInfo;
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.generic.success.BaseViewModel;
import com.obbeza.presto.deals.ui.generic.success.SuccessTypedRendererDefaults;
import com.obbeza.presto.deals.ui.generic.success.inputbean.PaymentInfoRPC;
import com.obbeza.presto.deals.ui.generic.success.SuccessTypedRenderer;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.utils.PaddingUtil;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.RecyclerViewUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.loyalty.LoyaltyRegistration;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import common.android.rx.arch.CompositeDisposableViewModel;

import app.binding.FragmentGenericSuccessBinding;
import databinding.SectionGenericNonScrollableRecyclerViewBinding;
import databinding.SectionPaymentSuccessLoyaltyLinkageBinding;
import databinding.SectionPaymentSuccessLoyaltyPointsEarnedBinding;

import detail.DetailRow;
import detail.DetailRowAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listitem.ListItem;
import listitem.ListItemAdapter;

import ui.widget.AppToast;

import my.lorlelin.app.R;

import app.user.User;

import statusbar.StatusBarUtil;

public class PaymentWithProductItemsRenderer implements SuccessTypedRenderer {

    /**
     * Immutable title/detail pair, one per row of the hero list, shown by DetailRowAdapter.
     */
    private static class TitleDetailItem implements DetailRow {
        private final String title;
        private final String detail;

        TitleDetailItem(String title, String detail) {
            this.title = title;
            this.detail = detail;
        }

        @Override
        public String getDetail() {
            return detail;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    private final ProgressDialogTool paymentFormatter;
    private final AppToast paymentHelper;
    private final DateFormatter dateFormatter;
    private final RegisterLoyaltyTool loyaltyRegisterTool;
    private final ListItemAdapter.OnItemClickListener emptyListener = PaymentWithProductItemsRenderer::ignore;

    /**
     * Assigned by initViewModels and null until then, so a link-button click reaching
     * registerLoyalty depends on that call having run first.
     */
    private RendererViewModel viewModel;

    public PaymentWithProductItemsRenderer(
            ProgressDialogTool paymentFormatter,
            AppToast paymentHelper,
            DateFormatter dateFormatter,
            RegisterLoyaltyTool loyaltyRegisterTool) {
        this.paymentFormatter = paymentFormatter;
        this.paymentHelper = paymentHelper;
        this.dateFormatter = dateFormatter;
        this.loyaltyRegisterTool = loyaltyRegisterTool;
        // Sets the pattern used for the authorised-date row in the hero list; the pattern is
        // applied once here, for every later format call.
        this.dateFormatter.withPattern("dd MMM yyyy, h:mm a");
    }

    /**
     * Fails with NullPointerException on a null payload, then narrows it to PaymentInfoRPC through
     * MoreObjects.requireInstance; every method that reads the payload goes through here.
     */
    private static PaymentInfoRPC toPaymentInfoRpc(Parcelable payload) {
        return MoreObjects.requireInstance(
                Objects.requireNonNull(payload),
                PaymentInfoRPC.class);
    }

    @Override
    public Class<?>[] supportedPayloadTypes() {
        // The only payload type declared, matching the narrowing done in toPaymentInfoRpc.
        return new Class[]{PaymentInfoRPC.class};
    }

    @Override
    public int getLayoutResource(Parcelable source) {
        return -1;
    }

    @Override
    public int getSubHeroLayoutResource(Parcelable source) {
        // The hero section is always this recycler layout, which initHeroViews requires as its
        // binding type.
        return R.layout.section_generic_non_scrollable_recycler_view;
    }

    @Override
    public int getSubLayoutResource(Parcelable source) {
        final PaymentInfo responsePaymentInfo = toPaymentInfoRpc(source).getResponsePaymentInfo();
        final AuthorisedLoyaltyIssuance loyaltyIssuance = responsePaymentInfo.getLoyaltyIssuance();
        // With no issuance the method returns -1 and initSubViews binds nothing. A true issuance
        // state picks the points-earned layout and false picks the linkage layout. initSubViews
        // repeats this test, so the two must change together or the binding check there fails.
        if (loyaltyIssuance != null) {
            return loyaltyIssuance.getIssuanceState()
                    ? R.layout.section_payment_success_loyalty_points_earned
                    : R.layout.section_payment_success_loyalty_linkage;
        }
        return -1;
    }

    @Override
    public void initViewModels(ViewModelProvider viewModelProvider, LifecycleOwner owner, Parcelable source) {
        viewModel = viewModelProvider.get(RendererViewModel.class);
    }

    @Override
    public void initViews(WeakReference<BaseViewModel> baseViewModel, ViewDataBinding binding, Parcelable source) {
        // Passes through whatever the weak reference holds, which may be null if the base view
        // model has already been collected.
        loyaltyRegisterTool.init(baseViewModel.get());
    }

    @Override
    public void initLogic(WeakReference<BaseViewModel> baseViewModel, ViewDataBinding binding, Parcelable source) {
    }

    @Override
    public void initHeroViews(WeakReference<BaseViewModel> baseViewModel, ViewDataBinding binding, Parcelable source) {
        // The binding must come from the layout returned by getSubHeroLayoutResource, or
        // requireInstance rejects it.
        final SectionGenericNonScrollableRecyclerViewBinding heroBinding =
                MoreObjects.requireInstance(binding, SectionGenericNonScrollableRecyclerViewBinding.class);
        final Context context = heroBinding.getRoot().getContext();
        final PaymentInfoRPC sourceRpc = toPaymentInfoRpc(source);
        setupHeroRecycler(heroBinding, context, sourceRpc);
    }

    @Override
    public void initHeroLogic(WeakReference reference, ViewDataBinding binding, Parcelable payload) {
        SuccessTypedRendererDefaults.initHeroLogic(this, reference, binding, payload);
    }

    // Item clicks are intentionally ignored.
    private static void ignore(ListItem item) {
    }

    @Override
    public void onOptionalActionClick(WeakReference reference) {
        SuccessTypedRendererDefaults.onOptionalActionClick(this, reference);
    }

    private void setupHeroRecycler(SectionGenericNonScrollableRecyclerViewBinding heroBinding, Context context, PaymentInfoRPC source) {
        // Builds up to four rows in a fixed order: details, pay-with, date, reference number. Each
        // row is added only when its value is present. Example: a null description and an
        // authorised date of 0 leave just the pay-with and reference rows.
        final ListAdapter adapter = DetailRowAdapter.createDefault();
        RecyclerViewUtil.applyDefaultStyle(heroBinding.recyclerView);
        heroBinding.recyclerView.setAdapter(adapter);
        final List<DetailRow> items = new ArrayList<>(4);
        final PaymentInfo responsePaymentInfo = source.getResponsePaymentInfo();
        String message = responsePaymentInfo.getDisplayDesc();
        // Only the description is checked for emptiness; the pay-with text and reference number
        // are added whenever they are non-null, even if empty.
        if (message != null && !message.isEmpty()) {
            items.add(createDetailItem(context, R.string.payment_status_details, message));
        }
        message = AppUtils2.renderCombinedPaymentText(context, responsePaymentInfo);
        if (message != null) {
            items.add(createDetailItem(context, R.string.payment_status_pay_with, message));
        }
        final Long authorisedDate = responsePaymentInfo.getAuthorisedDate();
        // A zero timestamp is treated like a missing one, so no date row is shown.
        if (authorisedDate != null && authorisedDate != 0) {
            items.add(createDetailItem(context, R.string.payment_status_date, dateFormatter.format(authorisedDate)));
        }
        final String paymentRefNo = responsePaymentInfo.getPaymentRefNum();
        if (paymentRefNo != null) {
            items.add(createDetailItem(context, R.string.payment_status_ref_no, paymentRefNo));
        }
        // The list is submitted once, after all rows are gathered, so the adapter sees the final
        // order in one update.
        adapter.submitList(items);
    }

    private static TitleDetailItem createDetailItem(Context context, int titleResId, String detail) {
        return new TitleDetailItem(context.getString(titleResId), detail);
    }

    @Override
    public void initSubViews(
            WeakReference<BaseViewModel> baseViewModel,
            User loginSession,
            ViewDataBinding binding,
            Parcelable source) {
        // Binds nothing when there is no issuance, in line with getSubLayoutResource returning -1
        // for that case.
        final PaymentInfoRPC sourceRpc = toPaymentInfoRpc(source);
        final AuthorisedLoyaltyIssuance loyaltyIssuance = sourceRpc.getResponsePaymentInfo().getLoyaltyIssuance();
        if (loyaltyIssuance != null) {
            if (loyaltyIssuance.getIssuanceState()) {
                final String loyaltyUnit = findLoyaltyUnit(sourceRpc, loyaltyIssuance);
                // The unit falls back to the literal "Points" when the user's loyalty methods give
                // no usable unit.
                bindPointsEarnedView(loyaltyIssuance, loyaltyUnit == null ? "Points" : loyaltyUnit, binding);
            } else {
                bindIssuanceCard(baseViewModel, loyaltyIssuance, binding);
            }
        }
    }

    @Override
    public void initSubLogic(
            WeakReference<BaseViewModel> baseViewModel,
            User loginSession,
            ViewDataBinding binding,
            Parcelable source) {
    }

    private void bindPointsEarnedView(AuthorisedLoyaltyIssuance issuance, String loyaltyUnit, ViewDataBinding binding) {
        final SectionPaymentSuccessLoyaltyPointsEarnedBinding subBinding =
                MoreObjects.requireInstance(binding, SectionPaymentSuccessLoyaltyPointsEarnedBinding.class);
        final Context context = subBinding.getRoot().getContext();
        // The points value and unit are passed as format arguments to the string resource, e.g.
        // points 120 with unit "Points".
        subBinding.pointsText.setText(context.getString(R.string.payment_success_loyalty_issuance_points,
                issuance.getPoints(), loyaltyUnit));
        subBinding.titleText.setText(issuance.getTitle());
        // The details are parsed as HTML with flags 0, which is HtmlCompat's legacy mode.
        subBinding.detailsText.setText(HtmlCompat.fromHtml(issuance.getDetails(), 0));
        final String logo = issuance.getLogo();
        // A non-empty logo URL takes precedence. Otherwise a BonusLink issuance gets the bundled
        // blue icon, and any other type keeps whatever the layout sets.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.load(context, logo, subBinding.logoImage);
        } else if (PaymentMethodType.BONUS_LINK.getValue().equals(issuance.getLoyaltyType())) {
            subBinding.logoImage.setImageResource(R.drawable.icon_bonuslink_blue);
        }
    }

    private void bindIssuanceCard(WeakReference<BaseViewModel> baseViewModel, AuthorisedLoyaltyIssuance issuance, ViewDataBinding binding) {
        final SectionPaymentSuccessLoyaltyLinkageBinding subBinding =
                MoreObjects.requireInstance(binding, SectionPaymentSuccessLoyaltyLinkageBinding.class);
        final Context context = subBinding.getRoot().getContext();
        subBinding.titleText.setText(issuance.getTitle());
        subBinding.detailsText.setText(HtmlCompat.fromHtml(issuance.getDetails(), 0));
        final String logo = issuance.getLogo();
        // Same logo precedence as the points view, but the BonusLink fallback here is the bunny
        // image.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.load(context, logo, subBinding.logoImage);
        } else if (PaymentMethodType.BONUS_LINK.getValue().equals(issuance.getLoyaltyType())) {
            subBinding.logoImage.setImageResource(R.drawable.img_bonuslink_bunny);
        }
        final BaseViewModel baseViewModelRef = baseViewModel.get();
        // If the base view model has been collected, the card is still bound but the link button
        // gets no listener, so clicking it does nothing.
        if (baseViewModelRef == null) {
            return;
        }
        // The listener keeps a strong reference to the base view model for as long as the button
        // holds it.
        subBinding.linkButton.setOnClickListener(view -> onIssuanceClicked(baseViewModelRef, issuance, view));
    }

    /**
     * Returns null at each missing step: no user info, no loyalty methods, no method of the
     * issuance's type, or a null or empty unit. The caller turns null into "Points".
     */
    private String findLoyaltyUnit(PaymentInfoRPC source, AuthorisedLoyaltyIssuance loyaltyIssuance) {
        final UserInfo userInfo = source.getInputPaymentArg().getPaymentInfo().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        final List<UserLoyaltyPaymentMethod> options = userInfo.getLoyaltyMethods();
        if (options.isEmpty()) {
            return null;
        }
        // Matching is by loyalty type only, using matchesLoyaltyType below.
        final UserLoyaltyPaymentMethod matchedMethod = CollectionUtil.find(options,
                option -> matchesLoyaltyType(loyaltyIssuance, option));
        if (matchedMethod == null) {
            return null;
        }
        final String unit = matchedMethod.getUnit();
        return unit == null || unit.isEmpty() ? null : unit;
    }

    private static boolean matchesLoyaltyType(AuthorisedLoyaltyIssuance loyaltyIssuance, UserLoyaltyPaymentMethod option) {
        // The option's type is the receiver, so it must be non-null; a null issuance type simply
        // fails to match.
        return option.getType().equals(loyaltyIssuance.getLoyaltyType());
    }

    private void onIssuanceClicked(BaseViewModel viewModel, AuthorisedLoyaltyIssuance issuance, View view) {
        registerLoyalty(viewModel, issuance);
    }

    /**
     * Only the loyalty type goes on to the view model. It supplies the disposables and the login
     * token, so the fragment argument plays no part in the call.
     */
    private void registerLoyalty(Fragment fragment, AuthorisedLoyaltyIssuance loyaltyIssuance) {
        viewModel.initPrestoLoyaltyRegister(loyaltyRegisterTool, loyaltyIssuance.getLoyaltyType());
    }

    private void closeFlowScreen(Activity activity, PaymentArg paymentArg, ActivityListener listener) {
        // A from value of 1 pops the listener's stack to its top screen, and 2 finishes the
        // activity. Any other value, or a null listener or activity, leaves the screen as it is.
        switch (paymentArg.getFrom()) {
            case 1:
                if (listener != null) {
                    listener.popToTopScreen();
                }
                break;
            case 2:
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    private void setResultAndFinish(Activity activity, PaymentInfo paymentInfo) {
        if (activity != null) {
            // The result intent carries request code 1019 under origin_request_code and, under
            // paymentInfo, a redirect result that wraps the response payment info.
            activity.setResult(
                    Activity.RESULT_OK, new Intent()
                            .putExtra("origin_request_code", 1019)
                            .putExtra("paymentInfo", createRedirectResult(paymentInfo)));
            activity.finish();
        }
    }

    @Override
    public void handleOnActivityResult(WeakReference reference, int requestCode, int resultCode, Intent data) {
        SuccessTypedRendererDefaults.handleOnActivityResult(this, reference, requestCode, resultCode, data);
    }

    private GenericCombinedPaymentResult createRedirectResult(PaymentInfo paymentInfo) {
        final GenericCombinedPaymentResult result = new GenericCombinedPaymentResult();
        // Always flagged to redirect, since this path is only taken when the caller asked for a
        // result.
        result.setShouldRedirect(true);
        result.setPaymentInfo(paymentInfo);
        return result;
    }

    private void replaceWithWebView(PaymentArg paymentArg, String redirectUrl, ActivityListener listener) {
        // Both handled origins replace the top screen with the same web view; they differ only in
        // the boolean passed to replaceTopScreen, false for 1 and true for 2. Other values, or a
        // null listener, do nothing.
        switch (paymentArg.getFrom()) {
            case 1:
                if (listener != null) {
                    listener.replaceTopScreen(
                            PaymentWebViewFragment.newInstance(buildWebViewArgs(paymentArg, redirectUrl)),
                            false);
                }
                break;
            case 2:
                if (listener != null) {
                    listener.replaceTopScreen(
                            PaymentWebViewFragment.newInstance(buildWebViewArgs(paymentArg, redirectUrl)),
                            true);
                }
                break;
        }
    }

    /**
     * Copies the origin's from value, title and miniAppRefNum into the fragment arguments, and
     * adds type 2 and the redirect URL.
     */
    private Bundle buildWebViewArgs(PaymentArg paymentArg, String redirectUrl) {
        final Bundle args = new Bundle();
        args.putInt("from", paymentArg.getFrom());
        args.putString("title", paymentArg.getTitle());
        args.putString("miniAppRefNum", paymentArg.getMiniAppRefNum());
        args.putInt("type", 2);
        args.putString("url", redirectUrl);
        return args;
    }

    @Override
    public void onActionClick(WeakReference<BaseViewModel> baseViewModel, Parcelable source, WeakReference<ActivityListener> activityListenerWeakReference) {
        final PaymentInfoRPC sourceRpc = toPaymentInfoRpc(source);
        final PaymentArg inputPaymentArg = sourceRpc.getInputPaymentArg();
        final PaymentInfo responsePaymentInfo = sourceRpc.getResponsePaymentInfo();
        // The base view model is dereferenced without a null check, so this method needs it still
        // alive when the action is clicked.
        final BaseViewModel baseViewModelRef = baseViewModel.get();
        final FragmentActivity activity = baseViewModelRef.getActivity();
        // Returning a result wins even when a redirect URL is present. The web view is used only
        // when no result is required and the URL is non-empty, and otherwise the flow is closed.
        if (inputPaymentArg.getOriginRequiresResult()) {
            setResultAndFinish(activity, responsePaymentInfo);
        } else if (!TextUtils.isEmpty(responsePaymentInfo.getRedirectUrl())) {
            replaceWithWebView(inputPaymentArg, responsePaymentInfo.getRedirectUrl(), activityListenerWeakReference.get());
        } else {
            closeFlowScreen(activity, inputPaymentArg, activityListenerWeakReference.get());
        }
    }

    @Override
    public void initDefaults(WeakReference reference, WeakReference reference1, UISuccess successArg) {
        SuccessTypedRendererDefaults.initDefaults(this, reference, reference1, successArg);
    }

    @Override
    public void setCustomTheme(WeakReference<BaseViewModel> baseViewModel, WeakReference<FragmentGenericSuccessBinding> binding) {
        final BaseViewModel viewModel = baseViewModel.get();
        final FragmentGenericSuccessBinding themeBinding = binding.get();
        // Returns silently if either weak reference has been cleared, or, just below, if the
        // fragment has no activity, leaving the default theme in place.
        if (viewModel == null || themeBinding == null) {
            return;
        }
        final FragmentActivity activity = viewModel.getActivity();
        if (activity == null) {
            return;
        }
        StatusBarUtil.setStatusBarColor(activity, false, R.color.presto_white, true);
        // The optional action button is hidden, so this renderer shows only the main action.
        themeBinding.optionalActionButton.setVisibility(View.GONE);
        themeBinding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.charcoal_5));
        themeBinding.actionButton.setText(R.string.payment_status_action);
        // The header's top padding is read from a dimension resource, so it follows the device's
        // density.
        PaddingUtil.updateTopPadding(viewModel.requireContext(), themeBinding.headerLayout, R.dimen.payment_success_screen_top_padding);
    }

    /**
     * Has only a two-argument constructor, so the ViewModelProvider passed to initViewModels must
     * use a factory that supplies the User and ApiModelUtil.
     */
    public static class RendererViewModel extends CompositeDisposableViewModel {
        private final User loginSession;
        private final ApiModelUtil utilsProvider;

        public RendererViewModel(User loginSession, ApiModelUtil utilsProvider) {
            super();
            this.loginSession = loginSession;
            this.utilsProvider = utilsProvider;
        }

        public void initPrestoLoyaltyRegister(
                RegisterLoyaltyTool registerLoyaltyTool,
                String loyaltyType) {
            // Registration work is added to the compositeDisposable inherited from
            // CompositeDisposableViewModel. It is tagged with the PAYMENT_SUCCESS source and the
            // session's login token.
            registerLoyaltyTool.initPrestoLoyaltyRegister(
                    compositeDisposable,
                    LoyaltyRegistration.Source.PAYMENT_SUCCESS,
                    loginSession.getLoginToken(),
                    loyaltyType);
        }
    }
}

/*
 * Renders a payment success screen whose payload must be a PaymentInfoRPC. The hero section lists
 * up to four payment detail rows in a RecyclerView, and the sub section shows either points earned
 * or a card for linking a loyalty account, chosen by the issuance state of the response. The
 * viewModel field is set only in initViewModels, and initViews hands the fragment to
 * RegisterLoyaltyTool; both must happen before a link card is tapped, since that tap goes through
 * the view model to the tool. The primary action either returns a result and finishes the
 * activity, opens a redirect web view, or pops or finishes, depending on the payment argument and
 * response.
 */
package app.paymentsuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentGenericSuccessBinding;
import app.binding.LoyaltyLinkageSectionBinding;
import app.binding.LoyaltyPointsEarnedBinding;
import app.binding.NonScrollableRecyclerSectionBinding;

import util.function.MoreObjects;

import common.android.rx.arch.CompositeDisposableViewModel;

import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.bean.AuthorisedLoyaltyIssuance;
import com.obbeza.presto.deals.bean.GenericCombinedPaymentResult;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.UserInfo;
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.generic.success.inputbean.PaymentInfoRPC;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.RecyclerViewDefaults;
import com.obbeza.presto.deals.utils.ViewPaddingHelper;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;

import ui.list.DetailItem;
import ui.list.DetailListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.obbeza.presto.deals.utils.ListUtils;

import my.lorlelin.app.R;

import app.product.GenericProductItem;
import product.GenericProductItemListeners;

import app.screen.ScreenTag;

import statusbar.StatusBarHelper;

import app.success.GenericSuccessFragment;
import app.success.GenericSuccessRenderer;
import app.success.GenericSuccessRendererDefaults;

import ui.widget.AppToast;

import app.user.User;

public class LoyaltyPaymentSuccessSection implements GenericSuccessRenderer {

    /**
     * A listener that ignores every item click it receives.
     */
    private final GenericProductItemListeners.OnItemClickListener clickListener = LoyaltyPaymentSuccessSection::noOp;
    private final DateFormatter dateFormatter;
    private final ProgressDialogTool helper;
    private final AppToast tracker;
    private final RegisterLoyaltyTool registerLoyaltyTool;
    /**
     * Null until initViewModels runs; startLoyaltyRegister dereferences it.
     */
    private LoyaltyRegisterViewModel viewModel;

    public LoyaltyPaymentSuccessSection(ProgressDialogTool helper,
                                        AppToast tracker,
                                        DateFormatter dateFormatter,
                                        RegisterLoyaltyTool registerLoyaltyTool) {
        this.helper = helper;
        this.tracker = tracker;
        this.dateFormatter = dateFormatter;
        this.registerLoyaltyTool = registerLoyaltyTool;
        // Sets the pattern used for the transaction date row, giving a day, short month, year and
        // 12-hour time with AM or PM.
        dateFormatter.withPattern("dd MMM yyyy, h:mm a");
    }

    /**
     * Both redirect branches of openRedirectWebView build the same arguments; only the
     * replaceTopScreen flag differs between them.
     */
    private Bundle buildWebViewArgs(PaymentArg paymentArg, String redirectUrl) {
        Bundle webViewArgs = new Bundle();
        webViewArgs.putInt("from", paymentArg.getFrom());
        webViewArgs.putString("title", paymentArg.getTitle());
        webViewArgs.putString("miniAppRefNum", paymentArg.getMiniAppRefNum());
        webViewArgs.putInt("type", 2);
        webViewArgs.putString("url", redirectUrl);
        return webViewArgs;
    }

    private static SimpleDetailItem createDetailItem(Context context, int titleRes, String detail) {
        return new SimpleDetailItem(context.getString(titleRes), detail);
    }

    /**
     * Matching is by exact type string; a method whose getType returns null would throw here
     * rather than be skipped.
     */
    private static boolean matchesLoyaltyType(AuthorisedLoyaltyIssuance loyaltyIssuance, UserLoyaltyPaymentMethod loyaltyMethod) {
        return loyaltyMethod.getType().equals(loyaltyIssuance.getLoyaltyType());
    }

    /**
     * A null payload fails with NullPointerException before MoreObjects.requireInstance checks
     * that it is a PaymentInfoRPC.
     */
    private static PaymentInfoRPC requireRpc(Parcelable payloadData) {
        return MoreObjects.requireInstance(Objects.requireNonNull(payloadData), PaymentInfoRPC.class);
    }

    /**
     * The wrapped result always asks for a redirect and carries the response payment info for the
     * calling screen.
     */
    private GenericCombinedPaymentResult buildResult(PaymentInfo paymentInfo) {
        GenericCombinedPaymentResult result = new GenericCombinedPaymentResult();
        result.setShouldRedirect(true);
        result.setPaymentInfo(paymentInfo);
        return result;
    }

    /**
     * Builds at most four rows in a fixed order: description, payment method, date and reference
     * number, each left out when its value is missing. For example, with an empty description and
     * an authorised date of 0, only the pay-with and reference rows are submitted.
     */
    private void bindPaymentDetails(NonScrollableRecyclerSectionBinding recyclerBinding, Context context, PaymentInfoRPC rpc) {
        final ListAdapter detailsAdapter = DetailListAdapter.createDefault();
        RecyclerView recyclerView = recyclerBinding.list;
        // Styling is applied before the adapter is attached so the list is laid out in its final
        // form.
        RecyclerViewDefaults.applyDefaultStyle(recyclerView);
        recyclerView.setAdapter(detailsAdapter);
        List<Object> detailItems = new ArrayList<>(4);
        PaymentInfo responsePaymentInfo = rpc.getResponsePaymentInfo();
        final String displayDesc = responsePaymentInfo.getDisplayDesc();
        if (displayDesc != null && !displayDesc.isEmpty()) {
            detailItems.add(createDetailItem(context, R.string.payment_status_details, displayDesc));
        }
        String paymentMethod = AppUtils2.renderCombinedPaymentText(context, responsePaymentInfo);
        // A null from renderCombinedPaymentText leaves out the pay-with row.
        if (paymentMethod != null) {
            detailItems.add(createDetailItem(context, R.string.payment_status_pay_with, paymentMethod));
        }
        Long transactionDate = responsePaymentInfo.getAuthorisedDate();
        // A date of 0 counts as missing, like null.
        if (transactionDate != null && transactionDate != 0) {
            detailItems.add(createDetailItem(context, R.string.payment_status_date, dateFormatter.format(transactionDate)));
        }
        String referenceCode = responsePaymentInfo.getPaymentRefNum();
        if (referenceCode != null) {
            detailItems.add(createDetailItem(context, R.string.payment_status_ref_no, referenceCode));
        }
        // The list goes to the adapter in one submission after all rows are built.
        detailsAdapter.submitList(detailItems);
    }

    /**
     * Fills the loyalty linkage card; the binding must be a LoyaltyLinkageSectionBinding, which
     * getSubLayoutResource guarantees by returning the linkage layout for the same non-issued
     * state.
     */
    private void bindPendingIssuance(WeakReference<GenericSuccessFragment> fragment, AuthorisedLoyaltyIssuance loyaltyIssuance, ViewDataBinding sectionBinding) {
        LoyaltyLinkageSectionBinding binding = MoreObjects.requireInstance(sectionBinding, LoyaltyLinkageSectionBinding.class);
        Context context = binding.getRoot().getContext();
        binding.detailText.setText(loyaltyIssuance.getTitle());

        String html = loyaltyIssuance.getDetails();
        // The issuance details are HTML and are rendered with legacy mode, which separates block
        // elements with blank lines.
        binding.titleText.setText(androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));

        String loyaltyIcon = loyaltyIssuance.getLogo();

        // A logo URL takes priority; without one, only the bonus-link loyalty type gets a bundled
        // icon, and other types keep the layout's default image.
        if (!TextUtils.isEmpty(loyaltyIcon)) {
            ImageLoader.load(context, loyaltyIcon, binding.icon);
        } else if (PaymentMethodType.BONUS_LINK.getValue().equals(loyaltyIssuance.getLoyaltyType())) {
            binding.icon.setImageResource(R.drawable.ic_bonuslink_account);
        }

        GenericSuccessFragment actualFragment = fragment.get();

        // The tap handler is only attached when the fragment is still alive; the lambda then holds
        // that fragment strongly for as long as the card keeps its listener.
        if (actualFragment != null) {
            binding.card.setOnClickListener(v1 -> onLinkClick(actualFragment, loyaltyIssuance, v1));
        }
    }

    /**
     * Fills the points-earned section; the binding must be a LoyaltyPointsEarnedBinding, matching
     * the layout getSubLayoutResource picks for an issued state.
     */
    private void bindEarnedIssuance(AuthorisedLoyaltyIssuance loyaltyIssuance, String loyaltyMethodUnit, ViewDataBinding sectionBinding) {
        LoyaltyPointsEarnedBinding binding = MoreObjects.requireInstance(sectionBinding, LoyaltyPointsEarnedBinding.class);
        Context context = binding.getRoot().getContext();
        // The points and unit fill the resource's format arguments, for example 120 and "Points"
        // for an issuance of 120 with no matching unit found.
        binding.subtitleText.setText(context.getString(
            R.string.payment_success_loyalty_issuance_points,
            loyaltyIssuance.getPoints(),
            loyaltyMethodUnit));
        binding.valueText.setText(loyaltyIssuance.getTitle());
        binding.titleText.setText(androidx.core.text.HtmlCompat.fromHtml(loyaltyIssuance.getDetails(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        String loyaltyIcon = loyaltyIssuance.getLogo();
        if (!TextUtils.isEmpty(loyaltyIcon)) {
            ImageLoader.load(context, loyaltyIcon, binding.pointsIcon);
        } else if (PaymentMethodType.BONUS_LINK.getValue().equals(loyaltyIssuance.getLoyaltyType())) {
            binding.pointsIcon.setImageResource(R.drawable.ic_bonuslink_reward);
        }
    }

    /**
     * Does nothing when the activity is gone; otherwise returns RESULT_OK with the request code
     * 1019 and the wrapped payment result, then finishes.
     */
    private void finishWithResult(Activity activity, PaymentInfo paymentInfo) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra(
                    "origin_request_code",
                    1019)
                    .putExtra("paymentInfo", buildResult(paymentInfo)));
            activity.finish();
        }
    }

    /**
     * Walks from the input payment argument to the user's loyalty methods and returns the unit of
     * the first method whose type equals the issuance's loyalty type. Returns null when there is
     * no user info, no matching method or an empty unit; the method list itself is expected to be
     * non-null.
     */
    private String findLoyaltyUnit(PaymentInfoRPC rpc, AuthorisedLoyaltyIssuance loyaltyIssuance) {
        UserInfo userInfo = rpc.getInputPaymentArg().getPaymentInfo().getUserInfo();
        if (userInfo != null) {
            List<UserLoyaltyPaymentMethod> paymentMethods = userInfo.getLoyaltyMethods();
            if (!paymentMethods.isEmpty()) {
                UserLoyaltyPaymentMethod loyaltyMethod = ListUtils.find(paymentMethods,
                    input -> matchesLoyaltyType(loyaltyIssuance, input));
                if (loyaltyMethod != null) {
                    String loyaltyMethodUnit = loyaltyMethod.getUnit();
                    if (loyaltyMethodUnit != null && !loyaltyMethodUnit.isEmpty()) {
                        return loyaltyMethodUnit;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The tapped view is not used; the tap only starts registration for the issuance's loyalty
     * type.
     */
    private void onLinkClick(GenericSuccessFragment fragment, AuthorisedLoyaltyIssuance loyaltyIssuance, View view) {
        startLoyaltyRegister(fragment, loyaltyIssuance);
    }

    /**
     * The entry point value 2 replaces the top screen with the flag true and 1 with false; any
     * other value opens nothing. A missing listener also opens nothing.
     */
    private void openRedirectWebView(PaymentArg paymentArg, String redirectUrl, SingleActivityListener listenerInstance) {
        switch (paymentArg.getFrom()) {
            case 2:
                Bundle webViewArgs = buildWebViewArgs(paymentArg, redirectUrl);
                if (listenerInstance != null) {
                    listenerInstance.replaceTopScreen(PaymentWebViewFragment.newInstance(webViewArgs), true);
                }
                break;
            case 1:
                Bundle subWebViewArgs = buildWebViewArgs(paymentArg, redirectUrl);
                if (listenerInstance != null) {
                    listenerInstance.replaceTopScreen(PaymentWebViewFragment.newInstance(subWebViewArgs), false);
                }
                break;
        }
    }

    private static void noOp(GenericProductItem item) {
    }

    /**
     * Entry point 2 finishes the host activity and 1 pops back to the top screen; any other value
     * leaves the screen as it is.
     */
    private void popOrFinish(Activity activity, PaymentArg paymentArg, SingleActivityListener listenerInstance) {
        switch (paymentArg.getFrom()) {
            case 2:
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 1:
                if (listenerInstance != null) {
                    listenerInstance.popToTopScreen();
                }
                break;
        }
    }

    /**
     * Relies on initViewModels having set viewModel and on initViews having given the tool its
     * fragment.
     */
    private void startLoyaltyRegister(Fragment fragment, AuthorisedLoyaltyIssuance loyaltyIssuance) {
        viewModel.initPrestoLoyaltyRegister(registerLoyaltyTool, loyaltyIssuance.getLoyaltyType());
    }

    @Override
    public int getLayoutResource(Parcelable payloadData) {
        return -1;
    }

    @Override
    public int getSubHeroLayoutResource(Parcelable payloadData) {
        return R.layout.section_generic_non_scrollable_recycler_view;
    }

    @Override
    public int getSubLayoutResource(Parcelable payloadData) {
        // The payload is checked on every call, so a wrong payload type fails here before any
        // layout is chosen.
        PaymentInfoRPC rpc = requireRpc(payloadData);
        AuthorisedLoyaltyIssuance loyaltyIssuance = rpc.getResponsePaymentInfo().getLoyaltyIssuance();

        // No issuance yields -1, and then initSubViews also binds nothing. An issued state picks
        // the points-earned layout and any other state the linkage layout, the same split
        // initSubViews uses to cast its binding.
        if (loyaltyIssuance != null) {
            if (loyaltyIssuance.getIssuanceState()) {
                return R.layout.section_payment_success_loyalty_points_earned;
            } else {
                return R.layout.section_payment_success_loyalty_linkage;
            }
        }

        return -1;
    }

    @Override
    public void handleOnActivityResult(WeakReference<GenericSuccessFragment> fragment, int requestCode, int resultCode, Intent data) {
        GenericSuccessRendererDefaults.handleOnActivityResult(this, fragment, requestCode, resultCode, data);
    }

    @Override
    public void initDefaults(WeakReference<GenericSuccessFragment> fragment,
                             WeakReference<FragmentGenericSuccessBinding> binding,
                             UISuccess uiSuccess) {
        GenericSuccessRendererDefaults.initDefaults(this, fragment, binding, uiSuccess);
    }

    @Override
    public void initHeroLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payloadData) {
        GenericSuccessRendererDefaults.initHeroLogic(this, fragment, binding, payloadData);
    }

    @Override
    public void initHeroViews(WeakReference<GenericSuccessFragment> fragment,
                              ViewDataBinding binding,
                              Parcelable payloadData) {
        // getSubHeroLayoutResource returns the non-scrollable recycler layout, so this binding is
        // expected to be a NonScrollableRecyclerSectionBinding.
        NonScrollableRecyclerSectionBinding sectionBinding = MoreObjects.requireInstance(binding, NonScrollableRecyclerSectionBinding.class);
        Context context = sectionBinding.getRoot().getContext();
        PaymentInfoRPC rpc = requireRpc(payloadData);
        bindPaymentDetails(sectionBinding, context, rpc);
    }

    @Override
    public void initLogic(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payloadData) {

    }

    @Override
    public void initSubLogic(WeakReference<GenericSuccessFragment> fragment,
                             User user,
                             ViewDataBinding binding,
                             Parcelable payloadData) {

    }

    @Override
    public void initSubViews(WeakReference<GenericSuccessFragment> fragment,
                             User user,
                             ViewDataBinding binding,
                             Parcelable payloadData) {
        PaymentInfoRPC rpc = requireRpc(payloadData);
        AuthorisedLoyaltyIssuance loyaltyIssuance = rpc.getResponsePaymentInfo().getLoyaltyIssuance();
        if (loyaltyIssuance != null) {
            if (loyaltyIssuance.getIssuanceState()) {
                // Falls back to the literal unit "Points" when the user's methods give no usable
                // unit.
                String loyaltyMethodUnit = findLoyaltyUnit(rpc, loyaltyIssuance);
                if (loyaltyMethodUnit == null) {
                    loyaltyMethodUnit = "Points";
                }
                bindEarnedIssuance(loyaltyIssuance, loyaltyMethodUnit, binding);
            } else {
                bindPendingIssuance(fragment, loyaltyIssuance, binding);
            }
        }
    }

    @Override
    public void initViewModels(ViewModelProvider provider, LifecycleOwner lifecycleOwner, Parcelable payloadData) {
        // LoyaltyRegisterViewModel takes constructor arguments, so the provider needs a factory
        // able to supply a User and an ApiModelUtil.
        viewModel = provider.get(LoyaltyRegisterViewModel.class);
    }

    @Override
    public void initViews(WeakReference<GenericSuccessFragment> fragment, ViewDataBinding binding, Parcelable payloadData) {
        // The fragment is passed as found, which may be null if it has already been released.
        registerLoyaltyTool.init(fragment.get());
    }

    @Override
    public void onActionClick(WeakReference<GenericSuccessFragment> fragment,
                              Parcelable payloadData,
                              WeakReference<SingleActivityListener> weakListenerInstance) {
        PaymentInfoRPC rpc = requireRpc(payloadData);
        PaymentArg paymentArg = rpc.getInputPaymentArg();
        PaymentInfo paymentInfo = rpc.getResponsePaymentInfo();
        // The fragment is dereferenced without a check, so it must still be alive when the action
        // is clicked.
        FragmentActivity host = fragment.get().getActivity();

        // The checks run in priority order: a caller that needs a result always gets one even if a
        // redirect URL is present; otherwise a non-empty redirect URL opens the web view, and only
        // then does the screen pop or finish.
        if (paymentArg.getOriginRequiresResult()) {
            finishWithResult(host, paymentInfo);
        } else if (!TextUtils.isEmpty(paymentInfo.getRedirectUrl())) {
            openRedirectWebView(paymentArg, paymentInfo.getRedirectUrl(), weakListenerInstance.get());
        } else {
            popOrFinish(host, paymentArg, weakListenerInstance.get());
        }
    }

    @Override
    public void onOptionalActionClick(WeakReference<GenericSuccessFragment> fragment) {
        GenericSuccessRendererDefaults.onOptionalActionClick(this, fragment);
    }

    @Override
    public void setCustomTheme(WeakReference<GenericSuccessFragment> fragment, WeakReference<FragmentGenericSuccessBinding> binding) {
        GenericSuccessFragment actualFragment = fragment.get();
        FragmentGenericSuccessBinding actualBinding = binding.get();

        // Theming is skipped entirely when the fragment, binding or host activity is no longer
        // available.
        if (actualFragment != null
            && actualBinding != null) {
            FragmentActivity host = actualFragment.getActivity();
            if (host != null) {
                // Sets a white status bar; the two boolean flags are passed as given to
                // StatusBarHelper.
                StatusBarHelper.setStatusBarColor(host, false, R.color.presto_white, true);
                actualBinding.divider.setVisibility(View.GONE);
                actualBinding.rootLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(host, R.color.charcoal_5));
                actualBinding.primaryButton.setText(R.string.payment_status_action);
                // The extra top padding comes from a dimension resource and is applied to the
                // scroll view, not the root layout.
                ViewPaddingHelper.updateTopPadding(actualFragment.requireContext(), actualBinding.scrollView, R.dimen.payment_success_screen_top_padding);
            }
        }
    }

    @Override
    public Class<?>[] supportedPayloadTypes() {
        // Only PaymentInfoRPC payloads are declared, matching what requireRpc accepts.
        return new Class<?>[]{PaymentInfoRPC.class};
    }

    /**
     * A fixed title and detail pair, used for each row in the payment details list.
     */
    private static class SimpleDetailItem implements DetailItem {
        private final String detail;
        private final String title;

        SimpleDetailItem(String title, String detail) {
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

    /**
     * Holds the user session and API helper so registration can run with the current login token.
     */
    public static class LoyaltyRegisterViewModel extends CompositeDisposableViewModel {
        private final ApiModelUtil registrationHelper;
        private final User session;

        public LoyaltyRegisterViewModel(User session, ApiModelUtil registrationHelper) {
            super();
            this.session = session;
            this.registrationHelper = registrationHelper;
        }

        public void initPrestoLoyaltyRegister(RegisterLoyaltyTool registerLoyaltyTool, String loyaltyType) {
            // The inherited compositeDisposable is passed so the registration's subscriptions are
            // held by this view model, tagged with the payment details screen.
            registerLoyaltyTool.initPrestoLoyaltyRegister(
                compositeDisposable,
                ScreenTag.PaymentDetailsTag.INSTANCE,
                session.getLoginToken(),
                loyaltyType);
        }

    }

}

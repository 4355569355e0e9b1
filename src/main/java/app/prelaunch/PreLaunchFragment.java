/*
 * Runs pre-launch verification for a mini app and routes the user to the next screen. newInstance
 * packs the link, reference numbers, optional merchant name and a progress layout into arguments.
 * onCreateView inflates that layout, and onViewCreated reads the reference numbers, initializes
 * PreLaunchVerificationViewModel, attaches the two observers and starts verification. Verification
 * results open a terms, balance or outstanding screen for result, and RESULT_OK from any of those
 * screens reruns verification. A PROCEED state opens the payment web view, and GENERAL_ERROR opens
 * an error screen.
 */
package app.prelaunch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.ui.generic.error.GenericErrorActivity;
import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.generic.prelaunch.PreLaunchState;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;

import java.util.Objects;

import my.lorlelin.app.R;

/**
 * Extends BaseInjectFragment, whose inject step casts the instance to this class and hands it to
 * PreLaunchFragmentInjector.
 */
public class
PreLaunchFragment extends BaseInjectFragment {

    /**
     * {@link String}
     */
    private static final String ARG_LINK = "plf_link";
    /**
     * {@link String}
     */
    private static final String ARG_MINI_APP_REF_NUM = "plf_mini_app_ref_num";
    /**
     * {@link String}
     */
    private static final String ARG_MASTER_MERCHANT_REF_NUM = "plf_master_merchant_ref_num";
    /**
     * {@link String}
     */
    private static final String ARG_MERCHANT_NAME_OVERRIDE = "plf_merchant_name_override";
    /**
     * {@link Integer} compatible with {@link LayoutRes}.
     */
    private static final String ARG_PROGRESS_LAYOUT = "plf_progress_layout";

    // request codes
    private static final int REQ_TNC = 1020;
    /**
     * These request codes let onActivityResult tell the three child screens apart; each maps to
     * one switch case.
     */
    private static final int REQ_INSUFFICCIENT_BALANCE = 1021;
    private static final int REQ_OUSTANDING = 1022;

    /**
     * Assigned in onViewCreated; onActivityResult calls it and relies on that having run.
     */
    private PreLaunchVerificationViewModel viewModel;
    /**
     * Both reference numbers are copied from arguments in onViewCreated. showVerificationResult
     * later passes miniAppRefNum to the terms screen and masterMerchantRefNum to the outstanding
     * screen.
     */
    private String miniAppRefNum;
    private String masterMerchantRefNum;

    public static PreLaunchFragment newInstance(String link,
                                                @NonNull String miniAppRefNum,
                                                @NonNull String masterMerchantRefNum,
                                                @Nullable String merchantNameOverride) {
        // Uses the animated loading layout as the default progress view.
        return newInstance(link, miniAppRefNum, masterMerchantRefNum, merchantNameOverride, R.layout.fragment_animated_loading);
    }

    public static PreLaunchFragment newInstance(String link,
                                                @NonNull String miniAppRefNum,
                                                @NonNull String masterMerchantRefNum,
                                                @Nullable String merchantNameOverride,
                                                @LayoutRes int customProgressLayout) {
        Bundle args = new Bundle();
        args.putString(ARG_LINK, link);
        args.putString(ARG_MINI_APP_REF_NUM, miniAppRefNum);
        args.putString(ARG_MASTER_MERCHANT_REF_NUM, masterMerchantRefNum);
        args.putString(ARG_MERCHANT_NAME_OVERRIDE, merchantNameOverride);
        args.putInt(ARG_PROGRESS_LAYOUT, customProgressLayout);
        PreLaunchFragment fragment = new PreLaunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static bridges let the observer classes reach this fragment's private show methods.
     */
    public static void onVerificationResult(PreLaunchFragment fragment, VerificationResult result) {
        fragment.showVerificationResult(result);
    }

    public static void onPreLaunchState(PreLaunchFragment fragment, PreLaunchState state) {
        fragment.showPreLaunchState(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code reruns verification on RESULT_OK and calls finish otherwise. For example,
        // backing out of the terms screen returns RESULT_CANCELED and ends in finish. Unknown
        // codes are ignored.
        switch (requestCode) {
            case REQ_TNC:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.executeVerification();
                } else {
                    finish();
                }
                break;
            case REQ_INSUFFICCIENT_BALANCE:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.executeVerification();
                } else {
                    finish();
                }
                break;
            case REQ_OUSTANDING:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.executeVerification();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        @LayoutRes
        int customProgressLayout = args.getInt(ARG_PROGRESS_LAYOUT, -1);
        if (customProgressLayout == -1) {
            throw new IllegalStateException("ARG_PROGRESS_LAYOUT argument is not defined in " + getClass().getSimpleName());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, customProgressLayout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PreLaunchVerificationViewModel.class);
        Bundle args = requireArguments();
        // requireNonNull throws a NullPointerException at once when a reference number argument is
        // absent.
        this.miniAppRefNum = Objects.requireNonNull(args.getString(ARG_MINI_APP_REF_NUM));
        this.masterMerchantRefNum = Objects.requireNonNull(args.getString(ARG_MASTER_MERCHANT_REF_NUM));
        viewModel.init(this.miniAppRefNum, this.masterMerchantRefNum);
        // Both observers are bound to the view lifecycle owner and call back into this fragment
        // through the static bridges; verification starts only after both are attached.
        viewModel.stateLiveData.observeConsuming(getViewLifecycleOwner(), new PreLaunchStateObserver(this));
        viewModel.verificationLiveData.observeConsuming(getViewLifecycleOwner(), new VerificationResultObserver(this));
        viewModel.executeVerification();

    }

    @Nullable
    private String getMerchantNameOverride() {
        return requireArguments().getString(ARG_MERCHANT_NAME_OVERRIDE);
    }

    private void showPreLaunchState(PreLaunchState state) {
        FragmentActivity activity = getActivity();
        // Ignores states that arrive while the fragment is not attached to an activity.
        if (activity == null) return;

        switch (state) {
            case PROCEED:
                Bundle args = requireArguments();
                String link = Objects.requireNonNull(args.getString(ARG_LINK));
                String miniAppRefNum = Objects.requireNonNull(args.getString(ARG_MINI_APP_REF_NUM));
                // The link and merchant name override go to the payment web view together with the
                // mini app reference number. The screen is started, then this fragment finishes.
                Intent intent = PaymentWebViewActivity.getStartIntent(activity,
                        link,
                        getMerchantNameOverride(),
                        miniAppRefNum,
                        true,
                        2);
                startActivity(intent);
                finish();
                break;
            case GENERAL_ERROR:
                startActivity(GenericErrorActivity.getStartIntent(activity));
                finish();
                break;
            default:
                break;
        }
    }

    private void showVerificationResult(VerificationResult result) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // intent stays null and requestCode stays 0 for any case that picks no screen, and the
        // final null check then starts nothing.
        Intent intent = null;
        int requestCode = 0;
        switch (result.type) {
            case TNC_ACCEPTED:
                String url = result.url;
                // Without a URL the terms screen is skipped and nothing is started; the same holds
                // for SUFFICIENT_BALANCE.
                if (url != null) {
                    intent = GenericTNCActivity.getStartIntent(activity,
                            GenericTNCActivity.InputType.TEXT_FROM_URL,
                            url,
                            miniAppRefNum,
                            null);
                    requestCode = REQ_TNC;
                }
                break;
            case SUFFICIENT_BALANCE:
                if (result.url != null) {
                    intent = GenericInsufficientBalanceActivity.getStartIntent(activity,
                            getMerchantNameOverride(),
                            result.url);
                    requestCode = REQ_INSUFFICCIENT_BALANCE;
                }
                break;
            case NO_OUTSTANDING:
                // NO_OUTSTANDING needs no URL: it always opens the outstanding screen for the
                // master merchant, with the optional name override.
                intent = GenericOutstandingActivity.getStartIntentMerchant(activity,
                        masterMerchantRefNum,
                        getMerchantNameOverride());
                requestCode = REQ_OUSTANDING;
                break;
            default:
                break;
        }
        // Started for a result, so the outcome reaches onActivityResult with the chosen code;
        // result.required is not read here.
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }
}

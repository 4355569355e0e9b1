/*
 * Shows the outcome of a payment. It rebuilds a PaymentArg from its arguments, passes the payment
 * info to PaymentStatusViewModel, binds the view model to the layout and formats the authorised
 * time. Leaving the screen, whether by the on-screen back button or by system back, runs one
 * routing rule. That rule is keyed on the arg's from value and on whether a redirect URL is
 * present, and it either pops, finishes the activity or replaces the top screen with a payment web
 * view. The injected user supplies the login token for that web view.
 */
package app.payment.status;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.PaymentStatusBinding;
import app.livedata.LiveDataBus;
import app.user.User;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

public class PaymentStatusFragment extends HiltPaymentStatusFragment implements FragmentBackPressListener {

    private PaymentStatusBinding binding;
    private PaymentStatusViewModel viewModel;

    /**
     * Package-visible so PaymentStatusFragmentMembersInjector can assign it; it is set during
     * onAttach through the Hilt base class.
     */
    User user;

    private PaymentArg paymentArg;

    public PaymentStatusFragment() {
    }

    /**
     * Arguments travel as the bundle from asBundle and are read back with PaymentArg.from in
     * onViewCreated, so both sides must agree on the bundle's layout.
     */
    public static PaymentStatusFragment newInstance(PaymentArg paymentArg) {
        PaymentStatusFragment fragment = new PaymentStatusFragment();
        Bundle bundle = paymentArg.asBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(getActivity(), false, R.color.presto_white, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // paymentArg has to be restored first, because the view model setup and initContent both
        // read it.
        paymentArg = PaymentArg.from(requireArguments());
        initViewModel();
        viewModel.setPaymentInfo(paymentArg.getPaymentInfo());
        initContent();
    }

    @Override
    public void onFragmentBackPressed() {
        // With from 1 the screen pops to the top screen, or replaces the top screen with false as
        // the second argument. With from 2 it finishes the activity, or replaces with true. Any
        // other value leaves the screen as it is.
        switch (paymentArg.getFrom()) {
            case 1: {
                if (TextUtils.isEmpty(paymentArg.getPaymentInfo().getRedirectUrl())) {
                    listener.popToTopScreen();
                } else {
                    // The web view gets the login token under arn, the origin under from, the
                    // title, the mini app reference number, type 2 and the redirect URL under url.
                    Bundle bundle = new Bundle();
                    bundle.putString("arn", user.getLoginToken());
                    bundle.putInt("from", paymentArg.getFrom());
                    bundle.putString("title", paymentArg.getTitle());
                    bundle.putString("miniAppRefNum", paymentArg.getMiniAppRefNum());
                    bundle.putInt("type", 2);
                    bundle.putString("url", paymentArg.getPaymentInfo().getRedirectUrl());
                    listener.replaceTopScreen(PaymentWebViewFragment.newInstance(bundle), false);
                }

            }
            break;
            case 2: {
                if (TextUtils.isEmpty(paymentArg.getPaymentInfo().getRedirectUrl())) {
                    requireActivity().finish();
                } else {
                    // This builds the same bundle as the from 1 branch; only the second argument
                    // passed to replaceTopScreen differs.
                    Bundle bundle = new Bundle();
                    bundle.putString("arn", user.getLoginToken());
                    bundle.putInt("from", paymentArg.getFrom());
                    bundle.putString("title", paymentArg.getTitle());
                    bundle.putString("miniAppRefNum", paymentArg.getMiniAppRefNum());
                    bundle.putInt("type", 2);
                    bundle.putString("url", paymentArg.getPaymentInfo().getRedirectUrl());
                    listener.replaceTopScreen(PaymentWebViewFragment.newInstance(bundle), true);
                }
            }
            break;
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PaymentStatusViewModel.class);
    }

    private void initContent() {
        binding.setViewModel(viewModel);

        //set the datetime
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.ENGLISH);
        Date date = new Date(paymentArg.getPaymentInfo().getAuthorisedDate());
        binding.dateText.setText(simpleDateFormat.format(date));

        binding.backButton.setOnClickListener(this::onBackClick);

        // Publishes an empty string on channel 35 each time the content is set up, which happens
        // on every view creation.
        LiveDataBus.publish(35, "");
    }

    /**
     * Sends the on-screen back button through the same routing as system back.
     */
    private void onBackClick(View view) {
        onFragmentBackPressed();
    }
}

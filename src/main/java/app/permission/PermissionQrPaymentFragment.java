/*
 * Permission prompt for QR payment showing an icon, title, body text, an enable button and a
 * cancel button. Both buttons finish the host activity. Only enable sets RESULT_OK first, so the
 * caller can tell acceptance from a plain close. pucToast and user are set during attach through
 * InjectableFragment.inject.
 */
package app.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

import app.binding.PermissionFragmentBinding;
import app.user.User;
import statusbar.StatusBarHelper;
import ui.widget.AppToast;

public class PermissionQrPaymentFragment extends InjectableFragment {

    AppToast pucToast;

    User user;

    private PermissionFragmentBinding binding;

    public static PermissionQrPaymentFragment newInstance() {
        return new PermissionQrPaymentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        // setUpContent relies on this binding, so it has to exist before onViewCreated runs.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    protected void initStatusBar() {
        // Applies the white colour resource to the status bar through StatusBarHelper.
        StatusBarHelper.setStatusBarColor(getActivity(), false, R.color.presto_white, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setUpContent();
    }

    private void setUpContent() {
        binding.iconImage.setImageResource(R.drawable.ic_permission_qr_payment);
        binding.titleText.setText(R.string.permission_qrpayment_title_enable_qr_payment);
        binding.subtitleText.setText(R.string.permission_qrpayment_body_first_time);

        // Only the first button's text is set here. The second button keeps its text from the
        // layout.
        binding.firstButton.setText(R.string.dialog_enable);
        binding.firstButton.setOnClickListener(this::onEnableClicked);
        binding.secondButton.setOnClickListener(this::onCancelClicked);
    }

    private void onEnableClicked(View view) {
        // The result is set before finish so that it is delivered to the caller.
        getActivity().setResult(Activity.RESULT_OK);
        close();
    }

    private void onCancelClicked(View view) {
        close();
    }

    private void close() {
        getActivity().finish();
    }
}

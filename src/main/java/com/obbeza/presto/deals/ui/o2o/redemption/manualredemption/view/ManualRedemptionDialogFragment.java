package com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import java.util.Objects;

import app.binding.ManualRedemptionDialogBinding;

/**
 * Asks for the merchant's code when the voucher is redeemed without scanning. The fragment that
 * launches it is its target; confirming moves that screen on to the pre-redemption page.
 */
public class ManualRedemptionDialogFragment extends DialogFragment {

    private static final String TAG = "O2O_MANUAL_REDEMPTION";

    private ManualRedemptionDialogBinding binding;

    public ManualRedemptionDialogFragment() {
        // Required empty public constructor
    }

    public static void launch(Fragment target) {
        ManualRedemptionDialogFragment dialog = new ManualRedemptionDialogFragment();
        dialog.setTargetFragment(target, 0);
        dialog.show(target.getParentFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ManualRedemptionDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RedemptionVM vm = Objects.requireNonNull(O2OUtils.redemptionVMOf(this));
        new ManualRedemptionConstruct(this, binding, vm).init();
    }
}

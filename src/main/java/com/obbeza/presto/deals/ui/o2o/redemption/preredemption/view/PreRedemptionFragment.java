/*
 * Hosts the pre-redemption screen. newInstance packs the merchant code, seller member number and
 * manual flag into arguments, and onCreateView inflates the binding and sets the toolbar title.
 * onViewCreated reads the arguments back, asks the shared RedemptionVM to prepare the request,
 * then hands the binding and VM to PreRedemptionConstruct. Creating the fragment without
 * newInstance leaves the required strings absent, and onViewCreated then throws.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.FragmentO2oPreredemptionBinding;

@AndroidEntryPoint
public class PreRedemptionFragment extends Hilt_PreRedemptionFragment {

    /**
     * Public so PreRedemptionConstruct can read the flag from the arguments after a successful
     * redemption.
     */
    public static final String IS_MANUAL = "isManual";
    private static final String MERCHANT_CODE = "merchantCode";
    private static final String SELLER_MEM_NO = "sellerMemNo";

    private FragmentO2oPreredemptionBinding binding;

    public PreRedemptionFragment() {
        // Required empty public constructor
    }

    public static PreRedemptionFragment newInstance(String sellerCode, String sellerMemNo,
                                                    boolean isManual) {
        Bundle args = new Bundle();
        args.putString(MERCHANT_CODE, sellerCode);
        args.putString(SELLER_MEM_NO, sellerMemNo);
        args.putBoolean(IS_MANUAL, isManual);
        PreRedemptionFragment fragment = new PreRedemptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentO2oPreredemptionBinding.inflate(inflater, container, false);
        initToolBarData(binding.includedView, R.string.o2o_title_redeem_voucher);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when no arguments were set, and both strings are null-checked so
        // a missing value fails here.
        Bundle bundle = requireArguments();
        RedemptionVM vm = O2OUtils.redemptionVMOf(this);
        String merchantCode = Objects.requireNonNull(bundle.getString(MERCHANT_CODE));
        String sellerMemNo = Objects.requireNonNull(bundle.getString(SELLER_MEM_NO));
        boolean isManual = bundle.getBoolean(IS_MANUAL);
        // Runs on every view creation, including when the view is recreated.
        Objects.requireNonNull(vm).prepareRequest(merchantCode, sellerMemNo, isManual);

        // A new construct is built for each view; the fragment keeps no reference to it, only the
        // observers registered in init do.
        PreRedemptionConstruct construct = new PreRedemptionConstruct(this, binding, vm);
        construct.init();
    }
}

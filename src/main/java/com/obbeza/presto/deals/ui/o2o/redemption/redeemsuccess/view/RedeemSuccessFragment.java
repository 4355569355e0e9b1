/*
 * Hosts the success screen. It takes no arguments, inflates its binding in onCreateView and, once
 * the view exists, builds a RedeemSuccessConstruct over the shared RedemptionVM. If no VM is
 * found, the view stays unbound: the lists stay empty and the done button does nothing.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.FragmentO2oRedeemSuccessBinding;

@AndroidEntryPoint
public class RedeemSuccessFragment extends Hilt_RedeemSuccessFragment {

    private FragmentO2oRedeemSuccessBinding binding;

    public RedeemSuccessFragment() {
        // Required empty public constructor
    }

    public static RedeemSuccessFragment newInstance() {
        return new RedeemSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentO2oRedeemSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        RedemptionVM vm = O2OUtils.redemptionVMOf(this);
        // A missing VM is tolerated here, whereas the pre-redemption screen throws on one.
        if (vm != null) {
            RedeemSuccessConstruct construct = new RedeemSuccessConstruct(this, binding, vm);
            construct.init();
        }
    }
}

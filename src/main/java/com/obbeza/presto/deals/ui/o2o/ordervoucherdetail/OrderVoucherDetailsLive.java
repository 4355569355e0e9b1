/*
 * Base holder for the converted voucher details. render turns the JSON into a
 * UIOrderVoucherDetails. Subscriptions added through addDisposable are tracked by DisposableHelper
 * against this instance until clearDisposable releases them together.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;

import common.android.rx.arch.DisposableArch;
import common.android.rx.arch.DisposableHelper;

import io.reactivex.disposables.Disposable;

public abstract class OrderVoucherDetailsLive extends DisposableArch<UIOrderVoucherDetails> {

    public static UIOrderVoucherDetails render(OrderVoucherDetailJson input) {
        return new UIOrderVoucherDetails(input);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposableHelper.addDisposableTo(this, disposable);
    }

    @Override
    public void clearDisposable() {
        DisposableHelper.clearDisposablesOf(this);
    }
}

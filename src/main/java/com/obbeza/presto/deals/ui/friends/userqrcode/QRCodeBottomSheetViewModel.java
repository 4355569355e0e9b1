/*
 * A data-binding model for the amount bottom sheet. It holds the currency label, which starts as
 * the app_rm string and can be replaced with setCurrency. It sends a click on the generate button
 * to the callback that QRCodeActivity registers before binding.
 */
package com.obbeza.presto.deals.ui.friends.userqrcode;

import android.app.Application;
import android.view.View;

import androidx.databinding.BaseObservable;

import my.lorlelin.app.R;

public class QRCodeBottomSheetViewModel extends BaseObservable {
    private final Application application;
    interface OnClickCallBack {
        void  generateClick();
    }
    private QRCodeBottomSheetViewModel.OnClickCallBack onClickCallBack;
    private String currency;

    public QRCodeBottomSheetViewModel(Application application) {
        this.application = application;
        currency=application.getString(R.string.app_rm);
    }

    /**
     * Does nothing when no callback has been set. QRCodeActivity sets itself as the callback in
     * showAmountDialog before it binds this model.
     */
    public void generateQRCodeClick(View view) {
        if(onClickCallBack!=null){
            onClickCallBack.generateClick();
        }
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public QRCodeBottomSheetViewModel.OnClickCallBack getOnClickCallBack() {
        return onClickCallBack;
    }

    public void setOnClickCallBack(QRCodeBottomSheetViewModel.OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}

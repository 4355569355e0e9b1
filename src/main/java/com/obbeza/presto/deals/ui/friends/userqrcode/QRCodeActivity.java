/*
 * Shows the current user's QR code in one of two modes, chosen by the "qrType" intent extra, and
 * lets the user save it, share it or add an amount to it. onCreate binds the layout, sets up the
 * mode in initView and then starts the complete-profile check; if that check fails, the screen
 * closes. Type 101 builds its QR string from the cached base URL, the type code and the login
 * token, and generateClick can add an amount and a note from the bottom-sheet dialog. Every other
 * type uses the user's stored QR string, or fetches it from the server when none is stored. Each
 * string is turned into a bitmap on an io thread by createQrBitmap and shown on the main thread.
 * Only type 101 keeps that bitmap, so that saveQrCode can write it out as a JPEG.
 */
package com.obbeza.presto.deals.ui.friends.userqrcode;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.obbeza.presto.deals.ui.account.UserProfileResponse;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.UserProfileStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import id.QrCodeModel;
import app.user.User;
import app.completeprofile.CompleteProfileLauncher;
import my.lorlelin.app.R;
import config.AppEndpoints;
import io.reactivex.schedulers.Schedulers;
import app.binding.QrAmountSheetBinding;
import app.binding.QrCodeBinding;
import ui.widget.AppToast;
import app.http.ErrorHandlingSubscriber;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodeActivity extends QRCodeBaseActivity implements QRCodeBottomSheetViewModel.OnClickCallBack, CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * These package-private fields are assigned by QRCodeActivityMembersInjector. The hook in
     * QRCodeBaseActivity runs it during super.onCreate, so the fields are already set when
     * initView reads them.
     */
    QrCodeModel mainVModel;
    QRCodeBottomSheetViewModel qrCodeBSDVModel;
    User user;
    AppToast pucToast;
    CompleteProfileLauncher completeProfileTool;
    ApiModelUtil apiModelUtil;
    
    private QrCodeBinding binding;
    private QrAmountSheetBinding amountBinding;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Read from the intent, with 102 as the default. Only 101 turns on the share icon, the amount
     * dialog and saving.
     */
    private int qrCodeType;
    private BottomSheetDialog amountDialog;
    /**
     * The last bitmap rendered for type 101. saveQrCode reads it; it stays null for the other
     * types.
     */
    private Bitmap qrBitmap;
    /**
     * "CR" for type 101 and "PU" otherwise. It is sent as the t parameter of every URL built here.
     */
    private String typeCode;
    /**
     * The QR string currently in use, which menuClick shares. For type 101 it is rebuilt each time
     * generateClick succeeds.
     */
    private String qrUrl;
    /**
     * Read from the cache under "baseUrlQR". It is the prefix of every URL built for type 101.
     */
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        // initView must run first, because it reads the injected fields and fills the binding
        // before the profile check can launch another screen.
        initView();
        checkCompleteProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap = null;
        }
    }

    private void checkCompleteProfile() {
        // Passes this activity as all three arguments. The outcome comes back through
        // onCompleteProfileSuccess or onCompleteProfileFailure, and onActivityResult hands results
        // back to the launcher.
        completeProfileTool.checkAndLaunchCompleteProfileFlow(this, this, this);
    }

    private void updateConfirmButton(String txt) {
        // The confirm button is enabled only while the amount field is non-empty. It is checked
        // again after each formatted edit.
        amountBinding.confirmButton.setEnabled(!TextUtils.isEmpty(txt));
    }

    private void initView() {
        // With no extra, 102 is used, so the non-101 branch runs.
        qrCodeType = getIntent().getIntExtra("qrType", 102);
        applyBackgroundForType(qrCodeType);
        mainVModel.setQrCodeType(qrCodeType);
        mainVModel.setName(user.getConsumerName());
        mainVModel.setSpecifyAmountStr(getString(R.string.qr_code_specify_amount));
        binding.setMainVModel(mainVModel);
        baseUrl = AppUtils2.getGeneralStringInfoFromAcache(this, "baseUrlQR");
        ViewGroup.LayoutParams layoutParams = binding.logoImage.getLayoutParams();
        // The image becomes a square with sides of 3/5 of the screen width. For example, 1080 px
        // gives 1080*3/5 = 648 px.
        layoutParams.width = layoutParams.height = getScreenW() * 3 / 5;
        if (qrCodeType == 101) {
            typeCode = "CR";
            initToolBarData(binding.toolbarInclude, true, R.string.qr_code_title_pay);
            setToolBarIcon(binding.toolbarInclude, R.drawable.ic_arrow_back_ios_white_24dp, true);
            setToolBarIcon(binding.toolbarInclude, R.drawable.qr_code_share, false);
            // Produces base?t=CR&rn=<login token>, with no amount yet.
            qrUrl = baseUrl + "?t=" + typeCode + "&rn=" + user.getLoginToken();
            showQrCode(qrUrl);
        } else {
            typeCode = "PU";
            initToolBarData(binding.toolbarInclude, true, R.string.qr_code_title_account);
            setToolBarIcon(binding.toolbarInclude, R.drawable.ic_arrow_back_ios_white_24dp, true);
            qrUrl = user.getConsumerQRCode();
            if (TextUtils.isEmpty(qrUrl)) {  //no QRCode data stored yet, request it from server
                // The fetched string goes straight to showQrCode, and qrUrl stays empty here. A
                // failure in the request or in parsing shows the error toast.
                disposables.add(Single.fromObservable(apiModelUtil.basicInfo(user.getLoginToken()))
                        .map(e -> UserProfileStore.parseUserProfileResponse(e))
                        .map(UserProfileResponse::getConsumerQRCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showQrCode, this::showQrError));
            } else {
                showQrCode(qrUrl);
            }
        }
        // The header saves the code. The title opens the amount dialog, but onSpecifyAmountClick
        // does this only for type 101.
        binding.headerLayout.setOnClickListener(this::saveQrCode);
        binding.titleText.setOnClickListener(this::onSpecifyAmountClick);
    }

    private void showQrCode(String qrcodeUrl) {
        // subscribeOn comes before map, so createQrBitmap runs on an io thread. RxJava 2 does not
        // let map emit null, so a failed encode ends in the error callback instead of reaching
        // _onNext.
        Disposable disposable = Observable.just(qrcodeUrl)
                .subscribeOn(Schedulers.io())
                .map(e -> createQrBitmap(e))
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingSubscriber<Bitmap>() {
                    @Override
                    public void _onNext(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Only type 101 keeps the bitmap, because saveQrCode ignores every
                            // other type. For other types the bitmap is only displayed.
                            if (qrCodeType == 101) {
                                if (qrBitmap != null) {
                                    qrBitmap = null;
                                }
                                qrBitmap = bitmap;  // kept for saving the QR code
                            }
                            binding.logoImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void _onError(int i, String s) {
                        // Every error shows the same toast. The error code and message are
                        // ignored.
                        showQrError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }

    private void showAmountDialog() {
        // The dialog and its binding are built only once and then reused, so the amount and note
        // typed earlier are still there when the sheet opens again.
        if (amountDialog == null) {
            amountDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
            amountDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            amountBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_dialog_qr_amount, null, false);

            // The sheet's generate button reaches generateClick on this activity through this
            // callback.
            qrCodeBSDVModel.setOnClickCallBack(this);
            amountBinding.setBsdVModel(qrCodeBSDVModel);
            amountDialog.setContentView(amountBinding.getRoot());
            amountBinding.amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // formatMoneyInput rewrites the field in place. The button state is then taken
                    // from the resulting text, not from charSequence.
                    AppUtils2.formatMoneyInput(charSequence, amountBinding.amountInput, true);
                    updateConfirmButton(amountBinding.amountInput.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        if (bottomSheetBehavior == null) {
            // The behavior is looked up from the dialog's design_bottom_sheet view. This works
            // only after setContentView above, and it is done only once.
            bottomSheetBehavior = BottomSheetBehavior.from(
                    amountDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A swipe that hides the sheet dismisses the dialog. The state is then set
                    // back to collapsed so that the next show() does not open an already hidden
                    // sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        amountDialog.dismiss();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); //重置状态
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        amountDialog.show();
    }

    /**
     * Runs on an io thread from showQrCode. The side length is 3/10 of the screen height, for
     * example 2400 px gives 720 px. With an avatar path, the avatar is loaded at 1/5 of the screen
     * width (216 px on a 1080 px screen), with default_portrait as fallback, and placed in the
     * code. Without one, a plain code is made. A WriterException leaves the result null.
     */
    private Bitmap createQrBitmap(String content) {
        Logger.d("avatar---> " + user.getAvatarPath());
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(user.getAvatarPath())) {
            Bitmap bmp = ImageLoader.load(this, user.getAvatarPath(), R.drawable.default_portrait, getScreenW() / 5, getScreenW() / 5);
            try {
                bitmap = AppUtils2.createQRCodeWithLOGO(content, DisplayUtils.getScreenHeight(this) * 3 / 10, bmp);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            try {
                int qrCodeHeight = DisplayUtils.getScreenHeight(this) * 3 / 10;
                bitmap = AppUtils2.createQRCode(content, BarcodeFormat.QR_CODE, qrCodeHeight, qrCodeHeight);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private void showQrError(Throwable throwable) {
        Toast.makeText(this, "Error generating QRCode", Toast.LENGTH_SHORT).show();
    }

    /**
     * The file name is the nickname with \ / : * ? " < > | each replaced by an underscore, then
     * "_qrcode_", the current milliseconds and ".jpeg". For example, nickname a/b gives
     * a_b_qrcode_<millis>.jpeg, and a null nickname becomes "null". The method returns the file
     * path, or null after any file error.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        String savePathRoot = AppEndpoints.rootDirectory;
        File cacheFileDir = new File(savePathRoot);
        if (!cacheFileDir.exists()) {
            cacheFileDir.mkdirs();
        }
        File cacheFile = new File(savePathRoot, String.valueOf(user.getNickName()).replaceAll("[\\\\/:*?\"<>|]", "_") + "_" + "qrcode" + "_"
                + System.currentTimeMillis() + ".jpeg");
        try {
            FileOutputStream fop = new FileOutputStream(cacheFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fop);
            fop.flush();
            fop.close();
            return cacheFile.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveQrCode(View view) {
        // Without write-storage permission, the method shows a toast and stops. If permission is
        // granted, only type 101 goes on, and the other types do nothing.
        boolean permit = AppUtils2.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permit) {
            pucToast.setTextAndShow(R.string.qr_code_storage_permission);
            return;
        }
        if (qrCodeType == 101) {
            if (qrBitmap != null) {
                Disposable disposable = Observable.just(qrBitmap)
                        .subscribeOn(Schedulers.io())
                        .map(e -> saveBitmapToFile(e))
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingSubscriber<String>() {
                            @Override
                            public void _onNext(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    // Scanning the new file adds it to the media store. A null
                                    // path never gets here, because the map step turns it into an
                                    // error, which shows the failure toast.
                                    android.media.MediaScannerConnection.scanFile(QRCodeActivity.this, new String[]{s}, null, null);
                                    pucToast.setTextAndShow(R.string.qr_code_save_success);
                                } else {
                                    pucToast.setTextAndShow(R.string.qr_code_save_failed);
                                }
                            }

                            @Override
                            public void _onError(int i, String s) {
                                pucToast.setTextAndShow(R.string.qr_code_save_failed);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                disposables.add(disposable);
            } else {
                pucToast.setTextAndShow(R.string.qr_code_save_failed);
            }
        }
    }

    /**
     * Values other than 101 and 102 leave the layout's own background.
     */
    private void applyBackgroundForType(int qrCodeType) {
        if (qrCodeType == 102) {
            binding.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.presto_background));
        } else if (qrCodeType == 101) {
            binding.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void onSpecifyAmountClick(View view) {
        if (qrCodeType == 101) {
            Logger.d("specifyAmountClick");
            showAmountDialog();
        }
    }

    /**
     * The limit is compared with the amount in cents, so it is in the same unit. A cached value of
     * -1 means the limit cannot be used, and no code is made. When the amount is over the limit, a
     * toast shows the limit in readable form. Otherwise the URL gets amt=<cents> and note=<encoded
     * note>. For example, the note "a b" becomes note=a%20b, so spaces and & cannot break the
     * query.
     */
    @Override
    public void generateClick() {
        String amount = amountBinding.amountInput.getText().toString();
        String remark = amountBinding.noteInput.getText().toString();
        int maxLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(this, "walletMaxLimit");
        Logger.d("wallet limit--> " + maxLimit);
        if (maxLimit == -1) {  //there is a problem with the limit of wallet
            pucToast.setTextAndShow(R.string.app_wallet_error);
        } else if (AppUtils2.getAmountCents(amount) > maxLimit) {  // amount overflow
            pucToast.setTextAndShow(String.format(getString(R.string.qr_code_exceed), AppUtils2.getCorrectAmount(maxLimit)));
        } else {
            qrUrl = baseUrl + "?t=" + typeCode + "&rn=" + user.getLoginToken()
                    + "&amt=" + AppUtils2.getAmountCents(amount) + "&note=" + Uri.encode(remark);
            Logger.d("amount url generated");
            showQrCode(qrUrl);
            if (amountDialog.isShowing()) {
                amountDialog.dismiss();
            }
            // The title switches to the reset text and the note goes into the model. notifyChange
            // refreshes every bound field at once.
            mainVModel.setSpecifyAmountStr(getString(R.string.qr_code_reset_amount));
            mainVModel.setAmountNote(remark);
            mainVModel.notifyChange();
            binding.amountText.setVisibility(View.VISIBLE);
            // The currency label is drawn at 12 and the typed amount at 32, both in gray, aligned
            // at the top.
            binding.amountText.setText(AppUtils2.getAlignTopPriceSpannableString(this,
                    getString(R.string.app_rm), R.color.puc_gray_body, 12, amount, R.color.puc_gray_body, 32));
        }
    }

    @Override
    public void menuClick(View view) {
        super.menuClick(view);
        Logger.d("share click");
        // Shares whatever qrUrl holds at the moment. For type 101 this includes the amount and
        // note if generateClick has succeeded.
        AppUtils2.intentShare(this, getString(R.string.friend_invite_share), qrUrl, null);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the launcher finish its profile check.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleteProfileSuccess() {

    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // A failed profile check closes the screen, so the QR code is never left open for a user
        // whose profile is incomplete.
        finish();
    }
}

/*
 * A base fragment that binds to its host activity as a BaseListener and forwards toolbar,
 * status-bar, repo and close requests to it. It also manages one reusable progress dialog, the
 * latest alert dialog and a shared CompositeDisposable. onAttach casts the host, and
 * onActivityCreated builds the progress dialog. onResume calls onTrulyResume only while the
 * fragment is not hidden, and onDestroyView dismisses both dialogs and clears the subscriptions.
 * Cancelling the progress dialog also clears the subscriptions, and it calls cancelProgressDialog
 * first when isFirstLoad is still true.
 */
package com.obbeza.presto.deals.baseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.binding.WidgetToolbarBinding;

import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import statusbar.StatusBarHelper;

import my.lorlelin.app.R;

import dialog.KycStateObserver;

public class BaseFragment extends RxFragment {

    /**
     * Set in onAttach and null before it, so the forwarding methods below only work once the
     * fragment is attached.
     */
    protected BaseListener listener;
    /**
     * Every showAlertDialog overload overwrites this, so only the latest dialog is tracked and
     * dismissed in onDestroyView.
     */
    private AlertDialog alertDialog;
    /**
     * Built lazily by ensureProgressDialog and reused by every showPWProgressDialog overload.
     */
    private KycStateObserver pucProgressDialog;
    /**
     * Changes only through onHiddenChanged, which reports show and hide transactions, so it stays
     * false for a fragment that was never hidden.
     */
    private boolean hasHidden = false;

    /**
     * Subclasses add their subscriptions here. clearDisposables uses clear rather than dispose, so
     * the container keeps accepting new subscriptions after a cancel or a view rebuild.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by the progress dialog's cancel listener; it stays true unless a subclass sets it to
     * false.
     */
    protected boolean isFirstLoad = true;

    public boolean isHasHidden() {
        return hasHidden;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureProgressDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement BaseListener fails at once, with a message naming the
            // context.
            listener = (BaseListener) context;
        } catch (ClassCastException exp) {
            throw new ClassCastException(context.toString() + " must implements BaseListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed while the view is being torn down, then pending subscriptions are
        // dropped so no callback touches the destroyed view.
        dismissPWProgressDialog();
        dismissAlertDialog();
        clearDisposables();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hasHidden = hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a fragment hidden in a transaction, so only a visible fragment
        // gets the onTrulyResume hook.
        if (!hasHidden) {
            Logger.out("truely resume----->");
            onTrulyResume();
        } else {
            Logger.out("fake resume----->");
        }
    }

    private void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private boolean isActivityFinishing() {
        // A detached fragment (null activity) counts as not finishing, so the dialogs still try to
        // show.
        return getActivity() != null && getActivity().isFinishing();
    }

    /**
     * Empty hook that subclasses override to react to a real return to the screen.
     */
    protected void onTrulyResume() {
    }

    private void clearDisposables() {
        // Clearing disposes the current subscriptions but leaves the container usable for later
        // ones.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    private void ensureProgressDialog() {
        // Created only once; getContext is available because the first call comes from
        // onActivityCreated.
        if (pucProgressDialog == null) {
            pucProgressDialog = new KycStateObserver(getContext()).pwProgressDialogCreate();
            pucProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Logger.d("isfirstload--> " + isFirstLoad);
                    // The cancelProgressDialog hook fires only during the first load. Clearing
                    // subscriptions happens on every cancel, abandoning the request the dialog was
                    // waiting on.
                    if (isFirstLoad) {
                        cancelProgressDialog();
                    }
                    clearDisposables();
                }
            });
        }
    }

    /**
     * Empty hook called when the user cancels the progress dialog during the first load.
     */
    protected void cancelProgressDialog() {
    }

    protected void dismissPWProgressDialog() {
        if (pucProgressDialog != null) {
            pucProgressDialog.pwProgressDialogDismiss();
        }
    }

    protected void forceCloseApp() {
        listener.forceCloseApp();
    }

    protected void hideInputMethodManager(View view) {
        // Uses the passed view's application window token, so it works on any attached view, not
        // just the root.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    protected void initStatusBar() {
        // A LayerDrawable background on the decor view is left untouched; any other background
        // gets the colorPrimaryDark status bar.
        if (!(getActivity().getWindow().getDecorView().getBackground() instanceof LayerDrawable)) {
            StatusBarHelper.setColor(getActivity(), R.color.colorPrimaryDark);
        }
    }

    protected void initToolBarData(WidgetToolbarBinding toolbar, int iconResId) {
        listener.initToolBarData(toolbar, iconResId);
    }

    protected void invalidRepo(String source) {
        listener.invalidRepo(source);
    }

    @Deprecated
    protected void setStatusBarColor(int colorId) {
        listener.setStatusBarColor(colorId);
    }

    protected void setToolBarIcon(int iconResId) {
        listener.setToolBarIcon(iconResId);
    }

    public void showAlertDialog(final Context context, @StringRes int titleStringId, @StringRes int msgStringId) {
        showAlertDialog(context, titleStringId, getString(msgStringId), false);
    }

    public void showAlertDialog(final Context context, @StringRes int titleStringId, final String message) {
        showAlertDialog(context, titleStringId, message, false);
    }


    public void showAlertDialog(final Context context, @StringRes int titleStringId, final String message, boolean isHtml) {
        // The dialog is built and stored even when it is not shown, so a later dismiss still finds
        // it.
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(titleStringId)
                .setMessage(isHtml ? AppUtils2.getHtmlSpanned(message) : message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        // Showing a dialog on a finishing activity is skipped.
        if (!isActivityFinishing()) {
            alertDialog.show();
        }
    }


    protected void showPWProgressDialog(String msg) {
        // Each showPWProgressDialog overload creates the dialog if needed, sets the message and
        // then shows the same instance.
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            pucProgressDialog.setPWProgressDialogMessage(msg);
        }
        pucProgressDialog.pwProgressDialogShow();
    }

    public void showCrossFade(final View contentView, final View loadingView, long enterDuration, long exitDuration) {
        // With enterDuration 0 the content is opaque at once; with 300 it starts at alpha 0 and
        // fades to 1 over 300 ms.
        contentView.setAlpha(enterDuration == 0 ? 1f : 0f);
        contentView.setVisibility(View.VISIBLE);
        loadingView.animate().alpha(0f).setDuration(exitDuration).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade-out the loading view is hidden and reset to full alpha, so
                // showing it again later makes it visible, not transparent.
                loadingView.setVisibility(View.GONE);
                loadingView.setAlpha(1f);
            }
        });
        if (enterDuration > 0) {
            contentView.animate().alpha(1f).setDuration(enterDuration).setListener(null);
        }
    }

    protected void hideInputMethodManager(Context context) {
        // Uses the fragment's root view, so nothing happens before the view is created or after it
        // is destroyed.
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    protected void showPWProgressDialog(String msg, boolean isShow) {
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            // isShow sets cancelability. When true, the user can cancel, which runs the cancel
            // listener and clears the subscriptions.
            pucProgressDialog.setPWProgressDialogMessage(msg).setPWProgressDialogCancelable(isShow);
        }
        pucProgressDialog.pwProgressDialogShow();
    }


    public void showAlertDialog(final Context context, @StringRes final int titleStringId, @StringRes int msgStringId,
                                 @StringRes int okStringId, final Runnable okCallback, @StringRes int cancelStringId) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(titleStringId)
                .setMessage(msgStringId)
                .setPositiveButton(okStringId, (dialog, which) -> {
                    // Here the positive button runs the callback and the negative one only
                    // dismisses.
                    okCallback.run();
                })
                .setNegativeButton(cancelStringId, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        // An empty title string drops the title feature, so no blank title bar shows. This must
        // happen before show.
        if(TextUtils.isEmpty(getString(titleStringId))) alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!isActivityFinishing()) {
            alertDialog.show();
        }
    }


    protected void showPWProgressDialog() {
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            pucProgressDialog.setPWProgressDialogMessage(R.string.app_loading);
        }
        pucProgressDialog.pwProgressDialogShow();
    }

    protected void showPWProgressDialog(boolean isShow){
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            pucProgressDialog.setPWProgressDialogMessage(R.string.app_loading).setPWProgressDialogCancelable(isShow);
        }
        pucProgressDialog.pwProgressDialogShow();
    }

    protected void showPWProgressDialog(@StringRes int msg) {
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            pucProgressDialog.setPWProgressDialogMessage(msg);
        }
        pucProgressDialog.pwProgressDialogShow();
    }

    public void showAlertDialog(final Context context, @StringRes int titleStringId, @StringRes int msgStringId,
                                @StringRes int okStringId, @StringRes int cancelStringId, final Runnable okCallback) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(titleStringId)
                .setMessage(msgStringId)
                .setPositiveButton(okStringId, (dialog, which) -> {
                    // This overload has the buttons the other way round from the one above: the
                    // positive button only dismisses, and the negative one runs okCallback.
                    dialog.dismiss();
                })
                .setNegativeButton(cancelStringId, (dialog, which) -> {
                    okCallback.run();
                })
                .create();
        if(TextUtils.isEmpty(getString(titleStringId))) alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!isActivityFinishing()) {
            alertDialog.show();
        }
    }

    protected void showPWProgressDialog(int msg, boolean isShow) {
        ensureProgressDialog();
        if (pucProgressDialog != null) {
            pucProgressDialog.setPWProgressDialogMessage(msg).setPWProgressDialogCancelable(isShow);
        }
        pucProgressDialog.pwProgressDialogShow();
    }

    public void showAlertDialog(final Context context, @StringRes int titleStringId, final String message,
                            boolean isHtml, final Runnable okCallback) {
        // Not cancelable, so the user can leave only by pressing OK, which runs okCallback.
        alertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(titleStringId)
                .setMessage(isHtml ? AppUtils2.getHtmlSpanned(message) : message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    okCallback.run();
                })
                .create();
        if (!isActivityFinishing()) {
            alertDialog.show();
        }
    }
}

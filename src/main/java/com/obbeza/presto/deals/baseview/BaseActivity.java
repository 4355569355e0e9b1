package com.obbeza.presto.deals.baseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.binding.WidgetToolbarBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import my.lorlelin.app.R;

/**
 * Base of the app's activities and the host contract of BaseFragment. It owns the toolbar set up
 * last through initToolBarData, one progress dialog and one alert dialog, and releases both
 * dialogs in onDestroy.
 */
public class BaseActivity extends RxAppCompatActivity implements BaseListener {

    /** Toolbar of the last initToolBarData call; the one-argument setters act on it. */
    protected WidgetToolbarBinding toolbarBinding;
    /** This screen, set in onCreate. */
    protected Context context;
    /** Subscriptions made by the screen, disposed of in onDestroy. */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        dismissPWProgressDialog();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Colours the status bar for this screen. Screens that draw under the status bar override it
     * to leave the bar alone.
     */
    protected void initStatusBarColor() {
        setStatusBarColor(R.color.colorPrimaryDark);
    }

    @Override
    public void setStatusBarColor(int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initToolBarData(WidgetToolbarBinding toolbar, int resId) {
        initToolBarData(toolbar, false, resId);
    }

    /**
     * Shows the title on the toolbar. With asActionBar the toolbar also becomes the support action
     * bar, so the screen's options menu is drawn on it.
     */
    public void initToolBarData(WidgetToolbarBinding toolbar, boolean asActionBar, int resId) {
        toolbarBinding = toolbar;
        toolbar.titleText.setText(resId);
        if (asActionBar) {
            setSupportActionBar(toolbar.toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void setToolBarIcon(int iconResId) {
        setToolBarIcon(iconResId, true);
    }

    public void setToolBarIcon(int iconResId, boolean isNavigation) {
        if (toolbarBinding != null) {
            setToolBarIcon(toolbarBinding, iconResId, isNavigation);
        }
    }

    /**
     * A navigation icon goes to the toolbar's navigation button and calls navigationClick(); any
     * other icon is shown in the toolbar's image and calls menuClick(View).
     */
    public void setToolBarIcon(WidgetToolbarBinding toolbar, int iconResId, boolean isNavigation) {
        if (isNavigation) {
            toolbar.toolbar.setNavigationIcon(iconResId);
            toolbar.toolbar.setNavigationOnClickListener(v -> navigationClick());
        } else {
            toolbar.logoImage.setImageResource(iconResId);
            toolbar.logoImage.setVisibility(View.VISIBLE);
            toolbar.logoImage.setOnClickListener(this::menuClick);
        }
    }

    public void setToolBarElevation(WidgetToolbarBinding toolbar, float elevation) {
        toolbar.toolbar.setElevation(elevation);
    }

    public void setToolBarBg(int color) {
        if (toolbarBinding != null) {
            toolbarBinding.toolbar.setBackgroundColor(color);
        }
    }

    /**
     * Called by the toolbar's navigation button. It only closes the keyboard; screens add the
     * navigation itself.
     */
    protected void navigationClick() {
        hideInputMethodManager(this);
    }

    /**
     * Called by the toolbar's menu icon. It only closes the keyboard; screens add the action.
     */
    public void menuClick(View view) {
        hideInputMethodManager(view);
    }

    @Override
    public void forceCloseApp() {
        finishAndRemoveTask();
    }

    /**
     * Tells the user the app runs from a source it does not trust; OK, the only way out, closes
     * the app.
     */
    @Override
    public void invalidRepo(String source) {
        alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.fetch_repo_invalid_repo, source))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> forceCloseApp())
                .create();
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    protected void showPWProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.app_loading));
            progressDialog.setOnCancelListener(dialog -> cancelProgressDialog());
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissPWProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs when the user cancels the progress dialog. Screens override it to stop the work the
     * dialog stood for.
     */
    protected void cancelProgressDialog() {
        dismissPWProgressDialog();
    }

    protected void hideInputMethodManager(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    protected void hideInputMethodManager(Context context) {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showAlertDialog(final Context context, @StringRes int titleStringId, final String message) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(titleStringId)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss())
                .create();
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * The positive button runs okCallback and the negative button only dismisses. An empty title
     * drops the title area.
     */
    public void showAlertDialog(final Context context, @StringRes final int titleStringId, @StringRes int msgStringId,
                                @StringRes int okStringId, final Runnable okCallback, @StringRes int cancelStringId) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(titleStringId)
                .setMessage(msgStringId)
                .setPositiveButton(okStringId, (dialog, which) -> okCallback.run())
                .setNegativeButton(cancelStringId, (dialog, which) -> dialog.dismiss())
                .create();
        if (TextUtils.isEmpty(getString(titleStringId))) alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Fades the loading view out and the content view in. An enterDuration of 0 shows the content
     * at once.
     */
    public void showCrossFade(final View contentView, final View loadingView, long enterDuration, long exitDuration) {
        contentView.setAlpha(enterDuration == 0 ? 1f : 0f);
        contentView.setVisibility(View.VISIBLE);
        loadingView.animate().alpha(0f).setDuration(exitDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(View.GONE);
                loadingView.setAlpha(1f);
            }
        });
        if (enterDuration > 0) {
            contentView.animate().alpha(1f).setDuration(enterDuration).setListener(null);
        }
    }

    /**
     * Fades one view in (show) or out; a view faded out ends GONE at full alpha.
     */
    public void showCrossFade(final View view, long duration, boolean show) {
        if (show) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).setListener(null);
        } else {
            view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            });
        }
    }

    protected int getScreenW() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The installed version name, followed by the version code in brackets when withCode is set.
     */
    protected String getCurrentVersion(boolean withCode) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return withCode ? info.versionName + " (" + info.versionCode + ")" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

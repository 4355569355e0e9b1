/*
 * Gathers the dialog's settings in fields through chained setters and builds nothing until
 * pwDialogCreate. pwDialogCreate then assembles a RelativeLayout with the button bar pinned to the
 * bottom and a content area placed above it, puts the given or inflated content into that area,
 * and hands both to the initializer. The bar reports clicks back to this dialog, which passes them
 * to the listener together with the dialog id and then closes itself. Setters called after
 * pwDialogCreate have no effect on the views already built, and setBtnGroupBack needs the bar that
 * pwDialogCreate makes.
 */
package com.obbeza.presto.deals.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * A dialog with a custom content area above a bar of a negative and a positive button. It is set
 * up through its chained setters, built by pwDialogCreate, then shown and dismissed through
 * pwDialogShow and pwDialogDismiss. A button without text is hidden, and with neither the bar is.
 */
public class PwDialog extends Dialog implements PucDialogButton.PucDialogButtonListener {

    /**
     * Sets up the content view once it is in the dialog: the content area, the content view and the
     * dialog's id.
     */
    public interface CustomViewInitializer {
        /**
         * contentView is null when neither a view nor a non-zero layout was set; the area is
         * passed so the initializer can add or restyle views in it.
         */
        void initCustomerView(RelativeLayout contentArea, View contentView, int pwDialogId);
    }

    /**
     * Told which button of which dialog was clicked (DialogInterface.BUTTON_POSITIVE or
     * BUTTON_NEGATIVE); the dialog is dismissed after it.
     */
    public interface PwDialogButtonListener {
        void onPWDialogButtonClicked(int pwDialogId, int buttonId);
    }

    /**
     * Passed back unchanged to the initializer and the button listener so one handler can tell
     * several dialogs apart; 0 unless set.
     */
    private int pwDialogId;
    private String positiveText;
    private String negativeText;
    /**
     * 0 unless set; it is handed to the bar as the positive color, with 0 as the negative one.
     */
    @ColorRes
    private int positiveColorRes;
    /**
     * At most one of contentView and contentLayoutRes is used: each content setter clears the
     * other, and a layout of 0 means none.
     */
    private View contentView;
    @LayoutRes
    private int contentLayoutRes;
    private CustomViewInitializer initializer;
    private PwDialogButtonListener buttonListener;
    /**
     * Null until pwDialogCreate, so setBtnGroupBack does nothing before then.
     */
    private PucDialogButton buttonBar;

    public PwDialog(Context context) {
        super(context);
    }

    public PwDialog setPWDialogId(int pwDialogId) {
        this.pwDialogId = pwDialogId;
        return this;
    }

    public PwDialog setPWDialogPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    public PwDialog setPWDialogPositiveButton(@StringRes int textRes) {
        return setPWDialogPositiveButton(getContext().getString(textRes));
    }

    public PwDialog setPWDialogNegativeButton(String text) {
        this.negativeText = text;
        return this;
    }

    public PwDialog setPWDialogNegativeButton(@StringRes int textRes) {
        return setPWDialogNegativeButton(getContext().getString(textRes));
    }

    public PwDialog setPWDialogPositiveButtonColor(@ColorRes int colorRes) {
        this.positiveColorRes = colorRes;
        return this;
    }

    public PwDialog setPWDialogContentView(@LayoutRes int layoutRes, CustomViewInitializer initializer) {
        this.contentLayoutRes = layoutRes;
        this.contentView = null;
        this.initializer = initializer;
        return this;
    }

    public PwDialog setPWDialogContentView(View view, CustomViewInitializer initializer) {
        this.contentView = view;
        this.contentLayoutRes = 0;
        this.initializer = initializer;
        return this;
    }

    public PwDialog setOnPWDialogClickListener(PwDialogButtonListener listener) {
        this.buttonListener = listener;
        return this;
    }

    /**
     * Builds the dialog's views from what was set; the content initializer runs here.
     */
    public PwDialog pwDialogCreate() {
        Context context = getContext();
        // requestWindowFeature is only allowed before content is added, so it has to come before
        // setContentView below, and pwDialogCreate can run only once per dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        RelativeLayout root = new RelativeLayout(context);
        buttonBar = new PucDialogButton(context, null);
        // The generated id lets the content area's ABOVE rule refer to the bar.
        buttonBar.setId(View.generateViewId());
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(buttonBar, barParams);
        buttonBar.setButtonText(positiveText, negativeText);
        buttonBar.setButtonTextColor(positiveColorRes, 0);
        // Clicks come back through onPositiveButtonClicked and onNegativeButtonClicked.
        buttonBar.setOnClickListener(this);

        RelativeLayout contentArea = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.ABOVE, buttonBar.getId());
        root.addView(contentArea, contentParams);

        View content = contentView;
        // A given view takes precedence over a layout; inflating with attachToRoot false reads the
        // layout params against contentArea, and the view is then added explicitly below.
        if (content == null && contentLayoutRes != 0) {
            content = LayoutInflater.from(context).inflate(contentLayoutRes, contentArea, false);
        }
        if (content != null) {
            // A passed-in view may already have a parent, and addView throws for such a child, so
            // it is detached first.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            contentArea.addView(content);
        }
        setContentView(root);
        // getWindow can be null; the transparent drawable replaces the default window background
        // so only the views' own backgrounds show.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs last, once the views are attached and set as the dialog's content, so it can find
        // and change any of them.
        if (initializer != null) {
            initializer.initCustomerView(contentArea, content, pwDialogId);
        }
        return this;
    }

    /**
     * The background of the button bar; call after pwDialogCreate.
     */
    public void setBtnGroupBack(@DrawableRes int drawableRes) {
        if (buttonBar != null) {
            buttonBar.setBackgroundResource(drawableRes);
        }
    }

    public void pwDialogShow() {
        // The isShowing guards turn repeated show or dismiss calls into no-ops.
        if (!isShowing()) {
            show();
        }
    }

    public void pwDialogDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        onButtonClicked(DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onNegativeButtonClicked() {
        onButtonClicked(DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * The listener runs before the dismiss, while the dialog is still showing; either button
     * closes the dialog even when no listener is set.
     */
    private void onButtonClicked(int buttonId) {
        if (buttonListener != null) {
            buttonListener.onPWDialogButtonClicked(pwDialogId, buttonId);
        }
        pwDialogDismiss();
    }
}

/*
 * A FrameLayout that inflates a two-button bar, with negative and positive text views separated by
 * a divider line. Taps are forwarded to one PucDialogButtonListener. The click handlers read the
 * listener at tap time, so it can be set or replaced after construction. A null label hides that
 * button. A zero resource id keeps the current style.
 */
package com.obbeza.presto.deals.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import my.lorlelin.app.R;

public class PucDialogButton extends FrameLayout {
    /**
     * May be null. Taps are ignored until a listener is set.
     */
    private PucDialogButtonListener listener;

    public interface PucDialogButtonListener {
        void onPositiveButtonClicked();
        void onNegativeButtonClicked();
    }

    /**
     * Hides the whole bar when both labels are null. Otherwise each null label hides its button.
     * ("OK", null) shows only the positive button, with no line.
     */
    public void setButtonText(@Nullable String positiveBtnText, @Nullable String negativeBtnText) {
        if (positiveBtnText == null && negativeBtnText == null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        if (negativeBtnText == null) {
            negativeText.setVisibility(GONE);
        } else {
            negativeText.setVisibility(VISIBLE);
            negativeText.setText(negativeBtnText);
        }

        if (positiveBtnText == null) {
            middleLine.setVisibility(GONE);
            positiveText.setVisibility(GONE);
        } else {
            // The divider appears only when both buttons are visible.
            if (negativeBtnText == null) {
                middleLine.setVisibility(GONE);
            } else {
                middleLine.setVisibility(VISIBLE);
            }
            positiveText.setVisibility(VISIBLE);
            positiveText.setText(positiveBtnText);
        }
    }

    /**
     * These ids are drawable resources applied as backgrounds. A 0 leaves that button's background
     * as it is.
     */
    public void setButtonTextBackColor(@DrawableRes int positiveBackColorRes, @DrawableRes int negativeBackColorRes) {
        if (negativeBackColorRes != 0) {
            negativeText.setBackground(this.getResources().getDrawable(negativeBackColorRes));
        }

        if (positiveBackColorRes != 0) {
            positiveText.setBackground(this.getResources().getDrawable(positiveBackColorRes));
        }
    }

    /**
     * Resolves the colors through the stored context. A 0 skips that button.
     */
    public void setButtonTextColor(@ColorRes int positiveColorRes, @ColorRes int negativeColorRes) {
        if (negativeColorRes != 0) {
            negativeText.setTextColor(ContextCompat.getColor(context, negativeColorRes));
        }

        if (positiveColorRes != 0) {
            positiveText.setTextColor(ContextCompat.getColor(context, positiveColorRes));
        }
    }

    /**
     * An overload separate from View's setOnClickListener. It only stores the listener that both
     * button handlers read.
     */
    public void setOnClickListener(PucDialogButtonListener clickEvent) {
        listener = clickEvent;
    }

    private TextView negativeText;
    private TextView positiveText;
    private Context context;
    private View middleLine;

    public PucDialogButton(Context context) {
        this(context, null);
    }

    public PucDialogButton(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // The layout must be inflated into this view before the findViewById lookups below can
        // find its children.
        inflate(getContext(),R.layout.widget_dialog_btn, this);
        negativeText = (TextView) findViewById(R.id.puc_dialog_negative_tv);
        negativeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeButtonClicked();
                }
            }
        });

        positiveText = (TextView) findViewById(R.id.puc_dialog_positive_tv);
        positiveText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveButtonClicked();
                }
            }
        });



        middleLine = findViewById(R.id.puc_dialog_middle_line);
    }
}

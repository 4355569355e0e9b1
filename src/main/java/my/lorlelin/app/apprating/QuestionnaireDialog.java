/*
 * Shows one full-screen questionnaire dialog with a close, a no and a yes control, and reports
 * which one was tapped to the listener as a QuestionnaireResultType. A static field holds the
 * current dialog: showDialog closes any earlier one before creating and showing a new one, and
 * closeDialog dismisses and clears it. onCreate builds the content and wires the three buttons,
 * while onAttachedToWindow stretches the window to match its parent. Each button handler closes
 * the dialog first and only then calls onQuestionnaireResult, so the listener never sees the
 * dialog still registered.
 */
package my.lorlelin.app.apprating;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.util.FontCache;
import my.lorlelin.app.util.FontHelper;

/**
 * Must only be used via AppRatingController.
 */
public final class QuestionnaireDialog extends Dialog {
    /**
     * Holds at most one dialog at a time; read and written only inside the synchronized static
     * methods and cleared by closeDialog.
     */
    private static QuestionnaireDialog sQuestionnaireDialog = null;

    final AppRatingControllerListener mListener;

    private QuestionnaireDialog(Context context, AppRatingControllerListener listener) {
        super(context);

        mListener = listener;
    }

    /**
     * AppRatingController is passed where the constructor takes an AppRatingControllerListener, so
     * the controller itself receives the results.
     */
    public static synchronized void showDialog(FragmentActivity activity, AppRatingController listener) {
        // Closing first means a repeated call replaces the shown dialog instead of stacking a
        // second one.
        closeDialog();

        sQuestionnaireDialog = new QuestionnaireDialog(activity, listener);
        // A tap outside cancels the dialog without running any button handler, so no result is
        // reported and the static field keeps the dismissed dialog until the next showDialog or
        // closeDialog.
        sQuestionnaireDialog.setCanceledOnTouchOutside(true);
        sQuestionnaireDialog.show();
    }

    public static synchronized void closeDialog() {
        if (sQuestionnaireDialog != null) {
            // Dismiss only a visible dialog, but clear the field either way, so a second call, or
            // a call with nothing shown, does nothing.
            if (sQuestionnaireDialog.isShowing()) {
                sQuestionnaireDialog.dismiss();
            }
            sQuestionnaireDialog = null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Make the dialog appear full screen
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copying the current attributes keeps everything set in onCreate, such as the animation
        // style, and changes only width and height.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        // A transparent background lets the layout draw its own frame instead of the default
        // dialog panel.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Uses the DialogNoAnimation style for the window's show and hide animations.
        window.getAttributes().windowAnimations = R.style.DialogNoAnimation;

        setContentView(R.layout.dialog_questionnaire);

        TextView textView = (TextView) findViewById(R.id.app_rating_dialog_questionnaire_title_tv);

        // The title uses the cached "robotomedium" typeface with bold style applied on top, then
        // the blur workaround.
        Typeface roboBoldTypeface = FontCache.getInstance(textView.getContext()).get("robotomedium");
        textView.setTypeface(roboBoldTypeface, Typeface.BOLD);
        FontHelper.fixTextBlur(textView);

        FontHelper.setRobotoRegularFont((TextView) findViewById(R.id.app_rating_dialog_questionnaire_question_tv));
        FontHelper.setRobotoRegularFont((TextView) findViewById(R.id.app_rating_dialog_questionnaire_remark_tv));

        // Main close button at the top
        findViewById(R.id.app_rating_dialog_questionnaire_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss before notifying, so a listener that calls showDialog again starts from
                // an empty slot.
                QuestionnaireDialog.closeDialog();
                mListener.onQuestionnaireResult(AppRatingController.QuestionnaireResultType.CLOSE);
            }
        });

        // No button
        findViewById(R.id.app_rating_dialog_questionnaire_button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionnaireDialog.closeDialog();
                mListener.onQuestionnaireResult(AppRatingController.QuestionnaireResultType.NO);
            }
        });

        // Yes button
        findViewById(R.id.app_rating_dialog_questionnaire_button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionnaireDialog.closeDialog();
                mListener.onQuestionnaireResult(AppRatingController.QuestionnaireResultType.YES);
            }
        });
    }
}

/*
 * Builds a feedback form with a greeting, an email, a subject picked from a list the host shows,
 * and a free-text message, with a send button that stays disabled until both subject and message
 * are non-empty. The host activity must implement FeedbackFragmentCallback; onAttach registers
 * this fragment with it and gives it a FeedbackData, whose user and email fields a delayed post
 * later copies into the greeting views. The text watcher and the subject updater set two shared
 * flags, mIsEmptySubject and mIsEmptyContent, and validateCompulsoryFields derives the button
 * state from them. Sending strips line breaks, trims, and rejects messages under 20 characters
 * with a warning; otherwise it passes a new FeedbackData to the host's sendEmail.
 */
package my.lorlelin.app.feedback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.feedback.data.FeedbackSubject;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;

/**
 * Implements FeedbackActivityCallback so the host can keep a reference to this fragment; the
 * reference is set in onAttach and cleared in onDetach.
 */
public class FeedbackMemberFragment extends Fragment implements FeedbackActivityCallback {
    private static final String TAG = FeedbackMemberFragment.class.getSimpleName();

    // UI References
    private TextView mTvSubject, mTvSubjectSelected, mTvFeedbackContent;
    private EditText mEdContent;
    private View mVUnderlineSubject;
    private Button mBtnSend;
    private View mRootView;

    /**
     * Both flags start true, so the send button stays disabled until a subject is chosen and
     * non-blank text is typed.
     */
    private boolean mIsEmptySubject = true;
    private boolean mIsEmptyContent = true;

    /**
     * Created in onAttach and passed to the host; only the delayed runnable in onCreateView reads
     * it, taking user for the greeting and email for the email line.
     */
    private FeedbackData mFeedbackData = null;
    private FeedbackFragmentCallback mListener;

    public static FeedbackMemberFragment newInstance() {
        return new FeedbackMemberFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement FeedbackFragmentCallback fails
        // immediately with a RuntimeException.
        if (context instanceof FeedbackFragmentCallback) {
            mListener = (FeedbackFragmentCallback) context;
            mListener.setCallback(this);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Runs after mListener is set, because the host's getFeedbackData is called on it right
        // away.
        mFeedbackData = new FeedbackData(1);
        mListener.getFeedbackData(mFeedbackData);
    }

    @Override
    public void onDetach() {
        mListener.setCallback(null); // Set activity callback reference to null.
        // The host's reference is cleared first, while mListener is still non-null; the handlers
        // below that check mListener for null then skip their host calls.
        mListener = null;

        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container. The view is kept in mRootView because the
        // delayed runnable and showContentWarning look views up from it later.
        mRootView = inflater.inflate(R.layout.fragment_feedback_member, container, false);

        // initToolBar
        mRootView.findViewById(R.id.rl_toolbar).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // Moving focus to the selected-subject text fires its focus listener,
                        // which underlines the subject field, before the host opens the subject
                        // list.
                        mTvSubjectSelected.requestFocus();
                        try {
                            if (mListener != null) {
                                mListener.hideSoftKeyboard();
                                mListener.onShowSubjectList();
                            }
                            // The keyboard is also hidden directly through the system input
                            // service. If getActivity() returns null because the fragment is
                            // detached, the NullPointerException is logged and not rethrown.
                            InputMethodManager imm = (InputMethodManager) getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            CrashlyticsTraceHelper.logException(e);
                        }
                    }
                });
        mRootView.findViewById(R.id.fl_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFeedbackPressBack();
            }
        });

        // initFeedbackContent
        mTvSubject = mRootView.findViewById(R.id.tv_subject);
        mTvSubjectSelected = mRootView.findViewById(R.id.tv_select_subject);
        mVUnderlineSubject = mRootView.findViewById(R.id.v_underline_subject);
        // The subject underline follows focus and is drawn by the host through setUnderline.
        mTvSubjectSelected.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "TvSubjectSelected on FocusChange: " + hasFocus);
                if (mListener != null)
                    mListener.setUnderline(mVUnderlineSubject, hasFocus, false);
            }
        });

        mBtnSend = mRootView.findViewById(R.id.btn_send);
        // Starts disabled; only validateCompulsoryFields enables it, once both empty flags are
        // false.
        mBtnSend.setEnabled(false);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEnabled = false;
                // The 20-character minimum is checked on a copy with newlines removed and outer
                // whitespace trimmed. For example, "Hello\nworld" becomes "Helloworld", 10
                // characters, so the warning is shown and nothing is sent.
                if (mEdContent.length() > 0) {
                    String content = mEdContent.getText().toString().replace("\n", "").trim();
                    if (content.length() < 20) {
                        showContentWarning(true);
                    }
                    if (content.length() >= 20) {
                        isEnabled = true;
                    }
                }
                isEnabled |= (mListener == null);

                if (isEnabled && mListener != null) {
                    mListener.hideSoftKeyboard();

                    // A fresh FeedbackData is built rather than reusing mFeedbackData. The content
                    // passed on is the raw text, with its line breaks and spaces kept.
                    FeedbackData fd = new FeedbackData(1);
                    fd.subjectName = mTvSubjectSelected.getText().toString();
                    fd.content = mEdContent.getText().toString();
                    Log.d(TAG, "onClick_Send: fd.content = " + fd.content);

                    mListener.sendEmail(fd);
                }
            }
        });

        mTvFeedbackContent = mRootView.findViewById(R.id.tv_feedback_content);
        mEdContent = mRootView.findViewById(R.id.ed_feedback_content);
        // All three callbacks run the same refresh. beforeTextChanged sees the text before the
        // edit, so the final state comes from the later two. Any edit hides the length warning. A
        // NullPointerException in these callbacks is swallowed without logging.
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String content = mEdContent.getText().toString();

                    // Update UI when the content changes
                    mIsEmptyContent = content.trim().isEmpty();
                    validateCompulsoryFields();
                    showContentWarning(false);
                    updateUI_FieldStyle(mTvFeedbackContent, mIsEmptyContent);
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String content = mEdContent.getText().toString();

                    // Update UI when the content changes
                    mIsEmptyContent = content.trim().isEmpty();
                    validateCompulsoryFields();
                    showContentWarning(false);
                    updateUI_FieldStyle(mTvFeedbackContent, mIsEmptyContent);
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String content = mEdContent.getText().toString();

                    // Update UI when the content changes
                    mIsEmptyContent = content.trim().isEmpty();
                    validateCompulsoryFields();
                    showContentWarning(false);
                    updateUI_FieldStyle(mTvFeedbackContent, mIsEmptyContent);
                } catch (NullPointerException e) {
                }
            }
        });

        // hide Keyboard when specific items on UI get focus.
        ((LinearLayout) mRootView.findViewById(R.id.ll_greeting_group))
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (hasFocus && mListener != null) {
                                mListener.hideSoftKeyboard();
                            }
                        } catch (Exception e) {
                            CrashlyticsTraceHelper.e(TAG, "llGreeting:onFocusChange: Exception:%s",
                                    e.getMessage());
                            CrashlyticsTraceHelper.logException(e);
                        }
                    }
                });

        ((FrameLayout) mRootView.findViewById(R.id.fl_subject_title_group)).setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (hasFocus && mListener != null) {
                                mListener.hideSoftKeyboard();
                            }
                        } catch (Exception e) {
                            CrashlyticsTraceHelper.e(TAG, "flSubjectContent:onFocusChange: Exception:%s",
                                    e.getMessage());
                            CrashlyticsTraceHelper.logException(e);
                        }
                    }
                });

        mRootView.findViewById(R.id.rl_subject_content_group).setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (hasFocus && mListener != null) {
                                mListener.hideSoftKeyboard();
                            }
                        } catch (Exception e) {
                            CrashlyticsTraceHelper.e(TAG, "rlGroupSubjectContent:onFocusChange: Exception:%s",
                                    e.getMessage());
                            CrashlyticsTraceHelper.logException(e);
                        }
                    }
                });

        // The Handler uses the looper of the thread running onCreateView, so this runs about 10 ms
        // later, after the view has been returned. The NullPointerException catch guards a missing
        // view or missing data.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // get UI references.
                    TextView tvGreeting = mRootView.findViewById(R.id.tv_greeting);
                    TextView tvMemberEmail = mRootView.findViewById(R.id.tv_member_email);

                    // fill in from the feedback data.
                    if (mFeedbackData != null) {
                        tvGreeting.setText(getString(R.string.greeting_format_short, mFeedbackData.user));
                        tvMemberEmail.setText(mFeedbackData.email);
                    }

                    // Resets the subject to empty: the text is cleared, the underline removed, the
                    // send button disabled and the empty styles applied.
                    updateUI_Subject(null);
                } catch (NullPointerException e) {
                    CrashlyticsTraceHelper.logException(e);
                }
            }
        }, 10);

        FontHelper.setRobotoRegularBoldFont((TextView) mRootView.findViewById(R.id.tv_feedback_toolbar_text));
        FontHelper.setRobotoRegularBoldFont((Button) mRootView.findViewById(R.id.btn_send));

        // apply custom font
        FontHelper.setRobotoRegularFont((TextView) mRootView.findViewById(R.id.tv_greeting));
        FontHelper.setRobotoRegularFont((TextView) mRootView.findViewById(R.id.tv_member_email));
        FontHelper.setRobotoRegularFont((TextView) mRootView.findViewById(R.id.tv_subject));
        FontHelper.setRobotoRegularFont((TextView) mRootView.findViewById(R.id.tv_select_subject));
        FontHelper.setRobotoRegularFont((TextView) mRootView.findViewById(R.id.tv_feedback_content));
        FontHelper.setRobotoRegularFont((EditText) mRootView.findViewById(R.id.ed_feedback_content));

        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The mTvSubjectSelected check skips the update when setUserVisibleHint arrives before
        // onCreateView has built the views.
        if (isVisibleToUser && mListener != null && mTvSubjectSelected != null) {
            updateUI_Subject(mListener.getSelectedSubject());
        }
        Log.d(TAG, "setUserVisibleHint: ");
    }

    /**
     * A null subject clears the field. For a non-null subject, emptiness comes from the displayed
     * text length, so a subject with an empty name still counts as empty, although the underline
     * is drawn as active.
     */
    private void updateUI_Subject(FeedbackSubject fs) {
        if (fs != null) {
            mTvSubjectSelected.setText(fs.name);
            mIsEmptySubject = mTvSubjectSelected.length() == 0;
            mListener.setUnderline(mVUnderlineSubject, true, false);
        } else {
            mTvSubjectSelected.setText("");
            mIsEmptySubject = true;
            mListener.setUnderline(mVUnderlineSubject, false, false);
        }
        validateCompulsoryFields();

        // The subject label and the selected-subject text each get their own pair of styles,
        // chosen by the same flag.
        updateUI_FieldStyle(mTvSubject, mIsEmptySubject);

        // the selected subject uses its own pair of text styles
        try {
            if (mListener != null) {
                if (mIsEmptySubject) {
                    mListener.updateTextViewStyle(mTvSubjectSelected, R.style.feedbackSubjectSelectedEmpty);
                } else {
                    mListener.updateTextViewStyle(mTvSubjectSelected, R.style.feedbackSubjectSelected);
                }
            }
        } catch (NullPointerException e) {
            CrashlyticsTraceHelper.logException(e);
        }
    }

    /**
     * do/while(false) lets break skip the disable call. The method returns true and enables the
     * button only when both flags are false; otherwise it disables the button and returns false.
     * For example, a subject chosen with content "   " returns false. An exception is logged and
     * false is returned.
     */
    public final boolean validateCompulsoryFields() {
        boolean retVal = false;
        do {
            try {
                if (!mIsEmptySubject) {
                    if (!mIsEmptyContent) {
                        Log.d(TAG, "validateCompulsoryFields: update sendButton true");
                        updateUI_SendBtn(true);
                        retVal = true;
                        break;
                    }
                }
                updateUI_SendBtn(false);
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
            }
        } while (false);

        return retVal;
    }

    private void showContentWarning(boolean isShow) {
        // get UI references.
        TextView tvContentWarning = mRootView.findViewById(R.id.tv_content_warning);

        if (isShow) {
            // show warning
            tvContentWarning.setVisibility(View.VISIBLE);

            // scroll up
            ScrollView sView = mRootView.findViewById(R.id.sv_feedback_member);
            // Scrolls to the warning's y position within its parent view.
            sView.scrollTo(0, (int) tvContentWarning.getY());
        } else {
            // INVISIBLE rather than GONE keeps the warning's space in the layout, so showing it
            // does not shift the fields below.
            tvContentWarning.setVisibility(View.INVISIBLE);
        }
    }

    private void updateUI_SendBtn(boolean toEnabled) {
        // setEnabled is called only when the state actually changes.
        if (toEnabled != mBtnSend.isEnabled()) {
            mBtnSend.setEnabled(toEnabled);
        }
    }

    /**
     * Empty fields get the title style and filled fields the text style. Without a host, nothing
     * changes.
     */
    private void updateUI_FieldStyle(TextView tv, boolean isEmptyValue) {
        try {
            if (mListener != null) {
                if (isEmptyValue) {
                    mListener.updateTextViewStyle(tv, R.style.feedbackProfileFieldTitle);
                } else {
                    mListener.updateTextViewStyle(tv, R.style.feedbackProfileFieldText);
                }
            }
        } catch (NullPointerException e) {
            CrashlyticsTraceHelper.logException(e);
        }
    }
}

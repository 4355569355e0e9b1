/*
 * A visitor feedback form that collects a sender name, an email, a subject picked through the host
 * and free-text content, then passes them to the host as a FeedbackData. Text watchers keep one
 * emptiness flag per field and call validateCompulsoryFields, which enables the send button only
 * when every flag is false. Pressing send runs the stricter validate check (email pattern, content
 * length) before anything is handed to the host. The host activity must implement
 * FeedbackFragmentCallback: onAttach registers this fragment with it and onDetach clears it.
 * Between those calls the host also supplies the selected subject, hides the keyboard and styles
 * labels and underlines.
 */
package my.lorlelin.app.feedback;

import android.content.Context;
import android.os.Bundle;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.lorlelin.app.R;
import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.feedback.data.FeedbackSubject;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;

/**
 * Implements FeedbackActivityCallback so the host can call back into the form; onAttach registers
 * the instance through setCallback.
 */
public class FeedbackVisitorFragment extends Fragment implements FeedbackActivityCallback {

  private static final String TAG = FeedbackVisitorFragment.class.getSimpleName();
  private TextView mTvSubject;
  private TextView mTvSubjectSelected;
  private TextView mTvSender;
  private EditText mEdSenderName;
  private TextView mTvEmail;
  private EditText mEdEmail;
  private TextView mTvFeedbackContent;
  private Button mBtnSend;
  private EditText mEdContent;
  private View mRootView;
  private FeedbackFragmentCallback mListener;
  private View mVUnderlineSender;
  private View mVUnderlineSubject;
  private View mVUnderlineEmail;

  /**
   * The four emptiness flags start true, so the send button stays disabled until each field has
   * been filled; mIsEmptySubject changes only in setUserVisibleHint.
   */
  private boolean mIsEmptySenderName = true;
  private boolean mIsEmptyEmail = true;
  private boolean mIsEmptySubject = true;
  private boolean mIsEmptyContent = true;
  /**
   * Set by showEmailWarning and passed to setUnderline, so the email underline keeps the
   * failed-check state when focus returns to the field.
   */
  private boolean mIsEmailInvalid;

  public static FeedbackVisitorFragment newInstance() {
    return new FeedbackVisitorFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment manager adds the returned view to the
    // container itself.
    mRootView = inflater.inflate(R.layout.feedback_sell_content_layout, container, false);

    //set onClickListener for GroupSubject Layout
    mRootView.findViewById(R.id.rl_groupSubject).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mTvSubjectSelected.requestFocus();
        try {
          if (mListener != null) {
            mListener.hideSoftKeyboard();
            mListener.onShowSubjectList();
          }
          InputMethodManager imm =
              (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);//hideSoftKeyboard
        } catch (NullPointerException e) {
          CrashlyticsTraceHelper.logException(e);
        }
      }
    });

    ((FrameLayout) mRootView.findViewById(R.id.fl_back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mListener.onFeedbackPressBack();
      }
    });
    mTvSubject = (TextView) mRootView.findViewById(R.id.tv_groupSubject);
    mTvSubjectSelected = (TextView) mRootView.findViewById(R.id.tv_groupSubject_selected);
    mVUnderlineSubject = mRootView.findViewById(R.id.v_underline_subject);
    // Passes false where the email field passes mIsEmailInvalid, so the subject underline never
    // takes the invalid state.
    mTvSubjectSelected.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "TvSubjectSelected on FocusChange: " + hasFocus);
        if (mListener != null) {
          mListener.setUnderline(mVUnderlineSubject, hasFocus,false);
        }
      }
    });

    mTvSender = (TextView) mRootView.findViewById(R.id.tv_sender);
    mVUnderlineSender = mRootView.findViewById(R.id.v_underline_sender);
    mEdSenderName = (EditText) mRootView.findViewById(R.id.ed_sender);
    // All three callbacks recompute the flag, but beforeTextChanged reads the text as it was
    // before the edit. The later callbacks decide the final state: typing the first character
    // gives empty=true before, then false in onTextChanged and afterTextChanged.
    mEdSenderName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mIsEmptySenderName = mEdSenderName.getText().length() <= 0;
        validateCompulsoryFields();
        updateFieldStyle(mTvSender, mIsEmptySenderName);
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mIsEmptySenderName = mEdSenderName.getText().length() <= 0;
        validateCompulsoryFields();
        updateFieldStyle(mTvSender, mIsEmptySenderName);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mIsEmptySenderName = mEdSenderName.getText().length() <= 0;
        validateCompulsoryFields();
        updateFieldStyle(mTvSender, mIsEmptySenderName);
      }
    });
    // Gaining focus here shows the sender underline and hides the subject underline; losing focus
    // reverses both.
    mEdSenderName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "mEdSenderName:onFocusChange: hasFocus:" + hasFocus);
        if (mListener != null) {
          mListener.setUnderline(mVUnderlineSender, hasFocus,false);
          mListener.setUnderline(mVUnderlineSubject, !hasFocus,false);
        }
      }
    });

    mTvEmail = (TextView) mRootView.findViewById(R.id.tv_email);
    mEdEmail = (EditText) mRootView.findViewById(R.id.ed_email);
    mVUnderlineEmail = mRootView.findViewById(R.id.v_underline_email);
    // Uses the raw length, so whitespace-only input counts as filled. onTextChanged also hides the
    // email warning, which resets mIsEmailInvalid after any edit that follows a failed send.
    mEdEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mIsEmptyEmail = mEdEmail.getText().length() <= 0;
        validateCompulsoryFields();
        updateFieldStyle(mTvEmail, mIsEmptyEmail);
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mIsEmptyEmail = mEdEmail.getText().length() <= 0;
        validateCompulsoryFields();
        showEmailWarning(false);
        updateFieldStyle(mTvEmail, mIsEmptyEmail);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        mIsEmptyEmail = mEdEmail.getText().length() <= 0;
        validateCompulsoryFields();
        updateFieldStyle(mTvEmail, mIsEmptyEmail);
      }
    });
    // Passes the current invalid flag so an email that failed validation keeps its invalid
    // underline while focused.
    mEdEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "mEdEmail:onFocusChange: hasFocus:" + hasFocus);
        if (mListener != null) {
          mListener.setUnderline(mVUnderlineEmail, hasFocus, mIsEmailInvalid);
          mListener.setUnderline(mVUnderlineSubject, !hasFocus, false);
        }
      }
    });

    mBtnSend = (Button)mRootView.findViewById(R.id.btn_send);
    // Starts disabled because all emptiness flags start true.
    mBtnSend.setEnabled(false);
    mBtnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // An enabled button only means that no field is empty; validate can still refuse a badly
        // formed email or content that is too short.
        if (validate()){
          if (mListener != null){
            try {
              mListener.hideSoftKeyboard();
              FeedbackData fd = new FeedbackData(0);
              fd.subjectName = mTvSubjectSelected.getText().toString();
              fd.content = mEdContent.getText().toString();
              fd.user = mEdSenderName.getText().toString();
              fd.email = mEdEmail.getText().toString();
              Log.d(TAG, "onClick_Send: fd.content = " + fd.content);
              mListener.sendEmail(fd);
            } catch (NullPointerException e){
              CrashlyticsTraceHelper.logException(e);
            }
          }
        }
      }
    });

    mTvFeedbackContent = (TextView) mRootView.findViewById(R.id.tv_content);
    mEdContent = (EditText) mRootView.findViewById(R.id.ed_content);
    // Unlike the sender and email fields, content is trimmed before the empty check, so "   "
    // keeps send disabled. Every callback also hides the content warning.
    mEdContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
          String realContent = mEdContent.getText().toString();
          mIsEmptyContent = realContent.trim().isEmpty();
          validateCompulsoryFields();
          showContentWarning(false);
          updateFieldStyle(mTvFeedbackContent, mIsEmptyContent);
        } catch (NullPointerException e){
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
          String realContent = mEdContent.getText().toString();
          mIsEmptyContent = realContent.trim().isEmpty();
          validateCompulsoryFields();
          showContentWarning(false);
          updateFieldStyle(mTvFeedbackContent, mIsEmptyContent);
        } catch (NullPointerException e){
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        try {
          String realContent = mEdContent.getText().toString();
          mIsEmptyContent = realContent.trim().isEmpty();
          validateCompulsoryFields();
          showContentWarning(false);
          updateFieldStyle(mTvFeedbackContent,mIsEmptyContent);
        } catch (NullPointerException e){
        }
      }
    });

    LinearLayout llGroupVisitorInfo = (LinearLayout) mRootView.findViewById(R.id.ll_groupVisitorInfo);
    // Only gaining focus matters: the host hides the keyboard, and losing focus is ignored.
    llGroupVisitorInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        Log.d(TAG, "llGroupVisitorInfo:onFocusChange: " + b);
        if (!b) return;
        try {
          if (mListener != null) mListener.hideSoftKeyboard();
        } catch (Exception e) {
          CrashlyticsTraceHelper.e(TAG,"llGroupVisitorInfo:onFocusChange: Exception:%s", e.getMessage());
        }
      }
    });

    // Same rule as the visitor-info group: the keyboard is hidden only when the subject content
    // area gains focus.
    mRootView.findViewById(R.id.rl_groupSubjectContent).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        try {
          if (!b) return;
          if (mListener != null) mListener.hideSoftKeyboard();
        } catch (Exception e) {
          CrashlyticsTraceHelper.e(TAG, "rlGroupSubjectContent:onFocusChange: Exception:%s", e.getMessage());
          CrashlyticsTraceHelper.logException(e);
        }
      }
    });

    FontHelper.setRobotoRegularBoldFont((TextView)mRootView.findViewById(R.id.tv_feedback_content_layout_title));
    FontHelper.setRobotoRegularBoldFont((Button)mRootView.findViewById(R.id.btn_send));
    FontHelper.setRobotoRegularFont((TextView)mRootView.findViewById(R.id.tv_sender));
    FontHelper.setRobotoRegularFont((TextView)mRootView.findViewById(R.id.tv_email));
    FontHelper.setRobotoRegularFont((TextView)mRootView.findViewById(R.id.tv_groupSubject));
    FontHelper.setRobotoRegularFont((TextView)mRootView.findViewById(R.id.tv_groupSubject_selected));
    FontHelper.setRobotoRegularFont((TextView)mRootView.findViewById(R.id.tv_content));
    FontHelper.setRobotoRegularFont((EditText)mRootView.findViewById(R.id.ed_sender));
    FontHelper.setRobotoRegularFont((EditText)mRootView.findViewById(R.id.ed_email));
    FontHelper.setRobotoRegularFont((EditText)mRootView.findViewById(R.id.ed_content));
    return mRootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement FeedbackFragmentCallback or attaching fails with a RuntimeException;
    // on success the host gets this fragment as its callback.
    if (context instanceof FeedbackFragmentCallback) {
      mListener = (FeedbackFragmentCallback) context;
      mListener.setCallback(FeedbackVisitorFragment.this);
    } else {
      // This makes sure that the container activity has implemented
      // the callback interface. If not, it throws an exception
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    // After this, handlers that check mListener skip every host call.
    mListener.setCallback(null);
    mListener = null;
    super.onDetach();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Runs only when the fragment is shown, attached and its views exist; a hint set before
    // onCreateView changes nothing here.
    if (isVisibleToUser && mListener != null && mTvSubjectSelected != null) {
      FeedbackSubject selectedSubject = mListener.getSelectedSubject();
      if (selectedSubject != null) {
        mTvSubjectSelected.setText(selectedSubject.name);
        // A subject whose name is an empty string still counts as no subject.
        mIsEmptySubject = mTvSubjectSelected.length() == 0;
        mListener.setUnderline(mVUnderlineSubject, true,false);

      } else {
        mTvSubjectSelected.setText("");
        mIsEmptySubject = true;
      }
      // Recomputes the send button and the subject label style after the subject flag changes.
      validateCompulsoryFields();
      updateFieldStyle(mTvSubject, mIsEmptySubject);
      // the selected subject text uses its own pair of styles
      try {
        if (mListener != null) {
          // The selected-subject text uses its own pair of styles, chosen by the same emptiness
          // flag.
          if (mIsEmptySubject) {
            mListener.updateTextViewStyle(mTvSubjectSelected, R.style.feedbackSubjectSelectedEmpty);
          } else {
            mListener.updateTextViewStyle(mTvSubjectSelected, R.style.feedbackSubjectSelected);
          }
        }
      } catch (NullPointerException e){
        CrashlyticsTraceHelper.logException(e);
      }
    }
    Log.d(TAG, "setUserVisibleHint: ");
  }

  /**
   * Validate Compulsory Fields of Feedback form.
   * @return true if all compulsory fields are valid, otherwise false.
   */
  public final boolean validateCompulsoryFields() {
    try {
      if (mIsEmptySenderName) {
        updateUI_SendBtn(false);
        return false;
      }
      if (mIsEmptyEmail) {
        updateUI_SendBtn(false);
        return false;
      }
      if (mIsEmptySubject) {
        updateUI_SendBtn(false);
        return false;
      }
      if (mIsEmptyContent) {
        updateUI_SendBtn(false);
        return false;
      }
      updateUI_SendBtn(true);
    } catch (Exception e){
      CrashlyticsTraceHelper.logException(e);
      return false;
    }
    return true;
  }

  /**
   * @return false if email is invalid or content < 20 characters
   */
  private boolean validate() {
    boolean result = true;
    String emailText = mEdEmail.getText().toString().trim();
    Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    Matcher matcher = pattern.matcher(emailText);
    if (!matcher.matches()) {
      showEmailWarning(true);
      return false;
    }

    String content = "";
    if (mEdContent.length() > 0) {
      content = mEdContent.getText().toString();
      content = content.replace("\n", "");
      content = content.trim();
      if (content.length() < 20) {
        showContentWarning(true);
      }
    } else {
      result = false;
    }

    if (content.length() < 20) result = false;
    return result;
  }

  private void updateUI_SendBtn(boolean isEnabled) {
    // Skips setEnabled when the state is unchanged, since the watchers call this several times per
    // keystroke.
    if (isEnabled == mBtnSend.isEnabled()) return;
    mBtnSend.setEnabled(isEnabled);
  }

  /**
   * INVISIBLE keeps the warning's space in the layout; the email warning uses GONE instead and
   * collapses it.
   */
  private void showContentWarning(boolean show) {
    final TextView tvContentWarn = (TextView) mRootView.findViewById(R.id.tv_content_warn);
    if (show) {
      tvContentWarn.setVisibility(View.VISIBLE);
      final ScrollView sv = (ScrollView) mRootView.findViewById(R.id.sv_content);
      // Scrolls the content scroll view to the warning's y position so the message is in view.
      sv.scrollTo(0, (int) tvContentWarn.getY());
    } else {
      tvContentWarn.setVisibility(View.INVISIBLE);
    }
  }

  private void showEmailWarning(boolean show) {
    // Set before the try, so the flag is updated even if a view lookup below throws.
    mIsEmailInvalid = show;
    try{
    final TextView tvEmailWarn = (TextView) mRootView.findViewById(R.id.tv_email_warn);
    final TextView tvEmail = (TextView) mRootView.findViewById(R.id.tv_email);
    if (show) {
      tvEmailWarn.setVisibility(View.VISIBLE);
      final ScrollView sv = (ScrollView) mRootView.findViewById(R.id.sv_content);
      // Scrolls to the email label, then sets the email underline with focus false and the invalid
      // flag true.
      sv.scrollTo(0, (int) tvEmail.getY());
      tvEmail.requestFocus();
      mListener.setUnderline(mVUnderlineEmail, false, mIsEmailInvalid);
    } else {
      // Hiding the warning restores the focused, valid email underline when a host is attached.
      tvEmailWarn.setVisibility(View.GONE);
      if (mListener != null) {
        mListener.setUnderline(mVUnderlineEmail, true, false);
      }
    }
  } catch (NullPointerException e){
      CrashlyticsTraceHelper.logException(e);
    }
  }

  /**
   * An empty field's label gets the field-title style and a filled one the field-text style; no
   * host means no style change.
   */
  private void updateFieldStyle(TextView textView, boolean isEmptyField){
    try {
      if (mListener != null) {
        if (isEmptyField) {
          mListener.updateTextViewStyle(textView, R.style.feedbackProfileFieldTitle);
        } else {
          mListener.updateTextViewStyle(textView, R.style.feedbackProfileFieldText);
        }
      }
    } catch (NullPointerException e){
      CrashlyticsTraceHelper.logException(e);
    }
  }
}

/*
 * Shows and edits the signed-in user's profile (name, address, birthday, gender and avatar), with
 * the email shown read-only. The injected user is copied into editedUser. Edits from the text
 * watchers, the gender buttons and the date picker all go into that copy, and the view model then
 * compares it with the original to enable or disable the submit control. Loading state, errors and
 * load or update results arrive through LiveData streams observed in setupListeners. Profile
 * completion flows run through the injected launcher, whose outcomes come back in onActivityResult
 * and the callback methods.
 */
package com.obbeza.presto.deals.ui.account.settings.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.completeprofile.CompleteProfileLauncher;
import app.binding.ActivityProfileBinding;
import app.livedata.LiveDataBus;
import app.user.User;

import com.obbeza.presto.deals.ui.account.UserProfileResponse;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class ProfileActivity extends ProfileBaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher, CompleteProfileLauncher.CompleteProfileCallback {
  private ActivityProfileBinding binding;
  /**
   * Injected before the body of onCreate runs; it is the unedited baseline that edits are compared
   * against, and initView reads it immediately.
   */
  User user;
  private ProfileViewModel viewModel;
  private DatePickerDialog datePickerDialog;
  /**
   * Working copy that receives every edit; created in setupListeners as a copy of user.
   */
  private User editedUser;
  AppToast toast;
  CompleteProfileLauncher completeProfileTool;

  private void refreshEditedState() {
    // Submit stays enabled only while the view model reports that the copy differs from the
    // original.
    boolean enabled = viewModel.isProfileEdited(user, editedUser);
    setSubmitEnabled(enabled);
  }

  /**
   * Ignores the response argument and redisplays the email from the injected user; submit is
   * disabled so each load starts with nothing to send.
   */
  private void onProfileDetailsLoaded(UserProfileResponse profile) {
    updateEmailDisplay();
    setSubmitEnabled(false);
  }

  private void hideProgress() {
    dismissPWProgressDialog();
  }

  private void registerEventListeners() {
    // Rebinds the user whenever key 11 is published on the bus; the subscription is tied to this
    // activity's lifecycle.
    LiveDataBus.subscribe(11, this, this::onAvatarUpdated);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before initView and setupListeners touch its views.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
    initView();
    setupListeners();
    registerEventListeners();
  }

  private void setupListeners() {
    binding.passwordInput.addTextChangedListener(this);
    binding.textInput.addTextChangedListener(this);
    binding.avatarView.setOnClickListener(this::onAvatarClick);
    binding.avatarImage.setOnClickListener(this::onAvatarClick);
    binding.nameText.setOnClickListener(this::onAddMobileClick);
    binding.saveButton.setOnClickListener(this::onGenderClick);
    binding.actionButton.setOnClickListener(this::onGenderClick);
    binding.labelText.setOnClickListener(this::onBirthdayClick);
    binding.cancelButton.setOnClickListener(this::onUpdateProfileClick);
    // viewModel and editedUser must be set before selectGender, because it writes to editedUser
    // and then calls refreshEditedState, which queries the view model.
    viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    viewModel.setGender(user.getGender());
    editedUser = user.copy();
    selectGender(user.getGender());
    ProfileViewModel.Events events = viewModel.getEvents();
    events.getErrorEventStream().observe(this, (PrestoNetworkError error) -> onNetworkError(error));
    events.getLoadingLive().observe(this, (Boolean isLoading) -> onLoadingChanged(isLoading));
    events.getProfileDetailsSuccess().observe(this, (UserProfileResponse profile) -> onProfileDetailsLoaded(profile));
    events.getUpdateProfileSuccess().observe(this, (UserProfileResponse profile) -> onProfileUpdated(profile));
    // Starts the details request; its result reaches onProfileDetailsLoaded through the stream
    // observed just above, so the observers are attached first.
    viewModel.getUserProfileDetails(this);
    // Passes this activity, which implements the launcher's callback interface, and requests the
    // email setup type.
    completeProfileTool.checkAndLaunchCompleteProfileFlow(this, this, this, null, CompleteProfileSetupType.SETUP_EMAIL);
  }

  private void onAvatarUpdated(Object data) {
    // The bus payload is unused; the avatar path is read from the injected user, so setting the
    // model again refreshes the bound views.
    Logger.i("avatar", user.getAvatarPath());
    binding.setUserModel(user);
  }

  private void initView() {
    initToolBarData(binding.viewModel, true, R.string.profile_title);
    setToolBarIcon(binding.viewModel, R.drawable.ic_arrow_back_ios_white_24dp, true);
    Logger.i("user", user.toString());
    // Verified users get the header layout and a bold 16-size status text instead of the content
    // layout, label text and divider; unverified users get the reverse.
    if (user.isVerified()) {
      binding.statusText.setVisibility(View.VISIBLE);
      binding.iconImage.setVisibility(View.VISIBLE);
      binding.contentLayout.setVisibility(View.GONE);
      binding.headerLayout.setVisibility(View.VISIBLE);
      binding.labelText.setVisibility(View.GONE);
      binding.divider.setVisibility(View.GONE);
      binding.titleText.setVisibility(View.VISIBLE);
      binding.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_16));
      binding.statusText.setTypeface(binding.statusText.getTypeface(), Typeface.BOLD);
    } else {
      binding.statusText.setVisibility(View.GONE);
      binding.iconImage.setVisibility(View.GONE);
      binding.contentLayout.setVisibility(View.VISIBLE);
      binding.headerLayout.setVisibility(View.GONE);
      binding.labelText.setVisibility(View.VISIBLE);
      binding.divider.setVisibility(View.VISIBLE);
      binding.titleText.setVisibility(View.GONE);
    }
    updateEmailDisplay();
    binding.setUserModel(user);
  }

  private void onUpdateDialogDismissed(DialogInterface dialog, int which) {
    finish();
    setSubmitEnabled(false);
  }

  private void onNetworkError(PrestoNetworkError error) {
    // Code 2029 gets a dialog titled with the email-verification string; every other code only
    // shows a toast with the message.
    if (2029 == error.getCode()) {
      showAlertDialog(this, R.string.profile_email_verification, error.getMessage());
    } else {
      toast.setTextAndShow(error.getMessage());
    }
  }

  private void onAddMobileClick(View view) {
    completeProfileTool.checkAndLaunchAddMobileActivity(this, this);
  }

  private void onAvatarClick(View view) {
    startActivity(new Intent(this, ProfileUpdateAvatarActivity.class));
  }

  private void onGenderClick(View view) {
    // saveButton selects "M" and actionButton selects "F"; any other view is ignored.
    if (view == binding.saveButton) {
      selectGender("M");
    } else if (view == binding.actionButton) {
      selectGender("F");
    }
  }

  private void onLoadingChanged(boolean isLoading) {
    if (isLoading) {
      showProgress();
    } else {
      hideProgress();
    }
  }

  private void onBirthdayClick(View view) {
    // The dialog is built once and reused across clicks.
    if (datePickerDialog == null) {
      datePickerDialog = DatePickerDialog.newInstance(this);
      datePickerDialog.setThemeDark(false);
    }
    // If the fragment is already attached, showing it again would duplicate it, so the tap is
    // ignored.
    if (datePickerDialog.isAdded()) {
      return;
    }
    // Each opening starts at today's date, and setMaxDate keeps future dates unselectable.
    Calendar now = Calendar.getInstance();
    datePickerDialog.initialize(this, now.get(Calendar.YEAR),
        now.get(Calendar.MONTH),
        now.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.setMaxDate(now);
    datePickerDialog.show(getSupportFragmentManager(), "datePickerDialog");
  }

  private void updateEmailDisplay() {
    String email = user.getEmail();
    // A null or empty email shows the dash string instead.
    String emailText = TextUtils.isEmpty(email) ? getString(R.string.dash) : user.getEmail();
    binding.valueText.setText(emailText);
  }

  /**
   * 1、If gender is empty, clear it in the editor values and stop 2、if gender
   * equals "M", highlight the male button and icon and save it in the editor
   * values 3、if gender equals "F", highlight the female button and icon and
   * save it in the editor values. Unless gender was empty, the submit state is
   * refreshed afterwards.
   */
  private void selectGender(String gender) {
    if (TextUtils.isEmpty(gender)) {
      editedUser.setGender("");
      return;
    } else if (gender.equals("M")) {
      editedUser.setGender("M");
      binding.saveButton.setBackgroundResource(R.drawable.btn_red_stroke);
      binding.saveButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
      binding.actionButton.setBackgroundResource(R.drawable.btn_grey_stroke);
      binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.charcoal_80));
      binding.hintText.setVisibility(View.VISIBLE);
      binding.subtitleText.setVisibility(View.GONE);
    } else if (gender.equals("F")) {
      editedUser.setGender("F");
      binding.saveButton.setBackgroundResource(R.drawable.btn_grey_stroke);
      binding.saveButton.setTextColor(ContextCompat.getColor(this, R.color.charcoal_80));
      binding.actionButton.setBackgroundResource(R.drawable.btn_red_stroke);
      binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
      binding.hintText.setVisibility(View.GONE);
      binding.subtitleText.setVisibility(View.VISIBLE);
    }
    // Any non-empty value reaches this line, including one other than "M" or "F", which refreshes
    // the submit state without restyling the buttons.
    refreshEditedState();
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based, so March arrives as 2 and is written as 3; the day/month/year
    // text is shown here and the same string is stored as the birthday.
    binding.labelText.setText(AppUtils2.getFullNumber("" + dayOfMonth) + '/' + AppUtils2.getFullNumber("" + (monthOfYear + 1)) + '/' + year);
    binding.labelText.setTextColor(ContextCompat.getColor(this, R.color.puc_gray_body));
    editedUser.setBirthday(AppUtils2.getFullNumber("" + dayOfMonth) + '/' + AppUtils2.getFullNumber("" + (monthOfYear + 1)) + '/' + year);
    refreshEditedState();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Each change in either watched field re-reads all three values from the views, including the
    // birthday from labelText, so the copy mirrors what the screen shows.
    editedUser.setConsumerName(binding.passwordInput.getText().toString().trim());
    editedUser.setBirthday(binding.labelText.getText().toString().trim());
    editedUser.setAddress(binding.textInput.getText().toString().trim());
    refreshEditedState();
  }

  private void setSubmitEnabled(boolean enabled) {
    // cancelButton acts as the submit control here; its click runs onUpdateProfileClick.
    binding.cancelButton.setEnabled(enabled);
  }

  private void showProgress() {
    showPWProgressDialog();
  }

  private void showMessageDialog(int titleId, String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(titleId);
    builder.setMessage(AppUtils2.getHtmlSpanned(message));
    // Tapping done closes the activity.
    builder.setPositiveButton(R.string.dialog_done, (dialog, which) -> onUpdateDialogDismissed(dialog, which));
    Dialog dialog = builder.create();
    // Requested before show, since window features cannot be changed once content is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
  }

  private void onProfileUpdated(UserProfileResponse profile) {
    // Publishes key 10 with an empty payload so bus subscribers elsewhere can react, before the
    // success dialog appears.
    LiveDataBus.publish(10, "");
    showMessageDialog(R.string.profile_updated_title, getString(R.string.profile_update_success));
  }

  @Override
  protected void navigationClick() {
    super.navigationClick();
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every result so the launcher can evaluate the flows it started from this activity.
    completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCompleteProfileFailure(CompleteProfileSetupType type) {
    // Only a failed mobile-number setup shows a message; other types fail silently.
    if (type == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
      toast.setLongToastText(R.string.failed_to_add_mobile);
    }
  }

  @Override
  public void onCompleteProfileSuccess() {
    // Reloads the profile so newly completed details reach the screen through
    // onProfileDetailsLoaded.
    viewModel.getUserProfileDetails(this);
  }

  public void onUpdateProfileClick(View view) {
    // Without a login token the click does nothing.
    if (TextUtils.isEmpty(user.getLoginToken())) {
      return;
    }
    // The trimmed name must be 6 to 50 characters inclusive: "Alex" (4) shows the tip, while
    // "Alexander" (9) is sent.
    if (editedUser.getConsumerName().length() >= 6 &&
        editedUser.getConsumerName().length() <= 50) {
      viewModel.updateProfile(this, editedUser);
    } else {
      toast.setTextAndShow(R.string.regist_nickname_wrong_tip);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}
}

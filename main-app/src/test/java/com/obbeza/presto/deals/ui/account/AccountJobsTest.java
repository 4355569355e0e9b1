/*
 * Exercises the app's account tab, profile, settings, credential-change screens and
 * complete-profile checklist under Robolectric, against a local BackendServer that is started once
 * before all tests and stopped after them. Each test seeds its own account under a different
 * mobile number and signs in through signedIn, so the app's User, saved token and device account
 * look like a finished login. It then launches screens, fills their view bindings (read by type
 * through field) and checks both what the screen shows and what the backend's routes recorded.
 * Screens started for a result are taken from the host's shadow, launched by hand, and their
 * results handed back with receiveResult, as confirmOtp and finishInto do.
 */
package com.obbeza.presto.deals.ui.account;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;
import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileRootActivity;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRLoginNetworkTest;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.utils.AccountUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.ActivityMembershipTerminationBinding;
import app.binding.ActivityProfileBinding;
import app.binding.ActivitySmsOtpBinding;
import app.binding.ChangeEmailAddressBinding;
import app.binding.ChangeMobileNumberBinding;
import app.binding.ChangePasswordBinding;
import app.binding.FragmentAuthLoginBinding;
import app.binding.FragmentCompleteProfileBinding;
import app.binding.ProfileUpdateAvatarBinding;
import app.binding.SetUpEmailBinding;
import app.binding.SetUpPasswordBinding;
import app.binding.SettingsBinding;
import app.binding.TransactionPinSettingsBinding;
import app.user.User;
import my.lorlelin.app.R;
import stubs.backend.AccountRoutes;
import stubs.backend.BackendServer;
import stubs.backend.RewardsRoutes;
import stubs.backend.SignInRoutes;
import stubs.backend.WalletRoutes;

/** Jobs M40-M48: the account tab, profile, settings and the credential changes, on the stand-in backend. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by every test in the class. All tests seed accounts into this one server, so each
     * test picks a mobile number no other test uses.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void up() throws Exception {
        // Runs once before the first test. Per-test state comes only from the accounts each test
        // seeds.
        backend = startBackend();
    }

    @AfterClass
    public static void down() {
        // Runs once after the last test and releases the server that up started.
        stopBackend(backend);
    }

    /** Signs in as a finished login leaves the app: JobSupport's token and session, the live User's token and the device account. */
    static User signedIn(BackendServer backend, BackendServer.Account account, String mobile) throws Exception {
        // Gets a login token for the seeded account from the backend. The steps below then copy
        // the state that a real login would leave in the app.
        String token = JobSupport.signIn(backend, account);
        // The cast is unchecked because field finds the application's member by its raw type,
        // dagger.Lazy. Calling get() yields the User the application holds, so the values set next
        // are what screens reading that User see.
        @SuppressWarnings("unchecked")
        User user = ((dagger.Lazy<User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        user.setLoginToken(token);
        // Every test seeds its account with country code "60", so this matches the seeded account.
        // The mobile number must also be the one passed to seedUser.
        user.setMobileCountryCode("60");
        user.setMobileNum(mobile);
        // Registers the device account for this token and number, so code that looks up the
        // signed-in account through AccountUtils finds this login.
        AccountUtils.addAccount(RuntimeEnvironment.getApplication(), token, mobile);
        // Returned so a caller can set more fields on the same User; changeEmail sets the email
        // this way.
        return user;
    }

    /** The text of the latest AppToast. */
    static String toast() {
        // The toast's text is read from its custom view's R.id.toast_tv. If no toast has been
        // shown, getLatestToast is null and this throws, so waiting callers test for null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** M40: the account tab shows the stand-in's profile name, the incomplete-profile banner and widgets (the member's vouchers and carrots, a widget opening its screen by the app's link); its rows open their screens. */
    @Test
    public void accountTabShowsProfileAndRowsOpenScreens() throws Exception {
        // The seedUser arguments, in order, are country code, mobile number, email, password and
        // display name.
        BackendServer.Account account = backend.seedUser("60", "123470001", "alice@shop.example", "Secret123", "Alice Tan");
        // Exactly one voucher order is seeded, which is why the vouchers widget is expected to
        // read "(1)".
        RewardsRoutes.of(backend).addVoucherOrder(account, "Coffee for two", 18f, "CAFE01", "Bean Cafe", 1);
        signedIn(backend, account, "123470001");
        // Opens the main screen on the account tab of the bottom navigation.
        MainActivity main = home(R.id.bottom_navigation_account);
        waitForText(main, "Alice Tan");
        View banner = main.findViewById(R.id.bannerText);
        // The banner view is looked up once and then polled for isShown, because it only becomes
        // visible after the backend's account data arrives.
        waitFor("the incomplete-profile banner shows (no PIN yet)", () -> banner.isShown());
        waitForText(main, "My vouchers (1)");
        // No carrots were seeded for this account, so the widget shows zero.
        waitForText(main, "0 carrots");
        click(main.findViewById(R.id.cvContainerCarrotsInfo));
        // The carrots card answers with a link rather than a screen. link(main) takes the intent
        // it produced, openLink follows it, and the test passes only if the link resolves to
        // CarrotLandingActivity.
        started(openLink(link(main)), CarrotLandingActivity.class);

        // Each row click is followed by its own started(main, ...) check, so every row is matched
        // to the screen it opened, in this order.
        click(main.findViewById(R.id.settingsRoot));
        started(main, SettingsActivity.class);
        click(main.findViewById(R.id.buddiesRoot));
        started(main, FriendsActivity.class);
        click(main.findViewById(R.id.rewardCodeRoot));
        started(main, RenvoRioActivity.class);
        click(main.findViewById(R.id.helpRoot));
        started(main, HelpActivity.class);
        View profile = main.findViewById(R.id.account_profile_chevron);
        // The chevron sits inside the profile row, so the click goes to its parent, the row that
        // carries the click handler.
        click((View) profile.getParent());
        started(main, ProfileActivity.class);
        // The partner row's link comes from the cached general info. Waiting until "beOurPartner"
        // is non-empty keeps the click from firing before the link exists.
        waitFor("general info cached", () -> !AppUtils2.getGeneralStringInfoFromAcache(main, "beOurPartner").isEmpty());
        click(main.findViewById(R.id.beOurPartnerRoot));
        // The expected link is the backend's base url plus "/web/partner". So the row opens the
        // address the backend's general info supplied, not a fixed one.
        assertEquals("the partner page, in the phone's browser", backend.url() + "/web/partner", link(main).getDataString());
    }

    /** The settings screen as the account tab's settings row opens it, once the home shell has the general info. */
    public static SettingsActivity openSettings() throws Exception {
        // Used by changeMobile and terminateMembership so that settings is reached through the
        // tab's row, with the general info already cached, rather than launched directly.
        MainActivity main = home(R.id.bottom_navigation_account);
        // Same wait as in accountTabShowsProfileAndRowsOpenScreens: the home shell must have
        // cached the general info before the row is used.
        waitFor("general info cached", () -> !AppUtils2.getGeneralStringInfoFromAcache(main, "beOurPartner").isEmpty());
        // poll retries until the row exists in the tab's layout, then returns it for the click.
        click(poll(() -> main.findViewById(R.id.settingsRoot)));
        // Launches SettingsActivity with the very intent the row started, so any extras the row
        // put on it reach the screen.
        return launch(SettingsActivity.class, started(main, SettingsActivity.class));
    }

    /** M43: the settings toggles are saved on the stand-in; biometric needs a fingerprint; log out returns to the onboarding pages with the token gone. */
    @Test
    public void settingsTogglesBiometricAndLogOut() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470002", "bob@shop.example", "Secret123", "Bob Lim");
        signedIn(backend, account, "123470002");
        // Launched directly with a plain intent. This test needs only the screen, not the path
        // from the tab.
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The screen's binding is read by type, giving access to its switches and buttons.
        SettingsBinding binding = field(settings, SettingsBinding.class);

        // After clicks on switch3 and switch4, the checks below expect "notifiable" false and
        // "discoverable" false, while "allowMarketing" stays true.
        click(binding.switch3);
        click(binding.switch4);
        // waitFor re-evaluates its condition until it holds, so the backend's profile is checked
        // repeatedly rather than once.
        JSONObject profile = AccountRoutes.of(backend).profile(account);
        waitFor("the toggles reach the stand-in", () -> profile.containsKey("notifiable") && !profile.getBooleanValue("discoverable"));
        assertFalse(profile.getBooleanValue("notifiable"));
        assertTrue(profile.getBooleanValue("allowMarketing"));
        // The local preference user_account_searchable is read with a default of true. Seeing
        // false shows the app stored the switch on the device too, not only on the backend.
        waitFor("the switches stay as saved", () -> !PreferenceUtils.getBoolean(settings, "user", "user_account_searchable", true));

        User user = field(settings, User.class);
        // The switch is clicked only after the credential status is non-null, as the wait's own
        // message requires.
        waitFor("the account's credential status in (the biometric switch checks it)", () -> user.getCredentialStatus() != null);
        // The Robolectric device grants no fingerprint use, so the click ends in the app's
        // security_no_permission toast. The switch is left unchecked, and allowBiometric is stored
        // as false.
        click(binding.switch1);
        waitFor("fingerprint not permitted on this device: the code's own message", () -> ShadowToast.getLatestToast() != null
                && settings.getString(R.string.security_no_permission).equals(toast()));
        assertFalse(binding.switch1.isChecked());
        waitFor("biometric off is saved", () -> profile.containsKey("allowBiometric") && !profile.getBooleanValue("allowBiometric"));

        // button1 asks for confirmation before logging out. Only the dialog's positive button goes
        // ahead.
        click(binding.button1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Read from the application's shadow rather than the settings screen's, and polled until
        // the started activity shows up there.
        Intent intro = poll(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(IntroNordeMexActivity.class.getName(), intro.getComponent().getClassName());
        // The default of null means an absent key reads as null, so the assertion holds only once
        // the saved token has been removed.
        assertNull(PreferenceUtils.getString(settings, "user", "user_login_token", null));
    }

    /** M43: a member without an email turns marketing off, then sets up an email from the settings' email row; marketing stays off, on screen and on the stand-in. */
    @Test
    public void emailSetUpFromSettingsLeavesMarketingAsSet() throws Exception {
        // A null email seeds an account without one, so the settings email row leads to email
        // set-up instead of change.
        BackendServer.Account account = backend.seedUser("60", "123470013", null, "Secret123", "Mia Goh");
        signedIn(backend, account, "123470013");
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        SettingsBinding binding = field(settings, SettingsBinding.class);
        User user = field(settings, User.class);
        waitFor("the account's credential status in (the email row checks it)", () -> user.getCredentialStatus() != null);
        // switch2 turns marketing off; the wait below confirms that allowMarketing became false on
        // the backend.
        click(binding.switch2);
        JSONObject profile = AccountRoutes.of(backend).profile(account);
        waitFor("marketing off reaches the stand-in", () -> !profile.getBooleanValue("allowMarketing"));

        // The accountOptions row starts SetUpEmailActivity for a result, which is pulled from the
        // settings screen's shadow next.
        click(binding.accountOptions.getRoot());
        ShadowActivity.IntentForResult request = poll(() -> shadowOf(settings).getNextStartedActivityForResult());
        assertEquals(SetUpEmailActivity.class.getName(), request.intent.getComponent().getClassName());
        SetUpEmailActivity screen = launch(SetUpEmailActivity.class, request.intent);
        // The set-up form lives in the screen's first fragment, so the binding is read from that
        // fragment rather than the activity.
        SetUpEmailBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), SetUpEmailBinding.class);
        form.leftBinding.editText.setText("mia@shop.example");
        // Runs pending main-looper work so the form reacts to the typed address before the next
        // click.
        idle();
        // Clicking the left title label sends the code for this address; only after this is a code
        // recorded under "SetupEmail:" plus the address.
        click(form.leftBinding.titleLabel);
        // poll waits until the backend has recorded a code for this account and key, then types
        // that code.
        form.rightBinding.pinView.setText(poll(() -> AccountRoutes.of(backend).lastCode(account, "SetupEmail:mia@shop.example")));
        idle();
        click(form.actionButton);
        waitFor("set up: the screen closes", screen::isFinishing);
        // Hands the set-up screen's result code and data back to settings, so settings runs its
        // result handling before the checks below.
        finishInto(settings, request, screen);

        // After the result is handled, the marketing switch still shows what the member chose
        // before the set-up.
        assertFalse(binding.switch2.isChecked());
        // Drains every remaining start-for-result on the settings screen until none is left. Any
        // one of them aimed at SetUpEmailActivity fails the test.
        for (ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult(); next != null;
                next = shadowOf(settings).getNextStartedActivityForResult()) {
            assertFalse("no second email set-up", SetUpEmailActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
        // Reads the backend's profile anew to confirm that handling the result did not turn
        // marketing back on there.
        assertFalse(AccountRoutes.of(backend).profile(account).getBooleanValue("allowMarketing"));
    }

    /** M46: change the password (current, new, retype) on the stand-in; a retype that differs shows the code's message. */
    @Test
    public void changePassword() throws Exception {
        // Seeded with password "Secret123", the current password that is typed into the form
        // below.
        BackendServer.Account account = backend.seedUser("60", "123470003", "carl@shop.example", "Secret123", "Carl Ng");
        signedIn(backend, account, "123470003");
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Waits until the option3 row is visible, then until the User's credential status is set,
        // before the row is clicked.
        waitFor("credential status loaded", () -> field0(settings).option3.getRoot().isShown());
        User user = field(settings, User.class);
        waitFor("the account's credential status in (the password row checks it)", () -> user.getCredentialStatus() != null);
        // option3 opens ChangePasswordActivity, whose form is again inside the first fragment.
        click(field0(settings).option3.getRoot());
        Intent next = started(settings, ChangePasswordActivity.class);
        FragmentActivity screen = launch(ChangePasswordActivity.class, next);
        ChangePasswordBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), ChangePasswordBinding.class);

        // Typed by value: newPasswordField gets the account's current password,
        // confirmPasswordField the new one, oldPasswordField a retype. "456" versus "457" makes
        // the retype differ by one character.
        form.newPasswordField.editText.setText("Secret123");
        form.confirmPasswordField.editText.setText("Newpass456!");
        form.oldPasswordField.editText.setText("Newpass457!");
        idle();
        // The mismatch message appears in the screen's text, and the submit button stays disabled
        // until the two match.
        waitForText(screen, screen.getString(R.string.verify_password_does_not_match));
        assertFalse(form.button.isEnabled());

        // Now the retype equals the value in confirmPasswordField, so the button enables after the
        // looper runs.
        form.oldPasswordField.editText.setText("Newpass456!");
        idle();
        assertTrue(form.button.isEnabled());
        click(form.button);
        // hasPassword is polled until the backend's stored password is the new one.
        waitFor("the stand-in keeps the new password", () -> AccountRoutes.of(backend).hasPassword(account, "Newpass456!"));
        waitFor("the success dialog shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // texts collects the strings in the dialog's view tree, so the title can be matched
        // without knowing the dialog's layout.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.password_updated_title)));
    }

    /** M41: edit the profile (name, gender, address); a name under six letters shows the code's message. */
    @Test
    public void editProfile() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470004", "dina@shop.example", "Secret123", "Dina Lee");
        signedIn(backend, account, "123470004");
        // ProfileActivity is launched directly with a plain intent, not reached through the tab.
        ProfileActivity profile = launch(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        ActivityProfileBinding form = field(profile, ActivityProfileBinding.class);
        // Waiting for the seeded email to appear ensures the profile has loaded before any field
        // is edited.
        waitForText(profile, "dina@shop.example");

        // The four-letter value "Dina" goes into passwordInput, and the cancelButton click then
        // submits it. Four letters are under the six required, so the nickname tip is shown at
        // once.
        form.passwordInput.setText("Dina");
        click(form.cancelButton);
        assertEquals(profile.getString(R.string.regist_nickname_wrong_tip), toast());

        // A nine-character value, space included, passes the length rule.
        form.passwordInput.setText("Dina Wong");
        // actionButton picks the gender, which the backend later holds as "F".
        click(form.actionButton);
        // A null tint list means the button's background is drawn as it is, without the theme's
        // tint over it.
        assertNull("the chosen gender shows on its own background, not under the theme's tint", form.actionButton.getBackgroundTintList());
        // The address is typed before the same cancelButton click sends the whole form.
        form.textInput.setText("1 Jalan Ampang");
        click(form.cancelButton);
        JSONObject saved = AccountRoutes.of(backend).profile(account);
        // The name is polled until saved; gender and address are then checked once on the same
        // profile object.
        waitFor("the stand-in keeps the new name", () -> "Dina Wong".equals(saved.getString("consumerName")));
        assertEquals("F", saved.getString("gender"));
        assertEquals("1 Jalan Ampang", saved.getJSONObject("consumerAddress").getString("address"));
        // The success dialog is matched by its text, the same way as in changePassword.
        waitFor("the success dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(profile.getString(R.string.profile_update_success)));
    }

    /** Confirms the OTP screen the host started for a result with the code the stand-in sent, and hands its result back to the host. */
    static void confirmOtp(Activity host, java.util.function.Supplier<String> code) throws Exception {
        // The host must have started GenericOTPActivity for a result; otherwise the class-name
        // assertion fails.
        ShadowActivity.IntentForResult request = poll(() -> shadowOf(host).getNextStartedActivityForResult());
        assertEquals(GenericOTPActivity.class.getName(), request.intent.getComponent().getClassName());
        GenericOTPActivity otp = launch(GenericOTPActivity.class, request.intent);
        // code is a Supplier polled until it returns a value, because the backend records the OTP
        // only after the request reaches it.
        String sent = poll(code);
        ActivitySmsOtpBinding pin = field(otp, ActivitySmsOtpBinding.class);
        pin.otpInput.setText(sent);
        // After confirming, the screen is expected to finish by itself once the backend accepts
        // the code.
        click(pin.confirmButton);
        waitFor("the OTP screen closes", otp::isFinishing);
        // Passes the OTP screen's result code and data to the host as if the system had returned
        // them, then idles so the host reacts.
        shadowOf(host).receiveResult(request.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        idle();
    }

    /** M44: change the email address: password and new email, then the OTP sent for it; a malformed email keeps submit off with the code's message. */
    @Test
    public void changeEmail() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470005", "eve@shop.example", "Secret123", "Eve Ong");
        // Setting the email on the User makes the change-email screen prefill it in its first
        // field, which the next assertion checks.
        signedIn(backend, account, "123470005").setEmail("eve@shop.example");
        // Launched with the screen's own getStartIntent rather than through settings.
        FragmentActivity screen = launch(ChangeEmailAddressActivity.class, ChangeEmailAddressActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ChangeEmailAddressBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), ChangeEmailAddressBinding.class);
        assertEquals("eve@shop.example", form.firstActionBinding.editText.getText().toString());

        // secondActionBinding takes the password and thirdActionBinding the new email.
        form.secondActionBinding.editText.setText("Secret123");
        // The address has no dot in its domain part, so the form rejects it and the submit button
        // stays off.
        form.thirdActionBinding.editText.setText("eve.new@shop");
        idle();
        assertFalse(form.submitButton.isEnabled());
        waitForText(screen, screen.getString(R.string.form_error_invalid_email));

        // The address gains a full domain, so it passes validation and the submit enables.
        form.thirdActionBinding.editText.setText("eve.new@shop.example");
        idle();
        click(form.submitButton);
        // The OTP for this change is keyed "UpdateEmail:" plus the new address.
        confirmOtp(screen, () -> AccountRoutes.of(backend).lastCode(account, "UpdateEmail:eve.new@shop.example"));
        JSONObject saved = AccountRoutes.of(backend).profile(account);
        waitFor("the stand-in keeps the new email", () -> "eve.new@shop.example".equals(saved.getString("email")));
        // hasSecret checks the backend's sign-in identities; the new email must work with the same
        // password and the old one must no longer work.
        assertTrue("the new email logs in", SignInRoutes.hasSecret(backend, "eve.new@shop.example", "Secret123", false));
        assertFalse("the old one no longer does", SignInRoutes.hasSecret(backend, "eve@shop.example", "Secret123", false));
        // The updated title appears on the same screen after the OTP result is handled.
        waitForText(screen, screen.getString(R.string.change_email_address_updated_title));
    }

    /** M44: the change-email screen tells how often the email may change, from the stand-in's general info. */
    @Test
    public void changeEmailTellsTheStandInsInterval() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470015", "ivy@shop.example", "Secret123", "Ivy Lim");
        signedIn(backend, account, "123470015").setEmail("ivy@shop.example");
        FragmentActivity screen = launch(ChangeEmailAddressActivity.class, ChangeEmailAddressActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ChangeEmailAddressBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), ChangeEmailAddressBinding.class);
        // Expects the description formatted with 12, the interval the backend's general info
        // supplies. The wait's label carries the text actually shown, so a failure reports it.
        waitFor("the interval told: " + form.messageView.getText(), () -> screen.getString(R.string.change_email_address_description, 12).equals(form.messageView.getText().toString()));
    }

    /** M45: change the mobile number from settings (the screen tells how often, from the stand-in's general info): password and new number, then the OTP sent to it; a wrong password shows the stand-in's refusal as the code's toast. */
    @Test
    public void changeMobile() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470006", "finn@shop.example", "Secret123", "Finn Goh");
        signedIn(backend, account, "123470006");
        // Goes through openSettings, so the general info holding the interval is cached before the
        // change-mobile screen opens.
        SettingsActivity settings = openSettings();
        waitFor("credential status loaded", () -> field0(settings).option2.getRoot().isShown());
        User user = field(settings, User.class);
        waitFor("the account's credential status in (the mobile number row checks it)", () -> user.getCredentialStatus() != null);
        // option2 opens ChangeMobileNumberActivity; started hands back the intent settings used.
        click(field0(settings).option2.getRoot());
        FragmentActivity screen = launch(ChangeMobileNumberActivity.class, started(settings, ChangeMobileNumberActivity.class));
        ChangeMobileNumberBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), ChangeMobileNumberBinding.class);
        // Formatted with 3, the interval from the backend's general info for mobile changes.
        assertEquals(screen.getString(R.string.change_mobile_number_description, 3), form.messageText.getText().toString());

        // otpField holds the password here; "Wrong1234" does not match the seeded "Secret123".
        form.otpField.editText.setText("Wrong1234");
        form.newNumberField.editText.setText("123479999");
        idle();
        click(form.submitButton);
        // The backend's refusal text is shown verbatim as the app's toast.
        waitFor("a wrong password is refused", () -> ShadowToast.getLatestToast() != null && "The password is incorrect.".equals(toast()));

        // Only the password is corrected; the new number typed before stays in its field.
        form.otpField.editText.setText("Secret123");
        idle();
        click(form.submitButton);
        // The code is looked up by the "OnePrestoUpdateMobile" purpose, country code "60" and the
        // new number it was sent to.
        confirmOtp(screen, () -> SignInRoutes.lastCodeSent(backend, "OnePrestoUpdateMobile", "60", "123479999"));
        JSONObject saved = AccountRoutes.of(backend).profile(account);
        waitFor("the stand-in keeps the new number", () -> "123479999".equals(saved.getString("mobileNum")));
        // Sign-in moves to the new number: it works with the same password, and the seeded number
        // no longer does.
        assertTrue("the new number logs in", SignInRoutes.hasSecret(backend, "123479999", "Secret123", false));
        assertFalse("the old one no longer does", SignInRoutes.hasSecret(backend, "123470006", "Secret123", false));
        waitForText(screen, screen.getString(R.string.change_mobile_number_updated_title));
    }

    /** M47: change the transaction PIN (password, new PIN, re-entered PIN) from settings; a re-entered PIN that differs shows the code's message. */
    @Test
    public void changeTransactionPin() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470007", "gina@shop.example", "Secret123", "Gina Yap");
        // The account starts with a transaction PIN, so the settings row offers to change it
        // rather than set it up.
        WalletRoutes.of(backend).setTransactionPin(account, "111111");
        signedIn(backend, account, "123470007");
        // Sets the local user_transaction_pin flag as well, so the device side agrees that a PIN
        // exists.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        User user = field(settings, User.class);
        waitFor("the account's credential status in (the transaction PIN row checks it)", () -> user.getCredentialStatus() != null);
        // option4 is the transaction PIN row; it is clicked only after the credential status has
        // arrived.
        click(field0(settings).option4.getRoot());
        TransactionPinSettingsActivity screen = launch(TransactionPinSettingsActivity.class, started(settings, TransactionPinSettingsActivity.class));
        TransactionPinSettingsBinding form = field(screen, TransactionPinSettingsBinding.class);

        // currentPinInput takes the account password, not the old PIN.
        form.currentPinInput.setText("Secret123");
        form.newPinInput.setText("222222");
        // The confirmation differs from the new PIN in its last digit, so saving shows the
        // mismatch toast without any backend call.
        form.confirmPinInput.setText("222223");
        click(form.saveButton);
        // Checked right after the click with no wait: the mismatch is caught on the device.
        assertEquals(screen.getString(R.string.transaction_pin_mismatch_error), toast());

        // With both PIN entries equal, the save button is enabled.
        form.confirmPinInput.setText("222222");
        assertTrue(form.saveButton.isEnabled());
        click(form.saveButton);
        // The backend's profile is re-read on each poll until transactionPin holds the new value.
        waitFor("the stand-in keeps the new PIN", () -> "222222".equals(AccountRoutes.of(backend).profile(account).getString("transactionPin")));
        // Both must hold together: the screen is finishing and the latest toast is the success
        // message.
        waitFor("done: the code's message and the screen closes", () -> screen.isFinishing()
                && screen.getString(R.string.transaction_pin_update_successful).equals(toast()));
    }

    /** M48: terminate the membership from settings with a reason, below the terms; a reason over 300 characters shows the code's message; afterwards the app is logged out and the account's login is refused. */
    @Test
    public void terminateMembership() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470008", "hana@shop.example", "Secret123", "Hana Koh");
        signedIn(backend, account, "123470008");
        SettingsActivity settings = openSettings();
        // button2 on the settings screen opens the membership termination screen.
        click(field0(settings).button2);
        MembershipTerminationActivity screen = launch(MembershipTerminationActivity.class, started(settings, MembershipTerminationActivity.class));
        ActivityMembershipTerminationBinding form = field(screen, ActivityMembershipTerminationBinding.class);
        // the terms, Remote Config's PrestoAccountTerminationHTML, in the web view above the reason field
        waitFor("the terms load", () -> shadowOf(form.termsWebView).getLastLoadDataWithBaseURL() != null
                && shadowOf(form.termsWebView).getLastLoadDataWithBaseURL().data.contains("Withdraw your wallet balance first"));
        android.view.ViewGroup column = (android.view.ViewGroup) form.reasonInput.getParent(); // Robolectric's WebView takes no frame, so its place is its order
        // The terms view must be shown and come before the reason field among the shared parent's
        // children.
        assertTrue(form.termsWebView.isShown() && column.indexOfChild(form.termsWebView) < column.indexOfChild(form.reasonInput));

        // new char[301] holds 301 '\0' characters, and replacing them with 'x' gives 301 x's, one
        // over the 300-character limit.
        form.reasonInput.setText(new String(new char[301]).replace('\0', 'x'));
        click(form.submitButton);
        // The length rule is reported in a dialog, not a toast, and its description text is
        // matched in the dialog's views.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.account_termination_length_validation_desc)));
        // Dismissed so the form can be used again. The next dialog check waits for a different
        // dialog with its own text.
        ShadowDialog.getLatestDialog().dismiss();

        // A short reason within the limit enables submit.
        form.reasonInput.setText("Moving abroad");
        assertTrue(form.submitButton.isEnabled());
        click(form.submitButton);
        // The backend's profile is polled until its status reads "Terminated".
        waitFor("the stand-in ends the membership", () -> "Terminated".equals(AccountRoutes.of(backend).profile(account).getString("status")));
        waitFor("the terminated dialog shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.account_terminated_desc)));
        // Confirming the terminated dialog logs the app out and starts the onboarding screen from
        // the application.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intro = poll(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(IntroNordeMexActivity.class.getName(), intro.getComponent().getClassName());

        IntroNordeMexActivity onboarding = launch(IntroNordeMexActivity.class, intro);
        // The onboarding toolbar's primary button starts the login container for a result.
        click(field(onboarding, app.binding.ActivityIntroNordeMexBinding.class).toolbar.primaryButton);
        // The login container is launched with the intent onboarding started, so it runs as it
        // would after the tap.
        FragmentActivity login = launch(SRContainerActivity.class, shadowOf(onboarding).getNextStartedActivityForResult().intent);
        FragmentAuthLoginBinding loginForm = SRLoginNetworkTest.loginBinding(login);
        // Submits the terminated account's mobile number and its still-correct password through
        // the shared login helper.
        SRLoginNetworkTest.submit(loginForm, loginForm.thirdField, "123470008", loginForm.eighthField, "Secret123");
        // The termination screen is used here only to look up the string resource; the refusal
        // toast comes from the login screen.
        waitFor("the login is refused", () -> ShadowToast.getLatestToast() != null && screen.getString(R.string.generic_login_error_msg).equals(toast()));
        // A refused login leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    /** M42: change the profile photo from the account tab's profile: a refused storage permission shows the code's message; then the gallery's picture, cropped by the crop app, shows in the preview and is uploaded to the stand-in. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels: the preview shows the picture
    public void changeProfilePhoto() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470009", "ivy@shop.example", "Secret123", "Ivy Chan");
        signedIn(backend, account, "123470009");
        android.app.Application app = RuntimeEnvironment.getApplication();
        MainActivity main = home(R.id.bottom_navigation_account);
        // poll waits for the chevron to exist after the tab loads; the click goes to its parent
        // row.
        click((View) poll(() -> (View) main.findViewById(R.id.account_profile_chevron)).getParent());
        ProfileActivity profile = launch(ProfileActivity.class, started(main, ProfileActivity.class));
        // Tapping the avatar on the profile screen opens ProfileUpdateAvatarActivity.
        click(field(profile, ActivityProfileBinding.class).avatarView);
        ProfileUpdateAvatarActivity screen = launch(ProfileUpdateAvatarActivity.class, started(profile, ProfileUpdateAvatarActivity.class));
        ProfileUpdateAvatarBinding form = field(screen, ProfileUpdateAvatarBinding.class);

        // The first tap asks for permissions; getLastRequestedPermission returns that request.
        click(form.avatarImage);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Answers the request by hand with every requested permission denied, using the request's
        // own code.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied(asked.requestedPermissions.length));
        idle();
        // A denied storage permission leads to the qr_code_storage_permission toast.
        assertEquals(screen.getString(R.string.qr_code_storage_permission), toast());

        // the device's gallery, which answers the pick, and the permissions granted this time
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a gallery activity that answers ACTION_PICK on external images, so the screen
        // can find an app for its pick intent.
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery3d";
        gallery.activityInfo.name = "com.android.gallery3d.app.PickActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // With permissions granted and a gallery present, the second tap goes on to start the
        // pick.
        click(form.avatarImage);
        // Skips any other start-for-result intents until the pick intent itself shows up.
        ShadowActivity.IntentForResult pick = nextForResult(screen, Intent.ACTION_PICK);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked picture is written into the app's cache folder so it can be returned as a
        // file URI.
        java.io.File picked = new java.io.File(app.getCacheDir(), "beach.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) {
            // A 300 by 200 bitmap filled red and saved as JPEG at quality 90; red is what the
            // preview check looks for later.
            android.graphics.Bitmap beach = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
            beach.eraseColor(android.graphics.Color.RED);
            beach.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the file's URI as the gallery's answer, which makes the screen start the crop
        // step.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));

        // the crop app: reads the picture it is given and answers with its square
        ShadowActivity.IntentForResult crop = nextForResult(screen, "com.android.camera.action.CROP");
        // Decodes the picture from the URI the crop intent carries, as a crop app would receive
        // it.
        android.graphics.Bitmap original = android.graphics.BitmapFactory.decodeStream(app.getContentResolver().openInputStream(crop.intent.getData()));
        // side is the shorter edge, min(300, 200) = 200, so the crop below is the 200 by 200
        // top-left square.
        int side = Math.min(original.getWidth(), original.getHeight());
        java.io.File cropped = new java.io.File(app.getCacheDir(), "beach-square.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(original, 0, 0, side, side).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the square's file URI as the crop app's result.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(cropped)));
        waitFor("the cropped picture is ready to save", form.saveButton::isEnabled);
        // The preview counts as showing the picture when it is a BitmapDrawable whose pixel at
        // (50, 50) has red above 200. That pixel lies inside the 200 by 200 square, and the margin
        // absorbs JPEG rounding.
        java.util.function.Supplier<Boolean> preview = () -> form.avatarCircle.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && android.graphics.Color.red(((android.graphics.drawable.BitmapDrawable) form.avatarCircle.getDrawable()).getBitmap().getPixel(50, 50)) > 200;
        waitFor("the preview shows the cropped picture", preview);
        // Lets time pass and the looper run, so any later rebinding of the screen happens before
        // the preview is checked again.
        Thread.sleep(500);
        idle();
        assertTrue("the preview keeps it (the screen's rebinding loads the view model's picture)", preview.get());

        click(form.saveButton);
        waitFor("uploaded: the screen closes", screen::isFinishing);
        // The backend's profile now names the uploaded file's path, and photo(avatarPath) returns
        // its bytes.
        String avatarPath = AccountRoutes.of(backend).profile(account).getString("avatarPath");
        assertTrue(AccountRoutes.of(backend).photo(avatarPath).length > 0);
        // The same path is stored locally under user_avatar_path.
        assertEquals(avatarPath, PreferenceUtils.getString(screen, "user", "user_avatar_path", null));
    }

    /** The next activity the given one started for a result with that action (permission requests passed over). */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, String action) throws InterruptedException {
        // poll retries the whole lookup until it yields a match. The loop inside discards each
        // queued intent whose action differs, and returns null once the queue is empty.
        return poll(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            while (next != null && !action.equals(next.intent.getAction())) next = shadowOf(from).getNextStartedActivityForResult();
            return next;
        });
    }

    /**
     * Builds a result array of count entries, all PERMISSION_DENIED, sized to the permissions the
     * request asked for.
     */
    private static int[] denied(int count) {
        int[] results = new int[count];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        return results;
    }

    /** Opens the complete-profile checklist from the account tab's incomplete-profile banner. */
    static CompleteProfileRootActivity openChecklist(String name) throws Exception {
        // Launches MainActivity with an empty intent and switches to the account tab through the
        // bottom navigation view.
        MainActivity main = launch(MainActivity.class, new Intent());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view_main);
        nav.setSelectedItemId(R.id.bottom_navigation_account);
        // The banner is looked for only after the account's name shows, that is, after the profile
        // has loaded.
        waitForText(main, name);
        // the banner takes taps once the stand-in's credential status is in
        View banner = poll(() -> {
            // A candidate is returned only when it is shown and its parent already has a click
            // listener; otherwise null makes poll try again.
            View shown = main.findViewById(R.id.bannerText);
            return shown != null && shown.isShown() && ((View) shown.getParent()).hasOnClickListeners() ? shown : null;
        });
        // The parent, not the text, carries the click listener that opens the checklist.
        click((View) banner.getParent());
        return launch(CompleteProfileRootActivity.class, started(main, CompleteProfileRootActivity.class));
    }

    /**
     * The checklist's rows live in the first fragment of the given activity, so its binding is
     * read from there.
     */
    static FragmentCompleteProfileBinding rows(FragmentActivity checklist) throws Exception {
        return field(checklist.getSupportFragmentManager().getFragments().get(0), FragmentCompleteProfileBinding.class);
    }

    /**
     * A row counts as ticked only when optionIcon2 is VISIBLE; INVISIBLE and GONE both read as not
     * ticked.
     */
    static boolean ticked(app.binding.WidgetOptionsViewBinding row) {
        return row.optionIcon2.getVisibility() == View.VISIBLE;
    }

    /** Hands the result of the set-up screen the checklist started back to it. */
    static void finishInto(FragmentActivity checklist, ShadowActivity.IntentForResult request, Activity done) throws Exception {
        // Passes the finished screen's result code and data to the host that started it, then
        // idles so the host refreshes. Also used with the settings screen as host.
        shadowOf(checklist).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** M49: the checklist shows the stand-in's credentials ticked or not; a set-up step opens its screen; a done step whose change needs the missing password prompts for it first. */
    @Test
    public void completeProfileChecklist() throws Exception {
        // A null password seeds an account that has an email but no password.
        BackendServer.Account account = backend.seedUser("60", "123470010", "jay@shop.example", null, "Jay Ong");
        signedIn(backend, account, "123470010");
        CompleteProfileRootActivity checklist = openChecklist("Jay Ong");
        FragmentCompleteProfileBinding rows = rows(checklist);
        // profileHeader is the email row, as its label confirms. It ticks once the backend's
        // status arrives, while profileForm, the password row, and footerSection stay unticked.
        waitFor("the stand-in's status: email done", () -> ticked(rows.profileHeader));
        assertFalse(ticked(rows.profileForm));
        assertFalse(ticked(rows.footerSection));
        assertEquals(checklist.getString(R.string.email_address_title), rows.profileHeader.optionLabel.getText().toString());

        // Tapping the already-done email row opens BottomSheetInfoActivity first, because this
        // account has no password yet.
        click(rows.profileHeader.getRoot());
        ShadowActivity.IntentForResult prompt = poll(() -> shadowOf(checklist).getNextStartedActivityForResult());
        assertEquals(BottomSheetInfoActivity.class.getName(), prompt.intent.getComponent().getClassName());
        Activity sheet = launch(BottomSheetInfoActivity.class, prompt.intent);
        // The sheet shows the set-up-password title, which tells the member to set a password
        // before changing the email.
        waitForText(sheet, checklist.getString(R.string.setup_password_title_bottom_sheet));

        // footerSection opens MultiFactorAuthenticationActivity for a result.
        click(rows.footerSection.getRoot());
        assertEquals(MultiFactorAuthenticationActivity.class.getName(),
                poll(() -> shadowOf(checklist).getNextStartedActivityForResult()).intent.getComponent().getClassName());
        // profileForm opens SetupPasswordActivity for a result.
        click(rows.profileForm.getRoot());
        assertEquals(SetupPasswordActivity.class.getName(),
                poll(() -> shadowOf(checklist).getNextStartedActivityForResult()).intent.getComponent().getClassName());
    }

    /** M50: set up an email from the checklist: the address, its code; a wrong code shows the stand-in's refusal; afterwards the new email logs in. */
    @Test
    public void setUpEmail() throws Exception {
        // A null email with a password set: the checklist should tick the password row and leave
        // the email row open.
        BackendServer.Account account = backend.seedUser("60", "123470011", null, "Secret123", "Kim Ho");
        signedIn(backend, account, "123470011");
        // The checklist is launched directly with its getStartIntent, not through the account
        // tab's banner.
        CompleteProfileRootActivity checklist = launch(CompleteProfileRootActivity.class,
                CompleteProfileRootActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        FragmentCompleteProfileBinding rows = rows(checklist);
        waitFor("the stand-in's status: password done", () -> ticked(rows.profileForm));
        assertFalse(ticked(rows.profileHeader));
        click(rows.profileHeader.getRoot());
        ShadowActivity.IntentForResult request = poll(() -> shadowOf(checklist).getNextStartedActivityForResult());
        SetUpEmailActivity screen = launch(SetUpEmailActivity.class, request.intent);
        SetUpEmailBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), SetUpEmailBinding.class);

        form.leftBinding.editText.setText("kim@shop.example");
        idle();
        click(form.leftBinding.titleLabel);
        String code = poll(() -> AccountRoutes.of(backend).lastCode(account, "SetupEmail:kim@shop.example"));
        // Picks a six-digit code sure to differ from the one sent: "111111" if the real code is
        // "000000", else "000000".
        form.rightBinding.pinView.setText(code.equals("000000") ? "111111" : "000000");
        idle();
        click(form.actionButton);
        // The backend's refusal text is shown verbatim as the app's toast.
        waitFor("a wrong code is refused", () -> ShadowToast.getLatestToast() != null && "The OTP is invalid or has expired.".equals(toast()));

        // The real code is typed next, into the same pin view.
        form.rightBinding.pinView.setText(code);
        idle();
        click(form.actionButton);
        waitFor("set up: the screen closes", screen::isFinishing);
        assertEquals("kim@shop.example", AccountRoutes.of(backend).profile(account).getString("email"));
        // After set-up, the new email signs in with the existing password.
        assertTrue(SignInRoutes.hasSecret(backend, "kim@shop.example", "Secret123", false));
        // The checklist only ticks the email row after it receives the set-up screen's result.
        finishInto(checklist, request, screen);
        waitFor("the checklist ticks the email", () -> ticked(rows.profileHeader));
    }

    /** M51: set up a password from the checklist; a retyped password that differs keeps submit off with the code's message. */
    @Test
    public void setUpPassword() throws Exception {
        // A null password seeds an account with an email but no password, so the password row is
        // open.
        BackendServer.Account account = backend.seedUser("60", "123470012", "lee@shop.example", null, "Lee Tan");
        signedIn(backend, account, "123470012");
        CompleteProfileRootActivity checklist = launch(CompleteProfileRootActivity.class,
                CompleteProfileRootActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        FragmentCompleteProfileBinding rows = rows(checklist);
        waitFor("the stand-in's status: email done", () -> ticked(rows.profileHeader));
        click(rows.profileForm.getRoot());
        ShadowActivity.IntentForResult request = poll(() -> shadowOf(checklist).getNextStartedActivityForResult());
        SetupPasswordActivity screen = launch(SetupPasswordActivity.class, request.intent);
        SetUpPasswordBinding form = field(screen.getSupportFragmentManager().getFragments().get(0), SetUpPasswordBinding.class);

        // The two fields differ only in their last digit, so the mismatch message must appear.
        form.passwordField.editText.setText("Newpass456!");
        form.confirmField.editText.setText("Newpass457!");
        idle();
        // Takes the first password rule shown in the field's options list; its first two children
        // are the rule's words and its mark.
        ViewGroup rule = (ViewGroup) form.passwordField.optionsRecycler.getChildAt(0);
        // The second child's left edge must not fall before the first child's right edge, so the
        // two do not overlap.
        assertTrue("a rule's mark stands beside its words", rule.getChildAt(1).getLeft() >= rule.getChildAt(0).getRight());
        waitForText(screen, screen.getString(R.string.verify_password_does_not_match));
        // Submit stays disabled while the retype differs.
        assertFalse(form.submitButton.isEnabled());

        // With the retype matching, the form can be submitted.
        form.confirmField.editText.setText("Newpass456!");
        idle();
        click(form.submitButton);
        waitFor("set up: the screen closes", screen::isFinishing);
        // The backend now holds the new password for this account.
        assertTrue(AccountRoutes.of(backend).hasPassword(account, "Newpass456!"));
        finishInto(checklist, request, screen);
        waitFor("the checklist ticks the password", () -> ticked(rows.profileForm));
    }

    /**
     * Wraps field's checked exception in an AssertionError, so it can be called inside lambdas and
     * expressions without handling the checked exception.
     */
    private static SettingsBinding field0(Activity activity) {
        try {
            return field(activity, SettingsBinding.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

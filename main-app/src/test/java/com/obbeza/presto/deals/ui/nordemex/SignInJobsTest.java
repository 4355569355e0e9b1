/*
 * Robolectric tests that walk the app's start, sign-in, registration and credential-recovery
 * screens against a BackendServer shared by the class. Accounts are seeded on that server, and the
 * codes, links and stored secrets it recorded are read back through SignInRoutes and
 * AccountRoutes. Each test fills view-binding fields pulled out of activities and fragments with
 * JobSupport.field, clicks, and captures the next started activity. An OTP, sheet or waiting
 * screen captured this way is launched by hand from its intent, and its result code and data are
 * handed back to the caller. Helpers at the end find nested fragments, read toast texts, and
 * repeat the OTP, PIN and password-prompt steps.
 */
package com.obbeza.presto.deals.ui.nordemex;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterCreateAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivityIntroNordeMexBinding;
import app.binding.ActivitySmsOtpBinding;
import app.binding.AuthRegisterBinding;
import app.binding.ForgotPasswordCreatePasswordBinding;
import app.binding.ForgotTransactionPinFragmentBinding;
import app.binding.FragmentForgotPasswordTypePromptBinding;
import app.binding.TransactionPinBinding;
import stubs.backend.BackendServer;
import stubs.backend.SignInRoutes;

/**
 * M1 (the start), M2 (onboarding), M5 (PIN reset confirmed by the emailed link), M6 (register),
 * M7 (forgotten password by mobile and by email), M8 (forgotten PIN), M9 (add a mobile), M11 (older login),
 * M12 (older register), M66 (biometric) and M66 (the OTP screen's strategies), from the screens the app opens.
 */
@RunWith(AppTestRunner.class)
public class SignInJobsTest {

    /**
     * Every test shares this server, so each one seeds accounts with its own mobile numbers and
     * emails to keep their states apart.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** M1 + M2: without a login the start makes the channels, caches the mini apps, and shows the stand-in's onboarding pages; each choice opens its screen. */
    @Test
    public void startWithoutLoginShowsOnboardingAndItsChoices() throws Exception {
        // The mini app is registered before the splash starts, so the cached mini-app info read
        // below can contain its code.
        backend.addMiniApp("MINI00042", "Fridge", backend.url() + "/web/fridge");
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Intent next = started(splash, IntroNordeMexActivity.class);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, notifications.getNotificationChannels().size());
        assertTrue(SharedInstanceProvider.get().getAsString("acache_miniapp_info").contains("MINI00042"));

        IntroNordeMexActivity intro = launch(IntroNordeMexActivity.class, next);
        ActivityIntroNordeMexBinding binding = field(intro, ActivityIntroNordeMexBinding.class);
        // The onboarding pages arrive asynchronously, so the pager's item count is polled until it
        // reaches three.
        waitFor("the stand-in's three onboarding pages", () -> binding.viewPager.getAdapter().getItemCount() == 3);
        assertTrue(texts(intro).containsAll(List.of("Log in", "Register", "Browse as guest")));
        ShadowActivity shadow = shadowOf(intro);

        click(binding.toolbar.primaryButton);
        // Each click starts an activity for result. getNextStartedActivityForResult removes that
        // entry from the queue, so the next call sees only the start that follows.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(SRContainerActivity.class.getName(), login.intent.getComponent().getClassName());
        // The EntryArg extra chooses the tab: 0 for login, 1 for register. The -1 default is read
        // only when the extra is missing.
        assertEquals("log in opens the login tab", 0, login.intent.getIntExtra("EntryArg", -1));

        click(binding.toolbar.secondaryButton);
        ShadowActivity.IntentForResult register = shadow.getNextStartedActivityForResult();
        assertEquals("register opens the register tab", 1, register.intent.getIntExtra("EntryArg", -1));

        click(binding.headerText);
        started(intro, MainActivity.class);
    }

    /** M1: with a stored login the start opens MainActivity. */
    @Test
    public void startWithStoredLoginOpensHome() throws Exception {
        // Signing in through JobSupport before the splash starts is what makes the splash go
        // straight to MainActivity instead of onboarding.
        JobSupport.signIn(backend, backend.seedUser("60", "123400001", "stored@shop.example", "Secret123", "Stored User"));
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        started(splash, MainActivity.class);
    }

    /** M6: a taken mobile shows the code's message; a new one gets the stand-in's OTP, and with terms accepted the account exists and is signed in. */
    @Test
    public void registerWithTheSentCodeCreatesTheAccountAndSignsIn() throws Exception {
        backend.seedUser("60", "123400003", "taken@shop.example", "Secret123", "Taken");
        SRContainerActivity activity = launch(SRContainerActivity.class, SRContainerActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), SRContainerFragment.EntryType.REGISTER));
        // The register fragment can sit inside a child fragment manager and attach late. find
        // searches recursively, and poll retries until a fragment with a view is returned.
        SRRegisterFragment fragment = poll(() -> find(activity.getSupportFragmentManager(), SRRegisterFragment.class));
        AuthRegisterBinding binding = field(fragment, AuthRegisterBinding.class);

        // This number was seeded just above, so requesting a code for it must produce the
        // account-exists toast instead of an OTP.
        binding.firstField.editText.setText("123400003");
        waitFor("get OTP enabled", binding.firstField.titleLabel::isEnabled);
        click(binding.firstField.titleLabel);
        waitFor("toasts: " + toasts(), () -> toasts().contains("Account already exist"));

        // The loading state of the rejected request must clear before the second number is entered
        // and its code is requested.
        JobSupport.waitForLoadingGone();
        binding.firstField.editText.setText("123400004");
        click(binding.firstField.titleLabel);
        // The code is read from the backend's record for this purpose, country code 60 and number,
        // so the test types exactly what was sent.
        String code = poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoRegistration", "60", "123400004"));
        JobSupport.waitForLoadingGone();
        binding.secondField.pinView.setText(code);
        binding.termsCheckBox.setChecked(true);
        // Submit becomes enabled only once the code is filled in and the terms box is checked.
        waitFor("register enabled", binding.submitButton::isEnabled);
        click(binding.submitButton);
        waitForText(activity, "Account created");
        // The login token the app stored is looked up on the backend, which proves the new session
        // belongs to the newly registered number.
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", null);
        assertEquals("123400004", SignInRoutes.sessionMobile(backend, token));
    }

    /** M7 + M66: by mobile, an unknown number shows the stand-in's message, the back arrow leaves; a wrong code shows the OTP screen's; the sent code and a new password reset it. */
    @Test
    public void forgotPasswordByMobileSetsTheNewPassword() throws Exception {
        backend.seedUser("60", "123400002", "forgot@shop.example", "Secret123", "Forgetful User");
        // The same start intent serves both attempts below, each in a new activity instance.
        Intent start = ForgotPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication(), ForgotPasswordInputType.MOBILE);

        FragmentActivity unknown = launch(ForgotPasswordActivity.class, start);
        submit(unknown, promptOf(unknown).secondField, "199999999");
        // Polls until the latest dialog is a showing AlertDialog and returns it. Returning null
        // keeps poll waiting.
        android.app.Dialog error = poll(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("No account is registered with this mobile number.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // An unknown number must not start the OTP screen.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        error.dismiss();
        // the toolbar's back arrow leaves the screen
        click(JobSupport.navigationButton(field(unknown, app.binding.ActivityForgotPasswordBinding.class).toolbarLayout.toolbar));
        assertTrue(unknown.isFinishing());

        FragmentActivity known = launch(ForgotPasswordActivity.class, start);
        submit(known, promptOf(known).secondField, "123400002");
        // Passing true makes resetWithCode first submit a wrong code and check the OTP screen's
        // message.
        resetWithCode(known, () -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPassword", "60", "123400002"), true);
        // hasSecret gets false wherever a password is checked in this class, and true wherever a
        // transaction PIN is checked.
        assertTrue(SignInRoutes.hasSecret(backend, "123400002", "NewSecret456", false));
    }

    /** M7: by email, the emailed code and a new password reset it. */
    @Test
    public void forgotPasswordByEmailSetsTheNewPassword() throws Exception {
        backend.seedUser("60", "123400005", "mail@shop.example", "Secret123", "Mail User");
        FragmentActivity activity = launch(ForgotPasswordActivity.class,
                ForgotPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication(), ForgotPasswordInputType.EMAIL));
        submit(activity, promptOf(activity).firstField, "mail@shop.example");
        // For email the country code is null, and the address takes the number's place when the
        // sent code is looked up.
        resetWithCode(activity, () -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPassword", null, "mail@shop.example"), false);
        assertTrue(SignInRoutes.hasSecret(backend, "123400005", "NewSecret456", false));
    }

    /** M8: the back arrow leaves; the number, the code the stand-in sent, the new PIN twice (a mismatch first): the stand-in's next PIN check takes it. */
    @Test
    public void forgotTransactionPinSetsTheNewPin() throws Exception {
        backend.seedUser("60", "123400006", "pin@shop.example", "Secret123", "Pin User");
        // This first instance is only used to show that the toolbar's back arrow finishes the
        // screen. A second instance runs the reset.
        FragmentActivity left = launch(ForgotTransactionPinActivity.class, ForgotTransactionPinActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        click(JobSupport.navigationButton(field(poll(() -> find(left.getSupportFragmentManager(), ForgotTransactionPinFragment.class)),
                ForgotTransactionPinFragmentBinding.class).toolbarSection.toolbar));
        assertTrue("the back arrow leaves the screen", left.isFinishing());
        FragmentActivity activity = launch(ForgotTransactionPinActivity.class,
                ForgotTransactionPinActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        confirmNumberAndCode(activity, "123400006");
        // Four entries in order: the new PIN, a wrong confirmation that triggers the mismatch
        // toast, then the new PIN and its matching confirmation.
        enterNewPin(activity, "246802", "111111", "246802", "246802");
        assertTrue("a mismatched confirmation shows the code's message", toasts().contains("The two PINs do not match, please try again."));
        // This uses waitFor rather than an assertion because the new PIN reaches the backend
        // through an asynchronous request.
        waitFor("the stand-in keeps the new PIN", () -> SignInRoutes.hasSecret(backend, "123400006", "246802", true));
    }

    /** M5 (PIN reset): after the code, a reset the stand-in wants confirmed waits for the emailed link; the link opens the app, the waiting screen goes on to the new PIN, which the stand-in keeps. */
    @Test
    public void forgotPinConfirmedByTheEmailedLink() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123400008", "pin2fa@shop.example", "Secret123", "Pin Two");
        // Marking the account for two-factor confirmation makes the reset open
        // AuthenticationActivity after the code, instead of going straight to the PIN screen.
        SignInRoutes.requireTwoFactor(backend, account);
        FragmentActivity activity = launch(ForgotTransactionPinActivity.class,
                ForgotTransactionPinActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        confirmNumberAndCode(activity, "123400008");
        ShadowActivity.IntentForResult wait = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        AuthenticationActivity screen = launch(AuthenticationActivity.class, wait.intent);
        assertTrue(texts(screen).toString(), texts(screen).contains("Check your email"));
        // The link the backend recorded for this account is polled for, then parsed into the Uri
        // that opens the app.
        android.net.Uri link = android.net.Uri.parse(poll(() -> SignInRoutes.lastLinkSent(backend, account)));
        // Launching MainActivity with a VIEW intent carrying the link hands the link to the app.
        // The waiting screen must then finish by itself.
        launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("2FA screen done", screen::isFinishing);
        // The waiting screen must end with result code 106. The toasts are included in the failure
        // message to help diagnose a miss.
        assertEquals("link confirmed; toasts: " + toasts(), 106, shadowOf(screen).getResultCode());
        // as the system hands back a result (the link's start of the same screen took the intent's place in Robolectric's lookup)
        activity.getActivityResultRegistry().dispatchResult(wait.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        enterNewPin(activity, "975310", "975310");
        waitFor("the stand-in keeps the new PIN", () -> SignInRoutes.hasSecret(backend, "123400008", "975310", true));
    }

    /** On the forgotten-PIN screen: the number, then the code the stand-in sent, on the OTP screen it opens. */
    private static void confirmNumberAndCode(FragmentActivity activity, String mobileNum) throws Exception {
        // The fragment is found recursively and only once it has a view. Its binding gives the
        // number field and the confirm button.
        ForgotTransactionPinFragmentBinding form = field(poll(() -> find(activity.getSupportFragmentManager(),
                ForgotTransactionPinFragment.class)), ForgotTransactionPinFragmentBinding.class);
        form.headerSection.editText.setText(mobileNum);
        waitFor("confirm enabled", form.confirmButton::isEnabled);
        click(form.confirmButton);
        // The confirm click starts GenericOTPActivity for result. Robolectric does not run it, so
        // it is launched by hand from the captured intent.
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        // The code is the one the backend sent for the forgotten-PIN purpose to this number.
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPin", "60", mobileNum)));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        // receiveResult matches the captured intent to its request and delivers the OTP screen's
        // result code and data, which lets the reset move on to the PIN screen.
        shadowOf(activity).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Types each PIN in turn (new, confirmation, ...) on the PIN screen the reset shows. */
    private static void enterNewPin(FragmentActivity activity, String... typed) throws Exception {
        // The PIN fragment is found once, and every value reuses the same binding. This relies on
        // the fragment staying in place between entries.
        TransactionPinBinding pin = field(poll(() -> find(activity.getSupportFragmentManager(), TransactionPinFragment.class)),
                TransactionPinBinding.class);
        for (String each : typed) {
            pin.pinView.setText(each);
            click(pin.confirmButton);
        }
    }

    /** M9: a signed-in account without a mobile is sent from home to add one; a number in use shows the stand-in's message; the code sent to a new one adds it, and it logs in. */
    @Test
    public void addMobileFromHomeWithTheSentCode() throws Exception {
        backend.seedUser("60", "123400012", "owner@shop.example", "Secret123", "Owner");
        // A null mobile is seeded for this account, which is what makes home start
        // AddMobileActivity for it.
        BackendServer.Account account = backend.seedUser("60", null, "nomobile@shop.example", "Secret123", "No Mobile");
        JobSupport.signIn(backend, account);
        MainActivity home = launch(MainActivity.class, new Intent());
        // started returns the intent home fired for AddMobileActivity, and that intent is used to
        // launch the screen.
        AddMobileActivity activity = launch(AddMobileActivity.class, started(home, AddMobileActivity.class));
        app.binding.AddMobileBinding form = field(activity, app.binding.AddMobileBinding.class);
        form.header.editText.setText("123400012");
        waitFor("confirm enabled", form.submitButton::isEnabled);
        click(form.submitButton);
        // The number belongs to the account seeded first, so it must be refused with the in-use
        // toast.
        waitFor("toasts: " + toasts(), () -> toasts().contains("This mobile number is already in use."));

        form.header.editText.setText("123400013");
        click(form.submitButton);
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        // The code is the one sent to the new number for the mobile-update purpose.
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoUpdateMobile", "60", "123400013")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        shadowOf(activity).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // After the OTP result, the add-mobile screen must start GenericSuccessActivity.
        started(activity, com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity.class);
        // The account's profile on the backend now carries the new number, and the old password
        // logs in with it.
        assertEquals("123400013", account.profile().getString("mobileNum"));
        assertTrue("the new number logs in", SignInRoutes.hasSecret(backend, "123400013", "Secret123", false));
    }

    /** M11: the older login screen: an unknown number shows the code's message; the mobile tab, then the email tab, log in with the stand-in's session. */
    @Test
    public void olderLoginByMobileAndByEmail() throws Exception {
        backend.seedUser("60", "123400014", "older@shop.example", "Secret123", "Older");
        LoginActivity byMobile = launch(LoginActivity.class, LoginActivity.getStartIntent(RuntimeEnvironment.getApplication(), LoginType.LOGIN_WITH_MOBILE));
        app.binding.LoginWithMobileBinding mobile = field(poll(() -> find(byMobile.getSupportFragmentManager(),
                app.login.LoginWithMobileFragment.class)), app.binding.LoginWithMobileBinding.class);
        // An unregistered number with a valid password shows the not-registered toast. The same
        // form is then reused with the seeded number.
        mobile.leftInclude.editText.setText("199999998");
        mobile.rightInclude.editText.setText("Secret123");
        waitFor("log in enabled", mobile.loginButton::isEnabled);
        click(mobile.loginButton);
        waitFor("toasts: " + toasts(), () -> toasts().contains("This account is not registered yet."));
        mobile.leftInclude.editText.setText("123400014");
        click(mobile.loginButton);
        // Success means the screen finishing with result code 103. Both login tabs are checked the
        // same way.
        waitFor("mobile login finished", () -> byMobile.isFinishing() && shadowOf(byMobile).getResultCode() == 103);
        // The stored login token must map on the backend to the number that just logged in.
        assertEquals("123400014", SignInRoutes.sessionMobile(backend, PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", null)));

        LoginActivity byEmail = launch(LoginActivity.class, LoginActivity.getStartIntent(RuntimeEnvironment.getApplication(), LoginType.LOGIN_WITH_EMAIL));
        app.binding.LoginWithEmailBinding email = field(poll(() -> find(byEmail.getSupportFragmentManager(),
                app.login.LoginWithEmailFragment.class)), app.binding.LoginWithEmailBinding.class);
        email.emailField.editText.setText("older@shop.example");
        email.passwordField.editText.setText("Secret123");
        waitFor("log in enabled", email.emailButton::isEnabled);
        click(email.emailButton);
        waitFor("email login finished", () -> byEmail.isFinishing() && shadowOf(byEmail).getResultCode() == 103);
    }

    /** M12: the older register: a mobile already registered shows the code's sheet; a new one goes on to create the account with the code the stand-in sent; it then logs in with its password. */
    @Test
    public void olderRegisterCreatesTheAccount() throws Exception {
        backend.seedUser("60", "123400015", "taken15@shop.example", "Secret123", "Taken");
        RegisterActivity activity = launch(RegisterActivity.class, RegisterActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        app.binding.FragmentRegisterBinding form = field(poll(() -> find(activity.getSupportFragmentManager(),
                com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment.class)), app.binding.FragmentRegisterBinding.class);
        form.includedSecond.editText.setText("123400015");
        form.includedFirst.editText.setText("new16@shop.example");
        waitFor("next enabled", form.actionButton::isEnabled);
        click(form.actionButton);
        // A taken number is reported on a BottomSheetInfoActivity opened for result. Its texts are
        // polled until one names the number and says it already exists.
        ShadowActivity.IntentForResult sheet = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        BottomSheetInfoActivity existing = launch(BottomSheetInfoActivity.class, sheet.intent);
        waitFor("the sheet's message: " + texts(existing), () -> texts(existing).stream()
                .anyMatch(text -> text.contains("123400015") && text.contains("already exists")));

        // Only the mobile changes. The email typed earlier stays in the form.
        form.includedSecond.editText.setText("123400016");
        waitFor("next enabled", form.actionButton::isEnabled);
        click(form.actionButton);
        ShadowActivity.IntentForResult next = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        RegisterCreateAccountActivity create = launch(RegisterCreateAccountActivity.class, next.intent);
        app.binding.FragmentRegisterCreateAccountBinding details = field(poll(() -> find(create.getSupportFragmentManager(),
                app.register.RegisterCreateAccountFragment.class)), app.binding.FragmentRegisterCreateAccountBinding.class);
        // the binding's names are not the fields': passwordField holds the name, confirmPasswordField the password, emailField its confirmation
        details.passwordField.editText.setText("New Person");
        details.confirmPasswordField.editText.setText("NewSecret456");
        details.emailField.editText.setText("NewSecret456");
        waitFor("create enabled", details.createButton::isEnabled);
        click(details.createButton);
        // Pressing create starts the OTP screen for the registration code. Its result is handed
        // back to the create screen, not to the first register screen.
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(create).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoRegistration", "60", "123400016")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        shadowOf(create).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitForText(create, "Account created");
        // After registration, both the new number and the email log in with the chosen password.
        assertTrue(SignInRoutes.hasSecret(backend, "123400016", "NewSecret456", false));
        assertTrue(SignInRoutes.hasSecret(backend, "new16@shop.example", "NewSecret456", false));
    }

    /** M66 (biometric): turning biometric login on in settings, on a phone with an enrolled fingerprint, asks for the code the stand-in sent; a wrong code shows the stand-in's message, the right one turns it on at the stand-in. */
    @Test
    public void biometricLoginOnThroughTheOtpScreen() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123400017", "bio@shop.example", "Secret123", "Bio User");
        JobSupport.signIn(backend, account);
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Together with the permission grant and the shadow settings below, this makes the device
        // report fingerprint hardware, one enrolled fingerprint and a secure lock screen.
        PreferenceUtils.put(application, "app", "hasFingerPrintApi", true);
        shadowOf(application).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(application.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((org.robolectric.shadows.ShadowKeyguardManager) org.robolectric.shadow.api.Shadow.extract(application.getSystemService(android.app.KeyguardManager.class))).setIsKeyguardSecure(true);
        com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity settings = launch(com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity.class,
                new Intent(application, com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity.class));
        app.user.User user = field(settings, app.user.User.class);
        // The switch is clicked only once the settings screen's User has its credential status.
        waitFor("the account's setup status", () -> user.getCredentialStatus() != null);
        click(field(settings, app.binding.SettingsBinding.class).switch1);
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(settings).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        String sent = poll(() -> stubs.backend.AccountRoutes.of(backend).lastCode(account, "Biometric"));
        // Picks a code that must differ from the sent one. If the sent code equals "000000",
        // "111111" is typed; otherwise "000000" is typed. Either way the first try is wrong.
        code.otpInput.setText(sent.equals("000000") ? "111111" : "000000");
        click(code.confirmButton);
        waitFor("the stand-in's message: " + toasts(), () -> toasts().contains("The OTP is invalid or has expired."));
        code.otpInput.setText(sent);
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        // After the right code, the backend profile has biometric login allowed and a stored
        // bioToken.
        assertTrue(account.profile().getBooleanValue("allowBiometric"));
        assertTrue(account.profile().getString("bioToken") != null);
    }

    /** The OTP screen the prompt opened: (once) a wrong code, then the stand-in's code; then the new password twice. */
    private static void resetWithCode(FragmentActivity prompt, java.util.function.Supplier<String> code, boolean tryWrongCode) throws Exception {
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(prompt).getNextStartedActivityForResult());
        // The prompt must have started GenericOTPActivity and not some other screen.
        assertEquals(GenericOTPActivity.class.getName(), otp.intent.getComponent().getClassName());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding binding = field(screen, ActivitySmsOtpBinding.class);
        // The code is read only after the OTP screen is up, and poll waits until the supplier
        // reports one.
        String sent = poll(code);
        if (tryWrongCode) {
            // Same rule as in the biometric test: type "111111" if the sent code is "000000", else
            // "000000", so this attempt always fails.
            binding.otpInput.setText(sent.equals("000000") ? "111111" : "000000");
            click(binding.confirmButton);
            // A wrong code keeps the OTP screen open and makes messageText visible. The assertion
            // checks that its text is among the texts the screen shows.
            waitFor("wrong code message", () -> binding.messageText.getVisibility() == android.view.View.VISIBLE);
            assertTrue(texts(screen).contains(binding.messageText.getText().toString()));
        }
        binding.otpInput.setText(sent);
        click(binding.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        // The OTP result is handed to the prompt activity, which then replaces its content with
        // the create-password fragment.
        shadowOf(prompt).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Queued work is drained before the create-password fragment is looked for.
        JobSupport.idle();
        Fragment create = poll(() -> find(prompt.getSupportFragmentManager(), app.forgotpassword.ForgotPasswordCreatePasswordFragment.class));
        ForgotPasswordCreatePasswordBinding form = field(create, ForgotPasswordCreatePasswordBinding.class);
        form.includedActionA.editText.setText("NewSecret456");
        form.includedActionB.editText.setText("NewSecret456");
        waitFor("submit enabled", form.submitButton::isEnabled);
        click(form.submitButton);
        // The prompt activity finishing marks the reset as done. The callers then check the new
        // password on the backend.
        waitFor("reset done", prompt::isFinishing);
    }

    /**
     * Takes the first fragment with a view found in the activity, nested managers included, and
     * reads its prompt binding. This assumes that fragment is the forgot-password prompt.
     */
    private static FragmentForgotPasswordTypePromptBinding promptOf(FragmentActivity activity) throws Exception {
        Fragment fragment = poll(() -> find(activity.getSupportFragmentManager(), Fragment.class));
        return field(fragment, FragmentForgotPasswordTypePromptBinding.class);
    }

    /**
     * The given field is filled first, then the prompt's next button is awaited. Only a valid
     * entry enables it, so an invalid value times out here.
     */
    private static void submit(FragmentActivity activity, app.binding.WidgetFormFillEditTextBinding field, String value) throws Exception {
        FragmentForgotPasswordTypePromptBinding binding = promptOf(activity);
        field.editText.setText(value);
        waitFor("next is enabled for a valid entry", binding.nextButton::isEnabled);
        click(binding.nextButton);
    }

    /**
     * Collects the texts shown in each toast that has a view. A toast with no view adds nothing,
     * and the list is empty if no toast was shown.
     */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) texts.addAll(texts(t.getView()));
        }
        return texts;
    }

    /**
     * Depth-first search: each fragment is checked before its children, in the manager's order.
     * Only fragments whose view already exists count, so one still being created is skipped and a
     * caller's poll retries. Returns null when nothing matches.
     */
    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

/*
 * Runs the login screens end to end under Robolectric against a BackendServer that is started once
 * and shared by every test, so accounts seeded in one test remain for the others. Each test
 * launches an activity, fills its view binding and clicks. When a screen starts another for a
 * result, the test launches the recorded intent itself and passes the result back with
 * receiveResult, because Robolectric only records started intents. Replies arrive asynchronously,
 * so every wait goes through poll or waitFor. Success is judged by the activity finishing with
 * result code 103, or by the stored login token resolving on the backend to the expected mobile.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.binding.AccountMigrationEditBinding;
import app.binding.ActivityIntroNordeMexBinding;
import app.nordemex.migration.AccountMigrationIntroFragment;
import app.binding.ActivitySmsOtpBinding;
import app.binding.FragmentAuthLoginBinding;
import app.binding.SelectLoginMethodsFragmentBinding;
import app.binding.WidgetFormFillEditTextBinding;
import stubs.backend.BackendServer;
import stubs.backend.SignInRoutes;
import stubs.backend.WalletRoutes;

/**
 * M3, M4, M5 (login), M10 (migration of an old account), M65 and M66 (login verify): log in on SRLoginFragment (the login tab IntroNordeMexActivity opens) by mobile + password,
 * SMS OTP, transaction PIN and email + password, the method chosen on SelectLoginMethodsActivity; each
 * goes through ApiClient's envelope to the stand-in.
 */
@RunWith(AppTestRunner.class)
public class SRLoginNetworkTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
        // The account most tests log in with: country code 60, mobile, email and password. Its
        // wallet PIN is the secret used by the transaction PIN login in pinAndEmailLogins.
        BackendServer.Account ana = backend.seedUser("60", "123456789", "ana@example.com", "Secret123", "Ana");
        WalletRoutes.of(backend).setTransactionPin(ana, "135790");
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** M2 -> M3: Log in on the onboarding page, mobile + password, the token stored and MainActivity opened. */
    @Test
    public void passwordLoginFromOnboardingStoresTheTokenAndOpensHome() throws Exception {
        IntroNordeMexActivity intro = launch(IntroNordeMexActivity.class, new Intent());
        // The intro's primary button starts the login container for a result. The test opens it
        // from the recorded intent rather than waiting for it to appear.
        click(field(intro, ActivityIntroNordeMexBinding.class).toolbar.primaryButton);
        ShadowActivity.IntentForResult login = shadowOf(intro).getNextStartedActivityForResult();
        SRContainerActivity activity = launch(SRContainerActivity.class, login.intent);
        FragmentAuthLoginBinding binding = loginBinding(activity);
        submit(binding, binding.thirdField, "123456789", binding.eighthField, "Secret123");
        waitFor("login finished", activity::isFinishing);
        // Only after the login activity's result reaches the intro does the intro start
        // MainActivity, so this hand-back must come before the started check.
        shadowOf(intro).receiveResult(login.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        started(intro, MainActivity.class);
        // The token is read from the "user" preferences under user_login_token. Its default is an
        // empty string, so a missing token fails the lookup below instead of throwing.
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", "");
        // sessionMobile asks the backend which mobile the session token belongs to. This proves
        // the stored token is a real session and not just any value.
        assertEquals("the stored token is the stand-in's session", "123456789", SignInRoutes.sessionMobile(backend, token));
    }

    @Test
    public void wrongPasswordShowsTheBackendsError() throws Exception {
        FragmentAuthLoginBinding binding = loginBinding(openLogin());
        // Right mobile, wrong password. The backend rejects the login, and its message should
        // reach the user as a toast.
        submit(binding, binding.thirdField, "123456789", binding.eighthField, "Wrong999");
        // The message the stand-in put in X-Http-Error, through ServerException and PrestoNetworkError.
        waitFor("toasts shown: " + toasts(), () -> toasts().contains("Invalid login or password."));
    }

    /** M4: the chooser lists the stand-in's methods; SMS: the code the stand-in sent logs in. */
    @Test
    public void chosenSmsMethodLogsInWithTheSentCode() throws Exception {
        SRContainerActivity activity = openLogin();
        FragmentAuthLoginBinding binding = loginBinding(activity);
        choose(activity, binding, "Mobile number and SMS code");
        // The mobile has to be entered before the get-OTP control in secondField's title label
        // becomes visible and enabled. The wait below checks both conditions.
        binding.secondField.editText.setText("123456789");
        waitFor("get OTP shown", () -> binding.secondField.titleLabel.getVisibility() == View.VISIBLE && binding.secondField.titleLabel.isEnabled());
        click(binding.secondField.titleLabel);
        // Polls until the backend has recorded a code for this purpose, country code and mobile.
        // The code is sent only after the request triggered by the click completes.
        String code = poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoOtpLogin", "60", "123456789"));
        // Lets the loading from the code request clear before the code is typed into the pin view.
        JobSupport.waitForLoadingGone();
        binding.sixthField.pinView.setText(code);
        waitFor("login enabled", binding.forgotButton::isEnabled);
        // In this form forgotButton acts as the submit button, as in submit.
        click(binding.forgotButton);
        waitFor("login finished", () -> activity.isFinishing() && shadowOf(activity).getResultCode() == 103);
    }

    /** M3: transaction PIN (chosen in the list) and email + password (the chooser's footer). */
    @Test
    public void pinAndEmailLogins() throws Exception {
        // Each login runs in its own SRContainerActivity, and choose selects the method again for
        // each, so the PIN login and the email login are checked separately.
        SRContainerActivity byPin = openLogin();
        FragmentAuthLoginBinding pin = loginBinding(byPin);
        choose(byPin, pin, "Mobile number and transaction PIN");
        // The PIN login types into fourthField and the seventh field's pin view. submit picks
        // pinView when that field's edit text is hidden.
        submit(pin, pin.fourthField, "123456789", pin.seventhField, "135790");
        waitFor("PIN login finished", () -> byPin.isFinishing() && shadowOf(byPin).getResultCode() == 103);

        SRContainerActivity byEmail = openLogin();
        FragmentAuthLoginBinding email = loginBinding(byEmail);
        choose(byEmail, email, "Email and password");
        submit(email, email.firstField, "ana@example.com", email.fifthField, "Secret123");
        waitFor("email login finished", () -> byEmail.isFinishing() && shadowOf(byEmail).getResultCode() == 103);
    }

    /** M66 (login verify): a login the stand-in wants confirmed opens the OTP screen; its code signs in. */
    @Test
    public void loginNeedingVerificationGoesThroughTheOtpScreen() throws Exception {
        // Uses a separate mobile, so requiring verification does not change the login of the
        // shared account the other tests use.
        SignInRoutes.requireLoginVerification(backend, backend.seedUser("60", "123456780", "bo@example.com", "Secret123", "Bo"));
        SRContainerActivity activity = openLogin();
        FragmentAuthLoginBinding binding = loginBinding(activity);
        submit(binding, binding.thirdField, "123456780", binding.eighthField, "Secret123");
        // Polled because the OTP screen is started only after the backend answers the login.
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        // The verification code uses the "OnePrestoLogin" purpose, not the "OnePrestoOtpLogin"
        // purpose of the SMS login.
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoLogin", "60", "123456780")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        // The login activity completes only once it receives the OTP screen's result.
        shadowOf(activity).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("login finished", () -> activity.isFinishing() && shadowOf(activity).getResultCode() == 103);
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", "");
        assertEquals("123456780", SignInRoutes.sessionMobile(backend, token));
    }

    /**
     * M5 (login): a login the stand-in wants confirmed waits on the 2FA screen; a link with no login waiting
     * shows the app's message; the emailed link opens the app, which hands its token to the waiting screen,
     * and the login goes on and signs in.
     */
    @Test
    public void loginConfirmedByTheEmailedLink() throws Exception {
        BackendServer.Account cy = backend.seedUser("60", "123456781", "cy@example.com", "Secret123", "Cy");
        SignInRoutes.requireTwoFactor(backend, cy);
        // This link is opened before any login is waiting, so the app shows its expiry message
        // instead of continuing a login.
        openLink("https://" + SignInRoutes.LINK_HOST + "/verify?type=2FA&refNum=stale");
        waitFor("toasts shown: " + toasts(), () -> toasts().contains("Your verification link has expired. Please log in again."));

        SRContainerActivity activity = openLogin();
        FragmentAuthLoginBinding binding = loginBinding(activity);
        submit(binding, binding.thirdField, "123456781", binding.eighthField, "Secret123");
        ShadowActivity.IntentForResult wait = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        AuthenticationActivity screen = launch(AuthenticationActivity.class, wait.intent);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("Check your email", "Log in with password instead")));
        // The default here is null, unlike the other reads, so it distinguishes "no token stored"
        // from an empty one.
        assertNull("no session before the link", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", null));

        // Each call to getNextStartedActivity consumes one recorded intent. The empty loop runs
        // until the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // passes over the 2FA screen's own start, to see the one the link makes
        }
        // The emailed link opens MainActivity, which brings the waiting AuthenticationActivity
        // back to the front to pass it the link's token.
        MainActivity opened = openLink(poll(() -> SignInRoutes.lastLinkSent(backend, cy)));
        Intent back = started(opened, AuthenticationActivity.class);
        assertTrue("the waiting screen is brought back", (back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        waitFor("2FA screen done", screen::isFinishing);
        // After the link, the 2FA screen finishes with result code 106. That result is then handed
        // to the login by hand.
        assertEquals(106, shadowOf(screen).getResultCode());
        // as the system hands back a result (the link's start of the same screen took the intent's place in Robolectric's lookup)
        activity.getActivityResultRegistry().dispatchResult(wait.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("login finished", () -> activity.isFinishing() && shadowOf(activity).getResultCode() == 103);
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", "");
        assertEquals("123456781", SignInRoutes.sessionMobile(backend, token));
    }

    /**
     * M10: an old account's login opens the migration (intro, edit, shop-account confirm, code to the new
     * mobile); a mobile already taken shows the code's message, a wrong shop-account password the stand-in's; the account ends on the new login with the
     * new mobile and password, signed in, and the success page shows.
     */
    @Test
    public void oldAccountMigratesToTheNewLogin() throws Exception {
        // The old account is seeded without a mobile number, and requireMigration makes its email
        // login open the migration flow.
        BackendServer.Account old = backend.seedUser("60", null, "old@example.com", "OldSecret1", "Old Shopper");
        SignInRoutes.requireMigration(backend, old, "Mall", "MALL0001");
        SRContainerActivity login = openLogin();
        FragmentAuthLoginBinding binding = loginBinding(login);
        choose(login, binding, "Email and password");
        submit(binding, binding.firstField, "old@example.com", binding.fifthField, "OldSecret1");
        ShadowActivity.IntentForResult open = poll(() -> shadowOf(login).getNextStartedActivityForResult());
        AccountMigrationActivity migration = launch(AccountMigrationActivity.class, open.intent);
        // The intro fragment must show its text before its continue button is clicked.
        waitForText(migration, "Check your name, email and mobile number.");
        click(field(find(migration.getSupportFragmentManager(), AccountMigrationIntroFragment.class),
                app.binding.FragmentAccountMigrationIntroBinding.class).continueButton);

        // Polled because the edit fragment replaces the intro only after Continue is clicked, and
        // find returns a fragment only once its view exists.
        AccountMigrationEditBinding form = field(poll(() -> find(migration.getSupportFragmentManager(), AccountMigrationEditFragment.class)),
                AccountMigrationEditBinding.class);
        // The form is prefilled with the old account's email.
        assertEquals("old@example.com", form.firstField.editText.getText().toString());
        form.thirdField.editText.setText("Old Shopper");
        // This mobile already belongs to the account seeded in startBackend, so Save is refused
        // with the "already used" message.
        form.secondField.editText.setText("123456789");
        form.fourthField.editText.setText("NewSecret456");
        form.fifthField.editText.setText("NewSecret456");
        waitFor("save enabled", form.saveButton::isEnabled);
        click(form.saveButton);
        waitForText(migration, "This mobile number is already used by another account.");

        // A free mobile. The migration code is later sent to it and checked against it.
        form.secondField.editText.setText("123456790");
        waitFor("save enabled", form.saveButton::isEnabled);
        click(form.saveButton);
        // a wrong shop-account password: the stand-in's message, and Save asks for it again
        confirmShopPassword(migration, "NotMine123");
        waitFor("toasts shown: " + toasts(), () -> toasts().contains("The password of your shop account is not correct."));
        click(form.saveButton);
        confirmShopPassword(migration, "OldSecret1");

        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(migration).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        // The migration code is sent with the "OnePrestoMigration" purpose to the new mobile, not
        // to the old account.
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoMigration", "60", "123456790")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        shadowOf(migration).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("migration done", migration::isFinishing);

        // The migration's result goes back to the login activity, which then opens the success
        // page.
        shadowOf(login).receiveResult(open.intent, shadowOf(migration).getResultCode(), shadowOf(migration).getResultIntent());
        started(login, GenericSuccessActivity.class);
        // Checks on the backend that the new mobile now has the new password.
        assertTrue(SignInRoutes.hasSecret(backend, "123456790", "NewSecret456", false));
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", "");
        assertEquals("123456790", SignInRoutes.sessionMobile(backend, token));
    }

    /** The migration's shop-account screen: types the password, confirms, and hands its result back. */
    private static void confirmShopPassword(AccountMigrationActivity migration, String password) throws Exception {
        // Polled because the confirm screen is started only after the migration's Save request
        // returns.
        ShadowActivity.IntentForResult confirm = poll(() -> shadowOf(migration).getNextStartedActivityForResult());
        AccountMigrationConfirmAccountActivity shop = launch(AccountMigrationConfirmAccountActivity.class, confirm.intent);
        app.binding.AccountMigrationConfirmBinding typed = field(shop, app.binding.AccountMigrationConfirmBinding.class);
        typed.input.editText.setText(password);
        waitFor("confirm enabled", typed.button::isEnabled);
        click(typed.button);
        // The confirm screen's result is passed back to the migration whether the password was
        // right or not. The test then waits for either the toast or the OTP screen.
        shadowOf(migration).receiveResult(confirm.intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
    }

    /** Opens a link as the system does when it is tapped: the activity its intent filter names. */
    private static MainActivity openLink(String link) throws Exception {
        // JobSupport.openLink resolves the VIEW intent and returns the MainActivity it opens.
        return JobSupport.openLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** M65: the code picked on SelectCountryCodeActivity (the stand-in's countries) goes back into the login form. */
    @Test
    public void countryCodePickerReturnsTheChosenCode() throws Exception {
        SRContainerActivity activity = openLogin();
        FragmentAuthLoginBinding binding = loginBinding(activity);
        // Clicking the mobile field's separator opens the country code picker for a result.
        click(binding.thirdField.separator);
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        SelectCountryCodeActivity picker = launch(SelectCountryCodeActivity.class, open.intent);
        RecyclerView list = field(picker, app.binding.SelectCountryCodeBinding.class).countryList;
        // Polls until the list has bound the countries from the backend. Only rows that have been
        // laid out are searched, so the wanted country must be among the visible children.
        View singapore = poll(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("Singapore")) return list.getChildAt(i);
            }
            return null;
        });
        click(singapore);
        shadowOf(activity).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs pending main-looper work so the returned code is applied to the form before the
        // text is checked.
        JobSupport.idle();
        waitFor("+65 in the form: " + texts(binding.thirdField.getRoot()), () -> texts(binding.thirdField.getRoot()).contains("+65"));
    }

    /**
     * Types the login, then the secret into whichever input the second field is showing. It uses
     * the edit text when both the edit text and its input root are visible, and the pin view
     * otherwise, then waits for the submit button and clicks it.
     */
    public static void submit(FragmentAuthLoginBinding binding, WidgetFormFillEditTextBinding primary, String login,
                               WidgetFormFillEditTextBinding secondary, String secret) throws Exception {
        primary.editText.setText(login);
        (secondary.editText.getVisibility() == View.VISIBLE && secondary.inputRoot.getVisibility() == View.VISIBLE
                ? secondary.editText : secondary.pinView).setText(secret);
        // forgotButton is the form's submit control. It becomes enabled only once both inputs are
        // accepted.
        waitFor("login enabled", binding.forgotButton::isEnabled);
        click(binding.forgotButton);
    }

    /** Opens the method chooser from the login screen, clicks the method with that text, returns the result. */
    private static void choose(SRContainerActivity activity, FragmentAuthLoginBinding binding, String method) throws Exception {
        // loginButton opens the method chooser for a result. The intent is taken right away, with
        // no poll, because the start is recorded by the click itself.
        click(binding.loginButton);
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        SelectLoginMethodsActivity chooser = launch(SelectLoginMethodsActivity.class, open.intent);
        SelectLoginMethodsFragment fragment = poll(() -> find(chooser.getSupportFragmentManager(), SelectLoginMethodsFragment.class));
        SelectLoginMethodsFragmentBinding list = field(fragment, SelectLoginMethodsFragmentBinding.class);
        // The footer is checked before the list rows because one method is offered there and not
        // in the list. Polled until the methods from the backend are bound.
        View item = poll(() -> {
            if (texts(list.footerText).contains(method)) return list.footerText;
            RecyclerView recycler = list.recyclerView;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (texts(recycler.getChildAt(i)).contains(method)) return recycler.getChildAt(i);
            }
            return null;
        });
        click(item);
        // Fails early if the click did not set RESULT_OK, before the result is forwarded to the
        // login.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        JobSupport.idle();
    }

    /**
     * Collects the text of every toast shown so far in the application. Toasts without a custom
     * view are skipped, since their text is not read from any view here.
     */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) texts.addAll(texts(t.getView()));
        }
        return texts;
    }

    /** SRContainerActivity with the intent IntroNordeMexActivity's login button builds. */
    static SRContainerActivity openLogin() throws Exception {
        // Builds the same intent as the intro's login button, using EntryType.LOGIN.
        return launch(SRContainerActivity.class, SRContainerActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                SRContainerFragment.EntryType.LOGIN));
    }

    public static FragmentAuthLoginBinding loginBinding(FragmentActivity activity) throws Exception {
        // Polled because the login fragment is attached after the activity launches, and find
        // skips fragments without a view.
        SRLoginFragment fragment = poll(() -> find(activity.getSupportFragmentManager(), SRLoginFragment.class));
        return field(fragment, FragmentAuthLoginBinding.class);
    }

    /**
     * Searches depth first through each fragment and then its child fragment manager, returning
     * the first match of the type. Returns null if there is none.
     */
    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            // A fragment whose view is not created yet is passed over, so callers that poll keep
            // waiting until its binding exists.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

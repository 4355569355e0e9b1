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
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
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
 * M1 (the start), M2 (onboarding), M6 (register), M7 (forgotten password by mobile and by email),
 * M8 (forgotten PIN) and M66 (the OTP screen's strategies), from the screens the app opens.
 */
@RunWith(AppTestRunner.class)
public class SignInJobsTest {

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
        backend.addMiniApp("MINI00042", "Fridge", backend.url() + "/web/fridge");
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Intent next = started(splash, IntroNordeMexActivity.class);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, notifications.getNotificationChannels().size());
        assertTrue(SharedInstanceProvider.get().getAsString("acache_miniapp_info").contains("MINI00042"));

        IntroNordeMexActivity intro = launch(IntroNordeMexActivity.class, next);
        ActivityIntroNordeMexBinding binding = field(intro, ActivityIntroNordeMexBinding.class);
        waitFor("the stand-in's three onboarding pages", () -> binding.viewPager.getAdapter().getItemCount() == 3);
        assertTrue(texts(intro).containsAll(List.of("Log in", "Register", "Browse as guest")));
        ShadowActivity shadow = shadowOf(intro);

        click(binding.toolbar.primaryButton);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(SRContainerActivity.class.getName(), login.intent.getComponent().getClassName());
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
        SRRegisterFragment fragment = poll(() -> find(activity.getSupportFragmentManager(), SRRegisterFragment.class));
        AuthRegisterBinding binding = field(fragment, AuthRegisterBinding.class);

        binding.firstField.editText.setText("123400003");
        waitFor("get OTP enabled", binding.firstField.titleLabel::isEnabled);
        click(binding.firstField.titleLabel);
        waitFor("toasts: " + toasts(), () -> toasts().contains("Account already exist"));

        binding.firstField.editText.setText("123400004");
        click(binding.firstField.titleLabel);
        String code = poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoRegistration", "60", "123400004"));
        binding.secondField.pinView.setText(code);
        binding.termsCheckBox.setChecked(true);
        waitFor("register enabled", binding.submitButton::isEnabled);
        click(binding.submitButton);
        waitForText(activity, "Account created");
        String token = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "user", "user_login_token", null);
        assertEquals("123400004", SignInRoutes.sessionMobile(backend, token));
    }

    /** M7 + M66: by mobile, an unknown number shows the stand-in's message; a wrong code shows the OTP screen's; the sent code and a new password reset it. */
    @Test
    public void forgotPasswordByMobileSetsTheNewPassword() throws Exception {
        backend.seedUser("60", "123400002", "forgot@shop.example", "Secret123", "Forgetful User");
        Intent start = ForgotPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication(), ForgotPasswordInputType.MOBILE);

        FragmentActivity unknown = launch(ForgotPasswordActivity.class, start);
        submit(unknown, promptOf(unknown).secondField, "199999999");
        android.app.Dialog error = poll(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("No account is registered with this mobile number.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(unknown).getNextStartedActivity());
        error.dismiss();

        FragmentActivity known = launch(ForgotPasswordActivity.class, start);
        submit(known, promptOf(known).secondField, "123400002");
        resetWithCode(known, () -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPassword", "60", "123400002"), true);
        assertTrue(SignInRoutes.hasSecret(backend, "123400002", "NewSecret456", false));
    }

    /** M7: by email, the emailed code and a new password reset it. */
    @Test
    public void forgotPasswordByEmailSetsTheNewPassword() throws Exception {
        backend.seedUser("60", "123400005", "mail@shop.example", "Secret123", "Mail User");
        FragmentActivity activity = launch(ForgotPasswordActivity.class,
                ForgotPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication(), ForgotPasswordInputType.EMAIL));
        submit(activity, promptOf(activity).firstField, "mail@shop.example");
        resetWithCode(activity, () -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPassword", null, "mail@shop.example"), false);
        assertTrue(SignInRoutes.hasSecret(backend, "123400005", "NewSecret456", false));
    }

    /** M8: the number, the code the stand-in sent, the new PIN twice (a mismatch first): the stand-in's next PIN check takes it. */
    @Test
    public void forgotTransactionPinSetsTheNewPin() throws Exception {
        backend.seedUser("60", "123400006", "pin@shop.example", "Secret123", "Pin User");
        FragmentActivity activity = launch(ForgotTransactionPinActivity.class,
                ForgotTransactionPinActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ForgotTransactionPinFragmentBinding form = field(poll(() -> find(activity.getSupportFragmentManager(),
                ForgotTransactionPinFragment.class)), ForgotTransactionPinFragmentBinding.class);
        form.headerSection.editText.setText("123400006");
        waitFor("confirm enabled", form.confirmButton::isEnabled);
        click(form.confirmButton);
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding code = field(screen, ActivitySmsOtpBinding.class);
        code.otpInput.setText(poll(() -> SignInRoutes.lastCodeSent(backend, "OnePrestoForgetPin", "60", "123400006")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        shadowOf(activity).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TransactionPinBinding pin = field(poll(() -> find(activity.getSupportFragmentManager(), TransactionPinFragment.class)),
                TransactionPinBinding.class);
        for (String typed : new String[] {"246802", "111111", "246802", "246802"}) {
            pin.pinView.setText(typed);
            click(pin.confirmButton);
        }
        assertTrue("a mismatched confirmation shows the code's message", toasts().contains("The two PINs do not match, please try again."));
        waitFor("the stand-in keeps the new PIN", () -> SignInRoutes.hasSecret(backend, "123400006", "246802", true));
    }

    /** The OTP screen the prompt opened: (once) a wrong code, then the stand-in's code; then the new password twice. */
    private static void resetWithCode(FragmentActivity prompt, java.util.function.Supplier<String> code, boolean tryWrongCode) throws Exception {
        ShadowActivity.IntentForResult otp = poll(() -> shadowOf(prompt).getNextStartedActivityForResult());
        assertEquals(GenericOTPActivity.class.getName(), otp.intent.getComponent().getClassName());
        GenericOTPActivity screen = launch(GenericOTPActivity.class, otp.intent);
        ActivitySmsOtpBinding binding = field(screen, ActivitySmsOtpBinding.class);
        String sent = poll(code);
        if (tryWrongCode) {
            binding.otpInput.setText(sent.equals("000000") ? "111111" : "000000");
            click(binding.confirmButton);
            waitFor("wrong code message", () -> binding.messageText.getVisibility() == android.view.View.VISIBLE);
            assertTrue(texts(screen).contains(binding.messageText.getText().toString()));
        }
        binding.otpInput.setText(sent);
        click(binding.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        shadowOf(prompt).receiveResult(otp.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        JobSupport.idle();
        Fragment create = poll(() -> find(prompt.getSupportFragmentManager(), app.forgotpassword.ForgotPasswordCreatePasswordFragment.class));
        ForgotPasswordCreatePasswordBinding form = field(create, ForgotPasswordCreatePasswordBinding.class);
        form.includedActionA.editText.setText("NewSecret456");
        form.includedActionB.editText.setText("NewSecret456");
        waitFor("submit enabled", form.submitButton::isEnabled);
        click(form.submitButton);
        waitFor("reset done", prompt::isFinishing);
    }

    private static FragmentForgotPasswordTypePromptBinding promptOf(FragmentActivity activity) throws Exception {
        Fragment fragment = poll(() -> find(activity.getSupportFragmentManager(), Fragment.class));
        return field(fragment, FragmentForgotPasswordTypePromptBinding.class);
    }

    private static void submit(FragmentActivity activity, app.binding.WidgetFormFillEditTextBinding field, String value) throws Exception {
        FragmentForgotPasswordTypePromptBinding binding = promptOf(activity);
        field.editText.setText(value);
        waitFor("next is enabled for a valid entry", binding.nextButton::isEnabled);
        click(binding.nextButton);
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) texts.addAll(texts(t.getView()));
        }
        return texts;
    }

    static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}

package com.obbeza.presto.deals.ui.nordemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivityIntroNordeMexBinding;
import app.binding.FragmentForgotPasswordTypePromptBinding;
import stubs.backend.BackendServer;

/** Jobs 1, 2 and 7: the onboarding choices, the start with a stored login, and the forgotten password by mobile. */
@RunWith(AppTestRunner.class)
public class SignInJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void onboardingChoicesOpenLoginRegisterAndGuestHome() throws Exception {
        IntroNordeMexActivity intro = Robolectric.buildActivity(IntroNordeMexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityIntroNordeMexBinding binding = field(intro, ActivityIntroNordeMexBinding.class);
        ShadowActivity shadow = shadowOf(intro);

        binding.toolbar.primaryButton.performClick();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(SRContainerActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        assertEquals("log in opens the login tab", 0, login.intent.getIntExtra("EntryArg", -1));

        binding.toolbar.secondaryButton.performClick();
        ShadowActivity.IntentForResult register = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(SRContainerActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals("register opens the register tab", 1, register.intent.getIntExtra("EntryArg", -1));

        binding.headerText.performClick();
        Intent guest = poll(shadow::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), guest.getComponent().getClassName());
    }

    @Test
    public void startWithStoredLoginOpensHome() throws Exception {
        backend.seedUser("60", "123400001", "stored@shop.example", "Secret123", "Stored User");
        String token = loginToken("123400001", "Secret123");
        PreferenceUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "user", "user_login_token", token);
        PucApplication.getInstance().setSessionToken(token);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = poll(shadowOf(splash)::getNextStartedActivity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void forgotPasswordByMobileSendsTheCodeScreenOnlyForAKnownNumber() throws Exception {
        backend.seedUser("60", "123400002", "forgot@shop.example", "Secret123", "Forgetful User");
        Intent start = ForgotPasswordActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                ForgotPasswordInputType.MOBILE);

        FragmentActivity unknown = Robolectric.buildActivity(ForgotPasswordActivity.class, start).setup().get();
        submitMobile(unknown, "199999999");
        android.app.Dialog error = poll(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        TextView message = error.findViewById(android.R.id.message);
        assertEquals("No account is registered with this mobile number.", message.getText().toString());
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
        error.dismiss();

        FragmentActivity known = Robolectric.buildActivity(ForgotPasswordActivity.class, start).setup().get();
        submitMobile(known, "123400002");
        Intent otp = poll(shadowOf(known)::getNextStartedActivity);
        assertEquals(GenericOTPActivity.class.getName(), otp.getComponent().getClassName());
    }

    private static void submitMobile(FragmentActivity activity, String mobile) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        FragmentForgotPasswordTypePromptBinding binding = field(fragment, FragmentForgotPasswordTypePromptBinding.class);
        binding.secondField.editText.setText(mobile);
        assertNotNull("next is enabled for a valid mobile number", poll(() -> binding.nextButton.isEnabled() ? true : null));
        binding.nextButton.performClick();
    }

    /** The login token the stand-in gives for a mobile number and password (plain envelope). */
    private static String loginToken(String mobileNum, String password) throws Exception {
        JSONObject data = new JSONObject();
        data.put("mobileNum", mobileNum);
        data.put("password", password);
        JSONObject body = new JSONObject();
        body.put("data", data);
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/c/account/et-login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(reply).getJSONObject("data").getString("loginToken");
    }

    private static <T> T poll(Supplier<T> next) throws InterruptedException {
        T value = poll(next, 200);
        assertNotNull("nothing happened in time", value);
        return value;
    }

    private static <T> T poll(Supplier<T> next, int rounds) throws InterruptedException {
        T value = null;
        for (int i = 0; i < rounds && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = next.get();
            if (value == null) Thread.sleep(50);
        }
        return value;
    }

    /** The screen's own binding, held in a field of the given type. */
    private static <T> T field(Object owner, Class<T> type) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return type.cast(f.get(owner));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass().getName());
    }
}

package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote.SRLoginRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The login screen as IntroNordeMexActivity opens it: SRLoginFragment gets SRLoginViewModel from the
 * app's Hilt factory (AppComponent's bindings), and the view model's login goes through
 * ApiModelUtil and ApiClient's RSA/AES envelope (the shipped public_key.pem) to the stand-in.
 */
@RunWith(AppTestRunner.class)
public class SRLoginNetworkTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        backend.seedUser("60", "123456789", "ana@example.com", "Secret123", "Ana");
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void wrongPasswordShowsTheBackendsErrorOnTheLoginScreen() throws Exception {
        SRLoginViewModel model = openLoginScreen().model;
        model.login(new SRLoginRequest("PASS", null, "60", "123456789", "Wrong999"));

        for (int i = 0; i < 200 && !toasts().contains("Invalid login or password."); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The message the stand-in put in X-Http-Error, through ServerException and PrestoNetworkError.
        assertTrue("toasts shown: " + toasts(), toasts().contains("Invalid login or password."));
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) texts.add(textIn(t.getView()));
        return texts;
    }

    private static final class LoginScreen {
        SRContainerActivity activity;
        SRLoginViewModel model;
    }

    /** Opens SRContainerActivity with the intent IntroNordeMexActivity's login button builds. */
    private static LoginScreen openLoginScreen() throws Exception {
        SRContainerActivity activity = Robolectric.buildActivity(SRContainerActivity.class,
                SRContainerActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        SRContainerFragment.EntryType.LOGIN)).setup().get();
        SRLoginFragment login = null;
        for (int i = 0; i < 100 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = find(activity.getSupportFragmentManager());
            if (login == null) Thread.sleep(20);
        }
        assertNotNull("SRLoginFragment not shown", login);
        // The same instance the fragment's viewModels() holds, made by its default (Hilt) factory.
        LoginScreen screen = new LoginScreen();
        screen.activity = activity;
        screen.model = new ViewModelProvider(login).get(SRLoginViewModel.class);
        return screen;
    }

    private static SRLoginFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SRLoginFragment && f.getView() != null) return (SRLoginFragment) f;
            SRLoginFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static String textIn(View view) {
        if (view == null) return null;
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }
}

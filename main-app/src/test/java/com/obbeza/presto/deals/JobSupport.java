package com.obbeza.presto.deals;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.utils.AccountUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.UserProfileStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.user.User;
import dagger.Lazy;

import stubs.backend.BackendServer;
import stubs.backend.WalletRoutes;

/**
 * The job tests' one helper: the stand-in backend of a test class, a signed-in start, the polling
 * loop, launching and clicking, and the texts on screen.
 */
public final class JobSupport {

    private JobSupport() {
    }

    /** Starts the stand-in backend and points the app's hosts at it (call in @BeforeClass). */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
        return backend;
    }

    /** Stops the stand-in backend (call in @AfterClass). */
    public static void stopBackend(BackendServer backend) {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /**
     * Signs the account in as a finished login leaves the app (AuthFlowManager): the stand-in's
     * session, the profile and token in the live User and the preferences, the device account.
     */
    @SuppressWarnings("unchecked")
    public static String signIn(BackendServer backend, BackendServer.Account account) throws Exception {
        String token = WalletRoutes.of(backend).login(account);
        Application app = RuntimeEnvironment.getApplication();
        User user = ((Lazy<User>) field(PucApplication.getInstance(), Lazy.class)).get();
        UserProfileStore.parseAndStoreUserProfile(app, user, account.profile());
        user.setLoginToken(token);
        PreferenceUtils.put(app, "user", "user_login_token", token);
        String mobile = account.profile().getString("mobileNum");
        AccountUtils.addAccount(app, token, mobile != null && !mobile.isEmpty() ? mobile : account.profile().getString("email"));
        PucApplication.getInstance().setSessionToken(token);
        return token;
    }

    /** The screen's fragment on top: the last of its fragments that shows a view. */
    public static androidx.fragment.app.Fragment top(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.Fragment shown = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) shown = f;
        }
        return shown;
    }

    /** Runs the main looper until it is idle, a few rounds, letting background replies arrive. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Polls until the supplier gives a value (up to about 30 s, for a loaded machine), idling the main looper between tries. */
    public static <T> T poll(Supplier<T> next) throws InterruptedException {
        T value = poll(next, 600);
        assertNotNull("nothing happened in time", value);
        return value;
    }

    /** Polls the given number of rounds; null when nothing came. */
    public static <T> T poll(Supplier<T> next, int rounds) throws InterruptedException {
        T value = null;
        for (int i = 0; i < rounds && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = next.get();
            if (value == null) Thread.sleep(50);
        }
        return value;
    }

    /** Polls until the condition holds; fails with the message when it does not in time. */
    public static void waitFor(String message, Supplier<Boolean> condition) throws InterruptedException {
        assertNotNull(message, poll(() -> Boolean.TRUE.equals(condition.get()) ? Boolean.TRUE : null, 200));
    }

    /** Waits until the app's loading dialog has gone: replies that come while it shows can still change the screen. */
    public static void waitForLoadingGone() throws InterruptedException {
        waitFor("the loading dialog gone", () -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }

    /** The activities launched in this test, to destroy those that finished. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> launched = new ArrayList<>();

    /**
     * Launches the activity with the intent (created, started, resumed, visible) and idles. The
     * activities that finished before are destroyed first, as the phone destroys them once the
     * next screen shows (Robolectric leaves them alive).
     */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) throws InterruptedException {
        launched.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication() || c.get().isDestroyed());
        launched.stream().filter(c -> c.get().isFinishing()).forEach(org.robolectric.android.controller.ActivityController::close);
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        A activity = controller.get();
        idle();
        return activity;
    }

    /** The home shell (MainActivity) as the app opens it signed in, on the bottom bar's tab of that item. */
    public static com.obbeza.presto.deals.ui.main.MainActivity home(int tab) throws InterruptedException {
        com.obbeza.presto.deals.ui.main.MainActivity main = launch(com.obbeza.presto.deals.ui.main.MainActivity.class, new Intent());
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(my.lorlelin.app.R.id.bottom_navigation_view_main))
                .setSelectedItemId(tab);
        idle();
        return main;
    }

    /** Opens a link (a VIEW intent) as the system does when it is tapped: the app's activity its intent filter names, the home shell. */
    public static com.obbeza.presto.deals.ui.main.MainActivity openLink(Intent view) throws InterruptedException {
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        org.junit.Assert.assertEquals(com.obbeza.presto.deals.ui.main.MainActivity.class.getName(), target.activityInfo.name);
        return launch(com.obbeza.presto.deals.ui.main.MainActivity.class, new Intent(view).setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
    }

    /** The next link (a VIEW intent with an address) the activity started, others it started passed over. */
    public static Intent link(Activity from) throws InterruptedException {
        return poll(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(next.getAction()) && next.getData() != null) return next;
            }
            return null;
        });
    }

    /** The toolbar's navigation (back) button, as a person taps it. */
    public static View navigationButton(androidx.appcompat.widget.Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) return bar.getChildAt(i);
        }
        throw new AssertionError("no back button on the toolbar");
    }

    /** The next activity the given one starts, of the given class (others it started are passed over). */
    public static Intent started(Activity from, Class<? extends Activity> target) throws InterruptedException {
        return poll(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The next app link the activity opened (a VIEW intent), as the phone delivers it: to the screen whose link filter takes it, launched. */
    public static <A extends Activity> A followLink(Activity from, Class<A> target) throws InterruptedException {
        Intent link = poll(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
            }
            return null;
        });
        android.content.pm.ResolveInfo resolved = from.getPackageManager().resolveActivity(link, 0);
        org.junit.Assert.assertEquals(link.toString(), target.getName(), resolved == null ? null : resolved.activityInfo.name);
        return launch(target, link);
    }

    /** Clicks the view and idles. */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    /** A finger's tap on the middle of the view where it shows: the touch goes to its window, and the view on top there takes it; then idles. */
    public static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The texts of the visible text views in the activity's window, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** Polls until the activity's window shows a view with exactly that text. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor("\"" + text + "\" never showed; on screen: " + texts(activity), () -> texts(activity).contains(text));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The object's own field of the given type (a screen's binding or view model). */
    public static <T> T field(Object owner, Class<T> type) throws Exception {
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

    /** The app draws each code itself, square and unturned: read as such, as zxing's finder search misses some codes (about 1 in 70 of the friends' QR codes). */
    private static final java.util.Map<com.google.zxing.DecodeHintType, Object> PURE = java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    /** The text of the QR code an image view shows, as a scanner reads it from its pixels; null when it shows none. */
    public static String scanQr(android.widget.ImageView image) {
        if (!(image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return null;
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(w, h, pixels))), PURE).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

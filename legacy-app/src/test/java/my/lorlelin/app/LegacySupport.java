package my.lorlelin.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.intro.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.shop.ShopServer;

/**
 * The legacy program's one test helper: the stand-in shop of a test class, the program's start
 * (InitActivity to MainActivity), the polling loop, clicks, dialogs and the texts on screen.
 */
public final class LegacySupport {

    private LegacySupport() {
    }

    /** Starts the stand-in shop and points the program at it (call in @BeforeClass, before the Application is made). */
    public static ShopServer startShop() throws Exception {
        newProcess();
        ShopServer shop = new ShopServer(0).start();
        System.setProperty("legacy.shop.host", shop.host());
        // the shop's attribution service (deferred links), whose certificate the phone trusts
        System.setProperty("legacy.attribution.url", shop.attributionUrl());
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(shop.attributionTrust());
        return shop;
    }

    /**
     * A test class starts as a new process would: the program's static handles on the previous
     * test's preferences and its once-a-process flags (the rating controller, the notification
     * prompt's state, a purchase seen, developer mode's test mode) are forgotten.
     */
    private static void newProcess() throws Exception {
        setStatic(my.lorlelin.app.util.HPreferences.class, "preference", null);
        setStatic(my.lorlelin.app.util.HPreferences.class, "mPreferenceCache", null);
        setStatic(my.lorlelin.app.notifpermission.NPLocalStorage.class, "sharedPreferences", null);
        setStatic(my.lorlelin.app.apprating.AppRatingController.class, "sInstance", null);
        my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents.permissionScreenShown = false;
        my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents.permissionScreenShowing = false;
        my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents.purchaseHappened = false;
        my.lorlelin.app.preferences.Defines.TEST_MODE = false;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Stops the stand-in shop (call in @AfterClass). */
    public static void stopShop(ShopServer shop) {
        System.clearProperty("legacy.shop.host");
        System.clearProperty("legacy.attribution.url");
        shop.stop();
    }

    /**
     * Signs this device in on the stand-in shop as its sign-in page's form does (the page is the
     * shop's; Robolectric's WebView runs no form): the next start's preload data carries the member.
     */
    public static String signIn(ShopServer shop, String id, String password) throws Exception {
        String device = skt.tmall.mobile.push.PushCommonUtil.getDeviceId(org.robolectric.RuntimeEnvironment.getApplication());
        String url = "http://" + shop.host() + "/member/login?deviceId=" + java.net.URLEncoder.encode(device, "UTF-8")
                + "&id=" + java.net.URLEncoder.encode(id, "UTF-8") + "&pw=" + java.net.URLEncoder.encode(password, "UTF-8");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Forgets the preload and home data and the member a previous start left in the program's singletons, so a start fetches them anew. */
    public static void forgetStart() throws Exception {
        for (Class<?> type : new Class<?>[] {HomeData.class, PreloadData.class}) {
            Field f = type.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        my.lorlelin.app.member.MemberInfo.getInstance().reset();
        // the attribution SDK's singleton and its session (made by MainActivity, kept by the process)
        Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        io.branch.referral.Branch.setAPIUrl(System.getProperty("legacy.attribution.url")); // as Mobile11stApplication does in a new process
    }

    /** Runs the main looper a few rounds, 100 ms of its clock each (so scrolls and animations end), letting background replies arrive. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Polls until the supplier gives a value (about 10 s), idling the main looper between tries. */
    public static <T> T poll(Supplier<T> next) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 200 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = next.get();
            if (value == null) Thread.sleep(50);
        }
        assertNotNull("nothing happened in time", value);
        return value;
    }

    /** Polls until the condition holds. */
    public static void waitFor(String message, Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) return;
            Thread.sleep(50);
        }
        throw new AssertionError(message);
    }

    /** The alert dialog showing now, or null. */
    public static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for an alert dialog (pressing away the first-run Play services notice) and gives its message. */
    public static String dialogMessage() throws InterruptedException {
        String notice = getString(R.string.google_play_service_faqs_alert_message);
        AlertDialog d = poll(() -> {
            AlertDialog shown = dialog();
            if (shown != null && notice.contentEquals(shadowOf(shown).getMessage())) {
                shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return null;
            }
            return shown;
        });
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the dialog showing. */
    public static void press(int button) throws InterruptedException {
        poll(LegacySupport::dialog).getButton(button).performClick();
        idle();
    }

    /** Starts the program at InitActivity and waits until it opens MainActivity (pressing the first-run Play services notice on the way). */
    public static Intent start(ActivityController<InitActivity> init) throws InterruptedException {
        boolean pressed = false;
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog notice = dialog();
            if (!pressed && notice != null && getString(R.string.google_play_service_faqs_alert_message).contentEquals(shadowOf(notice).getMessage())) {
                notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                pressed = true;
                continue;
            }
            next = shadowOf(init.get()).getNextStartedActivity();
            // the started-activity queue is the whole app's: pass over what earlier screens started
            while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(MainActivity.class.getName()))) {
                next = shadowOf(init.get()).getNextStartedActivity();
            }
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("InitActivity opened no MainActivity", next);
        return next;
    }

    /** The program's start through to its home: InitActivity, then the MainActivity it opens, with the first-run coach mark tapped away. */
    public static MainActivity launchHome() throws Exception {
        forgetStart();
        Intent next = start(Robolectric.buildActivity(InitActivity.class).setup());
        MainActivity main = launch(MainActivity.class, next);
        ViewGroup coach = main.findViewById(R.id.coachMarkLayoutMain);
        if (coach.getChildCount() > 0) click(coach.getChildAt(0));
        return main;
    }

    /** Builds and shows the activity for the intent, idling until its first replies came in. */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the given one started, of the given class (waits for it). */
    public static Intent started(Activity from, Class<? extends Activity> target) throws InterruptedException {
        return poll(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(target.getName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            return i;
        });
    }

    /** Clicks the view as a finger would and lets the looper run. */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        view.performClick();
        idle();
    }

    /** The texts a person sees on the activity's screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Waits until the text shows on the activity's screen. */
    public static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor("not on screen: " + text, () -> texts(activity).contains(text));
    }

    /** The first visible view on screen that shows exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

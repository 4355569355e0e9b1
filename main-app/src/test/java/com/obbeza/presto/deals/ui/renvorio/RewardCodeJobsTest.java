/*
 * Drives the reward-code redemption screen in the app, run under Robolectric against a backend
 * started once for the class. Each test signs the seeded account in and opens RenvoRioActivity. It
 * then types or scans a code, waits for the status page's text, and asks the backend's rewards
 * routes who redeemed the code. Because the fragment stack changes after each navigation, bindings
 * are read again from top() rather than kept. Each test uses its own code, so one test's
 * redemptions do not affect another.
 */
package com.obbeza.presto.deals.ui.renvorio;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.binding.RedeemCodeStatusBinding;
import app.binding.RenvoRioBinding;
import app.binding.ScanBinding;
import common.android.qrscanner.QRScannerTool;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.RewardsRoutes;
import stubs.camera.QrScanFeed;

/** Job M85: a reward code typed or scanned is redeemed by the stand-in; valid, used and unknown codes each show their status page. */
@RunWith(AppTestRunner.class)
public class RewardCodeJobsTest {

    /**
     * Shared by every test in the class; created in start() and shut down in stop().
     */
    private static BackendServer backend;
    private static BackendServer.Account account;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
        // The one account all three tests sign in as; assertSame later checks that the backend
        // recorded this exact object as the redeemer.
        account = backend.seedUser("60", "123456789", "ana@mail.example", "secret12", "Ana");
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    /**
     * Takes the last fragment in the manager's list as the screen on top; with no fragments
     * attached, get(-1) throws.
     */
    private static Fragment top(RenvoRioActivity activity) {
        java.util.List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @Test
    public void typedCodeIsRedeemedOnceThenShowsAsUsed() throws Exception {
        signIn(backend, account);
        RewardsRoutes.of(backend).addRewardCode("GIFT50", "RM5 cash back");
        // The reward-code row is reached from the home screen's account tab, so the launch path is
        // the same as a user's.
        com.obbeza.presto.deals.ui.main.MainActivity main = home(R.id.bottom_navigation_account);
        click(poll(() -> main.findViewById(R.id.rewardCodeRoot)));
        // started() returns the intent the click asked for, and launch() turns it into a running
        // activity.
        RenvoRioActivity activity = launch(RenvoRioActivity.class, started(main, RenvoRioActivity.class));
        RenvoRioBinding binding = field(top(activity), RenvoRioBinding.class);
        binding.codeInput.setText("GIFT50");
        click(binding.submitButton);
        waitForText(activity, "You got RM5 cash back.");
        assertTrue(texts(activity).contains("Reward redeemed"));
        // The success page is recognised by a shown secondary button and by the absence of the
        // try-again text that the failure page carries.
        assertTrue("the success page has no Try again", !texts(activity).contains(activity.getString(R.string.redeem_reward_code_try_again))
                && field(top(activity), RedeemCodeStatusBinding.class).secondaryButton.isShown());
        assertSame(account, RewardsRoutes.of(backend).rewardCodeRedeemedBy("GIFT50"));

        // The primary button returns to the entry form; its binding is fetched again because a
        // different fragment is now on top.
        click(field(top(activity), RedeemCodeStatusBinding.class).primaryButton);
        binding = field(top(activity), RenvoRioBinding.class);
        binding.codeInput.setText("GIFT50");
        click(binding.submitButton);
        // The same account submitting the same code a second time gets the already-redeemed
        // message instead of a second reward.
        waitForText(activity, "The code GIFT50 has already been redeemed.");
        assertTrue(texts(activity).contains("Code already used"));
    }

    @Test
    public void unknownCodeShowsTheFailurePage() throws Exception {
        signIn(backend, account);
        // Launched straight from its start intent, skipping the home screen.
        RenvoRioActivity activity = launch(RenvoRioActivity.class, RenvoRioActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1, null));
        RenvoRioBinding binding = field(top(activity), RenvoRioBinding.class);
        binding.codeInput.setText("NOSUCH");
        click(binding.submitButton);
        waitForText(activity, activity.getString(R.string.redeem_reward_code_error_title));
        assertTrue(texts(activity).contains(activity.getString(R.string.redeem_reward_code_error_message)));
        assertTrue(texts(activity).contains(activity.getString(R.string.redeem_reward_code_try_again)));
        // An unknown code leaves no redeemer on the backend.
        assertNull(RewardsRoutes.of(backend).rewardCodeRedeemedBy("NOSUCH"));
    }

    @Test
    public void scannedCodeIsRedeemedAndAForeignQrRefused() throws Exception {
        signIn(backend, account);
        // The returned string is the QR payload that is later fed to the fake camera.
        String qr = RewardsRoutes.of(backend).addRewardCode("SCAN20", "RM2 cash back");
        RenvoRioActivity activity = launch(RenvoRioActivity.class, RenvoRioActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1, null));
        // The scanner's scan line blinks without end: frames are held so that the looper can idle
        ShadowChoreographer.setPaused(true);
        // Clicking errorText is how this test opens the scanner.
        click(field(top(activity), RenvoRioBinding.class).errorText);
        // poll keeps retrying while the lambda returns null, so this waits until a resumed
        // ScanFragment is on top.
        ScanFragment scanner = poll(() -> top(activity) instanceof ScanFragment && top(activity).isResumed() ? (ScanFragment) top(activity) : null);
        // Frames run again once the blink is stopped, for the screens that follow
        field(scanner, ScanBinding.class).bottomShade.animate().cancel();
        ShadowChoreographer.setPaused(false);
        // After unpausing, 100 ms of idle lets pending frames and layout run before decoding
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        QRScannerTool camera = field(scanner, QRScannerTool.class);
        // Text that is not a reward payload must show the scan-unavailable toast and redeem
        // nothing.
        QrScanFeed.decoded(camera, "just some text");
        waitFor("no refusal shown", () -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains(activity.getString(R.string.scan_unavailable)));
        assertNull(RewardsRoutes.of(backend).rewardCodeRedeemedBy("SCAN20"));

        // The payload from addRewardCode redeems SCAN20 for the signed-in account.
        QrScanFeed.decoded(camera, qr);
        waitForText(activity, "You got RM2 cash back.");
        assertSame(account, RewardsRoutes.of(backend).rewardCodeRedeemedBy("SCAN20"));
    }
}

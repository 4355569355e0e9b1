/*
 * Robolectric tests that drive the carrots reward screens end to end against a BackendServer
 * started once for the class and shared by every test through a static field. Each signed-in test
 * seeds its own account, signs in, opens the landing page through a deep link handled by
 * MainActivity, then checks views and reads carrot balances back through RewardsRoutes. Helpers
 * force RecyclerView layout, find the harvest dialog's binding, and search the view tree for the
 * game's WebView. The guest test opens the same deep link without signing in and lands on a
 * different screen.
 */
package com.obbeza.presto.deals.ui.prestocarrots;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.widget.webview.jsinterface.MiniAppInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.binding.CarrotHarvestSuccessBinding;
import app.binding.CarrotLandingActivityBinding;
import app.binding.CarrotsGuestBinding;
import app.binding.ActivityCarrotsInviteBinding;
import app.binding.CarrotsTaskItemBinding;
import stubs.backend.BackendServer;
import stubs.backend.RewardsRoutes;

/** Jobs M81 (daily check-in, tasks, harvest), M82 (the bonus game in the web view and its finish call), M83 (invite buddies) and M84 (the guest teaser asking for login). */
@RunWith(AppTestRunner.class)
public class CarrotsJobsTest {

    /**
     * Shared across tests, so each test seeds a different phone number to keep accounts and
     * balances from mixing.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    /** The carrots page, opened as the home shell opens its deep link. */
    private static CarrotLandingActivity landing() throws Exception {
        // MainActivity turns the deep link into a start of CarrotLandingActivity; started() takes
        // that intent and launch() builds the activity from it.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("deepLink", Uri.parse("presto://open?type=carrotslanding")));
        return launch(CarrotLandingActivity.class, started(main, CarrotLandingActivity.class));
    }

    /**
     * Measures the list at 1080 wide and up to 1920 tall, then lays it out, retrying through poll
     * until the adapter is set and more than index children exist; the height floor of 1 gives a
     * list that measured zero tall an area to place children in.
     */
    private static View laidOut(RecyclerView list, int index) throws InterruptedException {
        return poll(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            return list.getAdapter() != null && list.getChildCount() > index ? list.getChildAt(index) : null;
        });
    }

    private static CarrotHarvestSuccessBinding harvested(CarrotLandingActivity activity) throws Exception {
        // The dialog fragment is added under a tag equal to its class's full name; poll waits
        // until it is there before field pulls its binding.
        DialogFragment dialog = poll(() -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CarrotsHarvestSuccessDialogFragment.class.getName()));
        return field(dialog, CarrotHarvestSuccessBinding.class);
    }

    @Test
    public void dailyCheckInHarvestsTodaysCarrotsOnce() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "155667701", "cara@mail.example", "secret12", "Cara");
        signIn(backend, account);
        CarrotLandingActivity activity = landing();
        waitForText(activity, "Your carrots are ready to harvest!");
        CarrotLandingActivityBinding page = field(activity, CarrotLandingActivityBinding.class);
        // The note shows the balance followed by four spaces and a chevron; a fresh account starts
        // at 0 and reads 5 after harvesting.
        assertEquals("0    >", page.noteText.getText().toString());
        // Seven carousel entries, the first being today's pile worth 5.
        assertEquals(7, page.carouselView.getAdapter().getItemCount());
        assertTrue(texts(laidOut(page.carouselView, 0)).containsAll(java.util.List.of("Today", "+5")));
        // M81: the task still open shows the carrots it gives, and no Completed label
        java.util.List<String> task = texts(laidOut(page.gridView, 0));
        assertTrue(task.toString(), task.containsAll(java.util.List.of("Daily harvest", "+5")) && !task.contains("Completed"));
        assertTrue(page.header.inviteCard.isShown());

        // Tapping closeImage harvests today's carrots, so the balance moves from 0 to 5 and the
        // success dialog opens.
        click(page.closeImage);
        assertTrue(texts(harvested(activity).getRoot()).contains("You got 5 carrots"));
        assertEquals(5, RewardsRoutes.of(backend).carrotBalance(account));
        waitForText(activity, "Come back tomorrow for more carrots.");
        assertEquals("5    >", page.noteText.getText().toString());

        // A second tap on today's harvested pile asks for nothing
        click(page.closeImage);
        // Lets any pending work run, so a second harvest request would have reached the backend
        // before the balance is checked again.
        idle();
        assertEquals(5, RewardsRoutes.of(backend).carrotBalance(account));
    }

    @Test
    public void bonusGameIsPlayedInTheWebViewAndItsScoreAwarded() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "155667702", "bo@mail.example", "secret12", "Bo");
        signIn(backend, account);
        CarrotLandingActivity activity = landing();
        waitForText(activity, "Your carrots are ready to harvest!");
        CarrotLandingActivityBinding page = field(activity, CarrotLandingActivityBinding.class);
        // No chance at the game yet: the task's button shows the code's refusal
        click(((CarrotsTaskItemBinding) DataBindingUtil.findBinding(laidOut(page.gridView, 0))).claimButton);
        waitFor("no refusal shown", () -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("Not eligible. Please try tomorrow"));

        // One game chance makes the harvest dialog's confirm button read Play now instead of
        // closing.
        RewardsRoutes.of(backend).addBonusGameChances(account, 1);
        click(page.closeImage);
        CarrotHarvestSuccessBinding dialog = harvested(activity);
        assertEquals("Play now", dialog.buttonConfirm.getText().toString());
        click(dialog.buttonConfirm);

        Intent game = started(activity, PaymentWebViewActivity.class);
        // The game page URL is built from the backend's base URL, so the web view loads from the
        // test server.
        assertEquals(backend.url() + "/web/carrots-game", game.getStringExtra("url"));
        PaymentWebViewActivity screen = launch(PaymentWebViewActivity.class, game);
        WebView webView = poll(() -> find(screen.getWindow().getDecorView()));
        // The bridge is registered under the name PrestoMPInterface; calling gameFinish directly
        // delivers what the game page would send. A score of 30 on top of the 5 just harvested
        // gives 35.
        MiniAppInterface bridge = (MiniAppInterface) shadowOf(webView).getJavascriptInterface("PrestoMPInterface");
        bridge.gameFinish("{\"type\":\"BonusGame\",\"score\":30}");
        waitFor("score not awarded", () -> RewardsRoutes.of(backend).carrotBalance(account) == 35);
        waitFor("landing not refreshed", () -> "35    >".equals(page.noteText.getText().toString()));
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree holds
     * none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void inviteBuddiesSharesTheStandInsLink() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "155667703", "ivy@mail.example", "secret12", "Ivy");
        signIn(backend, account);
        CarrotLandingActivity activity = landing();
        // The binding may not exist yet and the button may be hidden, so exceptions and hidden
        // buttons both become null and poll keeps trying.
        click(poll(() -> {
            try {
                View button = field(activity, CarrotLandingActivityBinding.class).header.inviteButton;
                return button.isShown() ? button : null;
            } catch (Exception e) {
                return null;
            }
        }));
        CarrotsInviteActivity invite = launch(CarrotsInviteActivity.class, started(activity, CarrotsInviteActivity.class));
        // The expected link joins the base URL, "/invite/CR" and the account's accountRefNum from
        // its profile.
        String link = backend.url() + "/invite/CR" + account.profile().getString("accountRefNum");
        waitForText(invite, link);
        click(field(invite, ActivityCarrotsInviteBinding.class).inviteButton);
        // The started intent wraps the send intent under EXTRA_INTENT, whose EXTRA_TEXT carries
        // the link.
        Intent share = poll(() -> shadowOf(invite).getNextStartedActivity());
        assertEquals(link, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void guestIsShownTheTeaserAndAskedToLogIn() throws Exception {
        // No sign-in happens in this test, so the same deep link leads to CarrotsGuestActivity
        // rather than the landing page.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("deepLink", Uri.parse("presto://open?type=carrotslanding")));
        CarrotsGuestActivity guest = launch(CarrotsGuestActivity.class, started(main, CarrotsGuestActivity.class));
        assertTrue(texts(guest).contains("Log in to harvest carrots every day and win bonus games."));
        CarrotsGuestBinding page = field(guest, CarrotsGuestBinding.class);
        click(page.bottomSheet.findViewById(my.lorlelin.app.R.id.guestLoginButton));
        // The login button starts SRContainerActivity and finishes the guest screen in the same
        // tap.
        assertNotNull(started(guest, SRContainerActivity.class));
        assertTrue(guest.isFinishing());
    }
}

/*
 * Drives the lottery screens end to end against a local BackendServer started once for the class,
 * whose one verified account both tests share and keep adding spending rows to. Each test seeds
 * data through RewardsRoutes or HomeRoutes, signs in, and launches each next activity from the
 * intent the previous screen started. It then waits on rendered texts with the JobSupport helpers
 * before clicking further. The private helpers turn the view tree into something to assert on: row
 * lays out a list without a window, tab finds a tab's list by fragment tag, and shown finds the
 * resumed fragment of a type. Results are checked on screen and, for the claim, in the backend's
 * own ticket status.
 */
package com.obbeza.presto.deals.ui.calvovia;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoActivity;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;

import java.util.Calendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.CalvoviaDetailsBinding;
import app.binding.ClaimPrizeFragmentBinding;
import app.binding.FragmentCalvoviaTicketsInfoBinding;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;
import stubs.backend.RewardsRoutes;

/** Jobs M74 (my lottery page: this month's spending, the operator's notice, tickets by tab), M75 (one ticket) and M76 (claim a won prize, once). */
@RunWith(AppTestRunner.class)
public class LotteryJobsTest {

    /**
     * Shared by both tests; start must have run before either uses them, and stop shuts the server
     * after the last.
     */
    private static BackendServer backend;
    private static BackendServer.Account account;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
        account = backend.seedUser("60", "133445566", "lu@mail.example", "secret12", "Lu");
        // The verification status and identity fields set here are what the claim form reads back
        // as the payee in the second test.
        account.profile().put("kycStatus", "Verified");
        account.profile().put("realName", "Lu Mei Ling");
        account.profile().put("nricPassport", "900101-14-5678");
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    private static String thisMonth() {
        return month(Calendar.getInstance());
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: a Calendar in January gives MONTH 0 and a label
     * of "1/" followed by the year, the form addLotterySpending is given.
     */
    private static String month(Calendar day) {
        return (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
    }

    /** The list laid out on a phone-sized page, its row at the index once it is there. */
    private static View row(RecyclerView list, int index) throws InterruptedException {
        // Polls because the adapter may not be bound or the rows not yet created; returning null
        // lets poll retry.
        return poll(() -> {
            // An exact 1080 px width and an at-most 1920 px height give the list a phone-sized
            // frame outside any window, so it creates child rows; only rows that fit that height
            // exist as children, so index must fall within the first screenful.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // Math.max keeps the laid-out height at least 1 px when nothing has been measured yet,
            // so layout is still attempted on the next poll.
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            return list.getAdapter() != null && list.getChildCount() > index ? list.getChildAt(index) : null;
        });
    }

    /** The tab page (0 all, 1 won, 2 no win) of the lottery page. */
    private static RecyclerView tab(CalvoViaDetailsActivity activity, int position) throws InterruptedException {
        // Each top-level fragment's child manager is searched for the tag "f" plus the tab
        // position, and the page is taken only once its view exists, because the list lives in
        // that view.
        Fragment page = poll(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment child = f.getChildFragmentManager().findFragmentByTag("f" + position);
                if (child instanceof CalvoViaTicketsHistoryFragment && child.getView() != null) return child;
            }
            return null;
        });
        return page.getView().findViewById(R.id.ticketListRv);
    }

    /**
     * Returns the first resumed fragment of the type, or null, so callers can poll until the
     * screen switches to that fragment; paused or stopped fragments of the same type are skipped.
     */
    private static <F extends Fragment> F shown(CalvoViaTicketsInfoActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }

    @Test
    public void lotteryPageShowsSpendingNoticeAndTicketsByTabThenOneTicket() throws Exception {
        RewardsRoutes rewards = RewardsRoutes.of(backend);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Amounts are in cents: last month's prize of 2500 later shows as "RM25.00" on the ticket,
        // and this month's 7550 shows as "RM 75.50" for the month's spending; the returned string
        // is the ticket number shown after "Ticket".
        String won = rewards.addLotterySpending(account, month(lastMonth), 5000, "Won", 2500);
        String lost = rewards.addLotterySpending(account, thisMonth(), 7550, "NoWin", 0);
        // the operator's notice, served as Remote Config's PrestoCALVOVIA
        HomeRoutes.of(backend).setLotteryNotice(true, "Draw moved", "This month's draw is on the 5th.");
        signIn(backend, account);
        // the app's link to the lottery (a banner's, a message's), opened by the home shell
        com.obbeza.presto.deals.ui.main.MainActivity main = openLink(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://" + stubs.backend.SignInRoutes.LINK_HOST + "/open?type=getrich")));
        CalvoViaDetailsActivity activity = launch(CalvoViaDetailsActivity.class, started(main, CalvoViaDetailsActivity.class));
        waitForText(activity, "RM 75.50");
        // Only the one "Won" row exists so far, hence a count of 1.
        waitForText(activity, "You have 1 prize to claim.");
        // Several dialogs can be shown at once, so each shown one is matched by the texts of its
        // decor view rather than by taking the latest.
        AlertDialog notice = poll(() -> (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).containsAll(List.of("Draw moved", "This month's draw is on the 5th."))).findFirst().orElse(null));
        click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        // Turned off once seen, so activities opened later in the class do not raise the notice
        // again.
        HomeRoutes.of(backend).setLotteryNotice(false, null, null);
        RecyclerView all = tab(activity, 0);
        // Newest first: this month's losing ticket is row 0 and last month's winning ticket is row
        // 1.
        assertTrue(texts(row(all, 0)).containsAll(List.of("Ticket " + lost, "No Winning")));
        assertTrue(texts(row(all, 1)).containsAll(List.of("Ticket " + won, "Won")));
        assertTrue("the ticket's time: " + texts(row(all, 0)),
                texts(row(all, 0)).stream().anyMatch(t -> t.matches("\\d{1,2} [A-Z][a-z]{2} \\d{4}, \\d{1,2}:\\d{2} [AP]M")));
        // Formats last month in English as the abbreviated month, the year and a comma, the part
        // of the second row's time that must match the month the spending was added for.
        String earned = new java.text.SimpleDateFormat("MMM yyyy,", java.util.Locale.ENGLISH).format(lastMonth.getTime());
        assertTrue("last month's ticket is dated then: " + texts(row(all, 1)), texts(row(all, 1)).stream().anyMatch(t -> t.contains(earned)));
        assertEquals(2, all.getAdapter().getItemCount());
        // the toolbar's info icon opens the lottery intro: a page for each picture of the general info's lotteryIntroImages
        waitFor("general info cached", () -> String.valueOf(com.obbeza.presto.deals.utils.SharedInstanceProvider.get().getAsString("acache_general_info")).contains("lotteryIntroImages"));
        click(field(top(activity), CalvoviaDetailsBinding.class).overlay.logoImage);
        // Two intro pictures are expected, so the pager in the latest dialog must hold two pages.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.imageListViewPager)).getAdapter().getCount());
        android.widget.TextView termsLink = ShadowDialog.getLatestDialog().findViewById(R.id.termsText);
        assertEquals("Terms and Conditions", termsLink.getText().toString());
        click(termsLink);
        // The data of the intent the terms link started is fetched over HTTP and must begin with
        // the PDF header bytes.
        assertTrue("the terms open as a PDF", new String(new java.net.URL(link(activity).getDataString()).openStream().readAllBytes()).startsWith("%PDF"));

        click(row(all, 1));
        // Clicking a row only starts an intent; the activity is launched from that intent to get a
        // live screen.
        CalvoViaTicketsInfoActivity info = launch(CalvoViaTicketsInfoActivity.class, started(activity, CalvoViaTicketsInfoActivity.class));
        waitForText(info, "RM25.00");
        assertTrue(texts(info).contains("Claim your prize within 30 days"));
        // The ticket screen's toolbar icon opens the ticket's terms in PaymentWebViewActivity,
        // passing the page under the "url" extra.
        click(field(shown(info, CalvoViaTicketsInfoFragment.class), FragmentCalvoviaTicketsInfoBinding.class).includedToolbar.logoImage);
        String terms = started(info, com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity.class).getStringExtra("url");
        assertTrue("the ticket's terms page is served", new String(new java.net.URL(terms).openStream().readAllBytes()).contains("Lucky draw terms"));
    }

    @Test
    public void wonPrizeIsClaimedOnceAndASecondClaimIsRefused() throws Exception {
        // A prize of 1000 cents shows as "RM10.00" on the ticket screen.
        String won = RewardsRoutes.of(backend).addLotterySpending(account, thisMonth(), 5000, "Won", 1000);
        signIn(backend, account);
        CalvoViaDetailsActivity activity = launch(CalvoViaDetailsActivity.class, CalvoViaDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        click(row(tab(activity, 0), 0));
        android.content.Intent open = started(activity, CalvoViaTicketsInfoActivity.class);
        CalvoViaTicketsInfoActivity info = launch(CalvoViaTicketsInfoActivity.class, open);
        // Launching the same intent again gives a second screen on the same ticket, loaded before
        // any claim, so it still offers the claim button after the first screen has claimed.
        CalvoViaTicketsInfoActivity stale = launch(CalvoViaTicketsInfoActivity.class, open);
        // Order matters: the first screen claims successfully and the second then tries the same
        // claim.
        for (CalvoViaTicketsInfoActivity screen : List.of(info, stale)) {
            waitForText(screen, "RM10.00");
            click(field(shown(screen, CalvoViaTicketsInfoFragment.class), FragmentCalvoviaTicketsInfoBinding.class).includedSummary.actionButton);
            CalvoViaClaimPrizeFragment claim = poll(() -> shown(screen, CalvoViaClaimPrizeFragment.class));
            waitFor("the payee from the verified profile", () -> texts(claim.requireView()).containsAll(List.of("Lu Mei Ling", "900101-14-5678")));
            click(field(claim, ClaimPrizeFragmentBinding.class).claimButton);
            if (screen == info) {
                // The claim's progress dialog comes and goes first
                AlertDialog done = poll(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
                // The backend's status for the ticket must already read "Redeemed" while the
                // result dialog is up, before that dialog is closed.
                assertEquals("Redeemed", RewardsRoutes.of(backend).ticketPrizeStatus(account, won));
                done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Lets the dialog's dismissal and any follow-up work finish before the second
                // screen is used.
                idle();
            } else {
                // The second claim is refused by the backend, and its message reaches the user as
                // a toast.
                waitFor("no refusal shown", () -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("This prize has already been claimed."));
            }
        }
    }
}

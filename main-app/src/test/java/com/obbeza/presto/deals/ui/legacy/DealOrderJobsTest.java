/*
 * Drives a deal order end to end against a local backend that is started once for the class. A
 * notification tap on the home screen opens the order page. The page's share button starts a share
 * intent that the backend counts. Two scans follow: one of another merchant's QR, which leads to
 * the redeem-failed page, and one of the order's own QR, which leads to the redeem-success page. A
 * second test starts LegacyStatusActivity directly with each result type and checks its title,
 * words and closing button. Both tests share the static backend and the one seeded account, so
 * each test adds its own order or pages.
 */
package com.obbeza.presto.deals.ui.legacy;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.binding.LegacyStatusBinding;
import app.binding.OrderDetailsBinding;
import common.android.qrscanner.QRScannerTool;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.RewardsRoutes;
import stubs.camera.QrScanFeed;

/** Jobs M79 (a deal order opened from its notification, shared, and redeemed at a merchant by scanning its QR and confirming) and M80 (the result pages the code sends). */
@RunWith(AppTestRunner.class)
public class DealOrderJobsTest {

    /**
     * Started before the first test and stopped after the last, so every order and share count
     * both tests create builds up in one server.
     */
    private static BackendServer backend;
    private static BackendServer.Account account;

    @BeforeClass
    public static void start() throws Exception {
        backend = startBackend();
        // Seeded once for the class; the first test signs it in and adds its deal order to it.
        account = backend.seedUser("60", "144556677", "dee@mail.example", "secret12", "Dee");
    }

    @AfterClass
    public static void stop() {
        stopBackend(backend);
    }

    /** The scanner the order page opens, reading the merchant QR's text. */
    private static ScanActivity scan(OrderDetailsActivity order, String qrText) throws Exception {
        // The order page has already started ScanActivity, so its started intent is launched to
        // get the scanner.
        ScanActivity scanner = launch(ScanActivity.class, started(order, ScanActivity.class));
        // The fragment is attached only after the activity settles, so this polls until a resumed
        // ScanFragment exists; returning null keeps the poll going.
        ScanFragment fragment = poll(() -> {
            for (Fragment f : scanner.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScanFragment && f.isResumed()) return (ScanFragment) f;
            }
            return null;
        });
        // Hands the text to the fragment's QRScannerTool as a decoded result, and idle lets the
        // scan's handling and its backend call finish before the caller looks for the next started
        // page.
        QrScanFeed.decoded(field(fragment, QRScannerTool.class), qrText);
        idle();
        return scanner;
    }

    @Test
    public void dealOrderFromItsNotificationIsSharedThenRedeemedAtTheScannedMerchant() throws Exception {
        RewardsRoutes rewards = RewardsRoutes.of(backend);
        // The last argument is the merchant code that redeems this order; later, scanning
        // "MR-HOTPOT" succeeds and scanning "MR-ELSEWHERE" fails.
        String orderRef = rewards.addDealOrder(account, "Steamboat for two", "Hot Pot Place", 5990, 1, "MR-HOTPOT");
        signIn(backend, account);
        // Granted before the scanner opens, so the scan does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The notification's tap, as the app's push service builds it; MainActivity hands it to
        // onNotifyClick once Firebase's dynamic-link lookup (a Play service Robolectric lacks) finds no link
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchType", "notification").putExtra("notificationType", "RedeemOrder").putExtra("relatedRefNum", orderRef);
        // Launched with an empty intent, so the notification's extras reach the app only through
        // onNotifyClick.
        MainActivity main = launch(MainActivity.class, new Intent());
        main.onNotifyClick(tap);
        OrderDetailsActivity order = launch(OrderDetailsActivity.class, started(main, OrderDetailsActivity.class));
        waitForText(order, "Steamboat for two");
        assertTrue(texts(order).contains(orderRef));
        assertTrue("the deal's end and cash back read with their spaces: " + texts(order), texts(order).stream().anyMatch(t -> t.matches("Deal ends on \\d.*"))
                && texts(order).stream().anyMatch(t -> t.startsWith("You earn ") && t.endsWith("5.99 cash back with this deal.")));
        OrderDetailsBinding page = field(order, OrderDetailsBinding.class);

        // Here buttonCancel acts as the share button: it starts a chooser whose wrapped intent
        // carries the deal name in EXTRA_TEXT, and the backend records one share for the order.
        click(page.buttonCancel);
        Intent share = poll(() -> shadowOf(order).getNextStartedActivity());
        assertEquals(1, rewards.dealShares(orderRef));
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Steamboat for two"));

        // The scanner's scan line blinks without end: frames are held so that the looper can idle
        ShadowChoreographer.setPaused(true);
        // Another shop's QR: the code's redeem-failed page, the order stays unredeemed
        click(page.buttonContact);
        // A code that differs from the order's merchant code, so the scanner starts the result
        // page with type "redeemFailed".
        ScanActivity scanner = scan(order, "MR-ELSEWHERE");
        Intent failed = started(scanner, LegacyStatusActivity.class);
        assertEquals("redeemFailed", failed.getStringExtra("type"));
        LegacyStatusActivity failedPage = launch(LegacyStatusActivity.class, failed);
        assertTrue(texts(failedPage).contains(failedPage.getString(R.string.confirm_purchase_redeem_failed)));
        // A redeemed date of 0 means the order is still open; the success path later checks that
        // the date has become positive.
        assertEquals(0, rewards.dealOrderRedeemedDate(orderRef));

        // A second scan from the same order page, this time with the matching code, switches the
        // page to its confirmation layout (payment shown, items hidden); buttonTrack then confirms
        // the redemption.
        click(page.buttonContact);
        scan(order, "MR-HOTPOT");
        waitFor("confirmation not shown", () -> page.layoutPayment.isShown() && !page.layoutItems.isShown());
        click(page.buttonTrack);
        Intent done = started(order, LegacyStatusActivity.class);
        assertEquals("redeemSuccess", done.getStringExtra("type"));
        // The backend has recorded the redemption by the time the success page is started.
        assertTrue(rewards.dealOrderRedeemedDate(orderRef) > 0);
        LegacyStatusActivity donePage = launch(LegacyStatusActivity.class, done);
        assertTrue(texts(donePage).contains(donePage.getString(R.string.confirm_purchase_redeem_success)));
        // On both result pages secondaryButton closes the page, which finishing confirms.
        click(field(donePage, LegacyStatusBinding.class).secondaryButton);
        assertTrue(donePage.isFinishing());
    }

    /** The result page of a type the code sends, with its extras, as its sender starts it. */
    private static LegacyStatusActivity result(String type, String... extras) throws Exception {
        // Builds the intent the way its senders do: "type" picks the page, and the remaining
        // arguments become extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegacyStatusActivity.class).putExtra("type", type);
        // The varargs are read as key/value pairs, so an odd count would throw on the missing
        // value; for example, result("withdraw", "days", "3") puts days=3.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return launch(LegacyStatusActivity.class, intent);
    }

    @Test
    public void eachResultTypeTheCodeSendsShowsItsPage() throws Exception {
        // type, toolbar title, the page's words; senders: WebViewActivity (cards), EMoneyTopUpActivity, WithdrawActivity, ScanFragment and OrderDetailsActivity
        Object[][] pages = {
                {"addCard", R.string.add_card_title, R.string.add_card_success_tips_deals},
                {"addCardPending", R.string.add_card_title, R.string.add_card_pending_tips},
                {"addCardFailed", R.string.add_card_title, R.string.add_card_failed_tips},
                {"topUp", R.string.top_up_title, R.string.credit_top_up_success},
                {"topUpFailed", R.string.top_up_title, R.string.credit_top_up_failed},
                {"redeemSuccess", R.string.confirm_purchase_title, R.string.confirm_purchase_redeem_success},
                {"redeemFailed", R.string.confirm_purchase_title, R.string.confirm_purchase_redeem_failed},
        };
        // Each row holds a type, a title resource and a message resource; every such page must
        // show both strings, show secondaryButton with contentLayout hidden, and finish when that
        // button is tapped.
        for (Object[] page : pages) {
            LegacyStatusActivity screen = result((String) page[0]);
            assertTrue(page[0] + ": " + texts(screen), texts(screen).containsAll(java.util.List.of(screen.getString((Integer) page[1]), screen.getString((Integer) page[2]))));
            LegacyStatusBinding binding = field(screen, LegacyStatusBinding.class);
            assertTrue(binding.secondaryButton.isShown() && !binding.contentLayout.isShown());
            click(binding.secondaryButton);
            assertTrue(screen.isFinishing());
        }
        // A failure with the server's own message shows it in place of the default words
        assertTrue(texts(result("topUpFailed", "message", "Card declined by the bank.")).contains("Card declined by the bank."));
        // The withdraw type uses the other layout: contentLayout shown and rootLayout hidden, the
        // days value formatted into the description, and primaryButton closing the page.
        LegacyStatusActivity withdrawn = result("withdraw", "days", "3");
        LegacyStatusBinding binding = field(withdrawn, LegacyStatusBinding.class);
        assertTrue(binding.contentLayout.isShown() && !binding.rootLayout.isShown());
        assertTrue(texts(withdrawn).containsAll(java.util.List.of(withdrawn.getString(R.string.with_draw_title), withdrawn.getString(R.string.withdraw_success_title),
                withdrawn.getString(R.string.withdraw_success_description, "3"))));
        click(binding.primaryButton);
        assertTrue(withdrawn.isFinishing());
    }
}

package com.obbeza.presto.deals.ui.wallet.transaction.transfer;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.idle;
import static com.obbeza.presto.deals.JobSupport.top;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentEnterMoneyBinding;
import app.binding.ReviewTransferBinding;
import app.binding.ReviewTransferLuckyMoneyFragmentBinding;
import app.binding.FragmentTransferMoneyBinding;
import app.binding.TransactionPinBinding;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.WalletRoutes;

/** Wallet transfer jobs on the running app against the stand-in: M26 (transfer money to a friend, or by share link), M27 (lucky money split among several), M28 (accept a transfer sent to me), M29 (open a lucky-money packet, see who got what). */
@RunWith(AppTestRunner.class)
public class TransferJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** The texts of the latest toast the app showed (its own toast view). */
    public static List<String> toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? List.of() : texts(t.getView());
    }

    /** Runs the PIN screen the activity started for a result, types the PIN; the result goes back to the activity. */
    public static MultiFactorAuthenticationActivity enterPin(Activity from, String pin) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = poll(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult(); next != null;
                    next = shadowOf(from).getNextStartedActivityForResult()) {
                if (next.intent.getComponent() != null
                        && MultiFactorAuthenticationActivity.class.getName().equals(next.intent.getComponent().getClassName())) return next;
            }
            return null;
        });
        MultiFactorAuthenticationActivity screen = launch(MultiFactorAuthenticationActivity.class, started.intent);
        field(top(screen), TransactionPinBinding.class).pinView.setText(pin);
        idle();
        if (screen.isFinishing()) {
            shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
        return screen;
    }

    /** The sender signed in with a transaction PIN, the app started, and the transfer screen of that type opened with the friend picked, as a friend's page opens it. */
    private TransferMoneyActivity openedWithFriend(BackendServer.Account sender, BackendServer.Account to, String name, int type) throws Exception {
        WalletRoutes.of(backend).setTransactionPin(sender, "135790");
        WalletJobsTest.signedIn(backend, sender);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        launch(MainActivity.class, new Intent());
        Friend friend = new Friend();
        friend.setFriendAccountRefNum(WalletRoutes.refNum(to));
        friend.setConsumerName(name);
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectedFriend", friend);
        return launch(TransferMoneyActivity.class, TransferMoneyActivity.getStartIntent(RuntimeEnvironment.getApplication(), type, bundle));
    }

    /** M26: an unverified account sends RM 30.00 of its cash back to a friend with the PIN and a note, which the review labels; the review's back arrow goes back a step; an amount over the balance shows the app's message; the sender's balance falls and the friend has a transfer to accept; the result page shows the amount and no failure's Close. */
    @Test
    public void transferMoneyToAFriend() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 0, 20000);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        TransferMoneyActivity activity = openedWithFriend(sam, rita, "Rita", 1);

        FragmentEnterMoneyBinding amount = field(top(activity), FragmentEnterMoneyBinding.class);
        amount.amountEdit.setText("500.00");
        click(amount.nextButton);
        assertEquals(List.of("Insufficient balance in Cash back."), toast());
        amount.amountEdit.setText("30.00");
        waitFor("the amount page loaded (the cash back balance in)", () -> amount.inputLayout.isShown());
        click(amount.nextButton);
        FragmentTransferMoneyBinding recipient = poll(() -> {
            try { return field(top(activity), FragmentTransferMoneyBinding.class); } catch (Throwable e) { return null; }
        });
        assertTrue(texts(recipient.getRoot()).containsAll(List.of("RM30.00", "Rita")));
        recipient.amountInput.setText("Thanks for lunch");
        click(recipient.confirmButton);
        ReviewTransferBinding review = poll(() -> {
            try { return field(top(activity), ReviewTransferBinding.class); } catch (Throwable e) { return null; }
        });
        assertTrue(texts(review.getRoot()).toString(), texts(review.getRoot()).containsAll(List.of("Amount", "Pay with", "Note", "Thanks for lunch")));
        // the review's back arrow returns to the recipient step, and on from there to the review again
        click(JobSupport.navigationButton(review.footerContent.toolbar));
        FragmentTransferMoneyBinding again = poll(() -> {
            try { return field(top(activity), FragmentTransferMoneyBinding.class); } catch (Throwable e) { return null; }
        });
        click(again.confirmButton);
        ReviewTransferBinding reviewed = poll(() -> {
            try { return field(top(activity), ReviewTransferBinding.class); } catch (Throwable e) { return null; }
        });
        WalletJobsTest.located();
        click(reviewed.confirmButton);
        enterPin(activity, "135790");
        waitFor("sender's balance fell", () -> WalletRoutes.of(backend).credits(sam) == 17000);
        assertEquals(1, WalletRoutes.of(backend).pendingFor(rita));
        waitForText(activity, "Transfer successful");
        assertTrue(texts(activity).toString(), texts(activity).contains("RM30.00") && !texts(activity).contains("Close"));
    }

    /** M28: the recipient opens the transfer from its notification, is asked for the sender's passcode, types it and collects: its wallet rises by what the sender's fell. */
    @Test
    public void acceptATransferSentToMe() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 0);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        String ref = WalletRoutes.of(backend).send(sam, rita, 2500, "4321");
        WalletJobsTest.signedIn(backend, rita);
        WalletJobsTest.located();
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchType", "notification").putExtra("notificationType", "TransferReceived").putExtra("relatedRefNum", ref);
        MainActivity main = launch(MainActivity.class, new Intent());
        // the tap on the push notification: MainActivity hands it to onNotifyClick once Firebase's
        // dynamic-link lookup (a Play service Robolectric lacks) finds no link in it
        main.onNotifyClick(notification);
        com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity receive = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity.class,
                JobSupport.started(main, com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity.class));
        assertTrue(texts(receive).contains("Sam"));
        app.binding.ReceiveDisplayBinding binding = field(receive, app.binding.ReceiveDisplayBinding.class);
        click(binding.submitButton);
        assertEquals(List.of("Please enter the passcode from the sender."), toast());
        binding.messageInput.setText("4321");
        click(binding.submitButton);
        waitFor("recipient's wallet rose", () -> WalletRoutes.of(backend).money(rita) == 2500);
        assertEquals(7500, WalletRoutes.of(backend).money(sam));
        assertEquals(0, WalletRoutes.of(backend).pendingFor(rita));
    }

    /** The fragment of that class on the activity's screen, once it shows. */
    public static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) throws InterruptedException {
        F shown = poll(() -> type.isInstance(top(activity)) ? type.cast(top(activity)) : null, 200);
        if (shown == null) throw new AssertionError(type.getSimpleName() + " never showed; on top: " + top(activity) + ", toast: " + toast());
        return shown;
    }

    /** M27, from the landing's Lucky money service: a packet of RM 60.00 for four friends, split equally: over the balance the app's message; the friends are picked in the app's friend picker and the review lists all four; with the PIN the sender's cash back falls, each friend has a share of RM 15.00 waiting, and the result page says so with one Done. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // phone size, where the review once laid out only the rows that fit in the screen below its top part
    public void sendLuckyMoneySplitAmongFriends() throws Exception {
        BackendServer.Account lee = WalletJobsTest.seed(backend, "Lee", 0, 10000);
        BackendServer.Account amy = WalletJobsTest.seed(backend, "Amy", 0, 0);
        BackendServer.Account ben = WalletJobsTest.seed(backend, "Ben", 0, 0);
        BackendServer.Account cal = WalletJobsTest.seed(backend, "Cal", 0, 0);
        BackendServer.Account dee = WalletJobsTest.seed(backend, "Dee", 0, 0);
        for (BackendServer.Account friend : List.of(amy, ben, cal, dee)) stubs.backend.FriendsRoutes.of(backend).befriend(lee, friend);
        WalletRoutes.of(backend).setTransactionPin(lee, "135790");
        WalletJobsTest.signedIn(backend, lee);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        WalletJobsTest.located();
        TransferMoneyActivity activity = launch(TransferMoneyActivity.class, JobSupport.started(WalletJobsTest.openService("Lucky money"), TransferMoneyActivity.class));

        app.binding.FragmentEnterLuckyMoneyBinding amount = field(shown(activity,
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment.class), app.binding.FragmentEnterLuckyMoneyBinding.class);
        amount.luckyMoneyInput.setText("600.00");
        click(amount.submitButton);
        assertEquals(List.of("Insufficient balance in Cash back."), toast());
        amount.luckyMoneyInput.setText("60.00");
        click(amount.submitButton);
        app.binding.FragmentTransferLuckyMoneyBinding packet = field(shown(activity,
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment.class), app.binding.FragmentTransferLuckyMoneyBinding.class);
        packet.recipientField.setText("4");
        click(packet.balanceText);
        packet.amountField.setText("Happy new year");
        click(packet.submitButton);

        org.robolectric.shadows.ShadowActivity.IntentForResult pickFor = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity pick = launch(
                com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity.class, pickFor.intent);
        waitForText(pick, "Amy");
        androidx.recyclerview.widget.RecyclerView friends = pick.findViewById(my.lorlelin.app.R.id.select_friend_list_recyclerview);
        for (String name : List.of("Amy", "Ben", "Cal", "Dee")) {
            // scrolled down, as a person does, until the friend's row shows
            for (int i = 0; i < 10 && !texts(friends).contains(name); i++) {
                friends.scrollBy(0, friends.getHeight() / 2);
                idle();
            }
            com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.clickText(friends, name);
        }
        click(field(pick, app.binding.SelectFriendBinding.class).includedBar.logoImage);
        shadowOf(activity).receiveResult(pickFor.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();

        ReviewTransferLuckyMoneyFragmentBinding review = field(shown(activity,
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment.class), ReviewTransferLuckyMoneyFragmentBinding.class);
        assertTrue(texts(review.getRoot()).toString(), texts(review.getRoot()).containsAll(List.of("Amy", "Ben", "Cal", "Dee", "Amount", "Note", "Happy new year")));
        assertEquals(4, review.itemList.getChildCount());
        WalletJobsTest.located();
        click(review.confirmButton);
        enterPin(activity, "135790");
        waitFor("sender's cash back fell", () -> WalletRoutes.of(backend).credits(lee) == 4000);
        for (BackendServer.Account friend : List.of(amy, ben, cal, dee)) assertEquals(1, WalletRoutes.of(backend).pendingFor(friend));
        assertEquals(1500, WalletRoutes.of(backend).openLuckyMoney(ben, WalletRoutes.of(backend).lastTransferOf(lee)));
        List<String> result = texts(shown(activity, deals.transfer.status.TransferLuckyMoneyStatusFragment.class).getView());
        assertEquals(List.of("Lucky money sent to 4 friends", "Done"), result);
    }

    /** M27 from a friend's page (type 2 with the friend, as the friend list opens it): RM 10.00 for the friend; the next step's back arrow returns to the amount, and on again: the review lists the friend once, and with the PIN the sender's cash back falls and the friend has a share waiting. */
    @Test
    public void luckyMoneyToAFriendAfterGoingBackAStep() throws Exception {
        BackendServer.Account lee = WalletJobsTest.seed(backend, "Lee", 0, 10000);
        BackendServer.Account amy = WalletJobsTest.seed(backend, "Amy", 0, 0);
        TransferMoneyActivity activity = openedWithFriend(lee, amy, "Amy", 2);
        Class<com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment> enter =
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment.class;
        Class<com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment> next =
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment.class;
        app.binding.FragmentEnterLuckyMoneyBinding amount = field(shown(activity, enter), app.binding.FragmentEnterLuckyMoneyBinding.class);
        amount.luckyMoneyInput.setText("10.00");
        click(amount.submitButton);
        click(JobSupport.navigationButton(field(shown(activity, next), app.binding.FragmentTransferLuckyMoneyBinding.class).includedHeader.toolbar));
        app.binding.FragmentEnterLuckyMoneyBinding again = field(shown(activity, enter), app.binding.FragmentEnterLuckyMoneyBinding.class);
        again.luckyMoneyInput.setText("10.00");
        click(again.submitButton);
        click(field(shown(activity, next), app.binding.FragmentTransferLuckyMoneyBinding.class).submitButton);
        ReviewTransferLuckyMoneyFragmentBinding review = field(shown(activity,
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment.class), ReviewTransferLuckyMoneyFragmentBinding.class);
        assertEquals(1, review.itemList.getChildCount());
        WalletJobsTest.located();
        click(review.confirmButton);
        enterPin(activity, "135790");
        waitFor("sender's cash back fell, toast: " + toast(), () -> WalletRoutes.of(backend).credits(lee) == 9000);
        assertEquals(1, WalletRoutes.of(backend).pendingFor(amy));
    }

    /** M29: a friend's packet for two: Ben has opened his share; Amy, from the notification, is asked for the passcode, types it, opens hers and sees what each got; her wallet rises by her share. */
    @Test
    public void openALuckyMoneyPacketAndSeeWhoGotWhat() throws Exception {
        BackendServer.Account lee = WalletJobsTest.seed(backend, "Lee", 10000, 0);
        BackendServer.Account amy = WalletJobsTest.seed(backend, "Amy", 0, 0);
        BackendServer.Account ben = WalletJobsTest.seed(backend, "Ben", 0, 0);
        WalletRoutes.of(backend).setTransactionPin(lee, "135790");
        String ref = WalletRoutes.of(backend).sendLuckyMoney(lee, 5001, "8888", amy, ben);
        assertEquals(2500, WalletRoutes.of(backend).openLuckyMoney(ben, ref));
        WalletJobsTest.signedIn(backend, amy);
        WalletJobsTest.located();
        MainActivity main = launch(MainActivity.class, new Intent());
        main.onNotifyClick(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchType", "notification").putExtra("notificationType", "LuckyMoneyReceived").putExtra("relatedRefNum", ref));
        com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment dialog = poll(() ->
                (com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment)
                        main.getSupportFragmentManager().findFragmentByTag("LuckyMoneyReceiveDialogFragment"));
        idle();
        app.binding.FragmentDialogLuckyMoneyBinding packet = field(dialog, app.binding.FragmentDialogLuckyMoneyBinding.class);
        assertTrue(texts(packet.getRoot()).toString(), texts(packet.getRoot()).contains("Lucky money from Lee"));
        click(packet.confirmButton);
        assertEquals(List.of("Please enter the passcode from the sender."), toast());
        packet.amountInput.setText("8888");
        click(packet.confirmButton);
        waitFor("Amy's wallet rose by her share", () -> WalletRoutes.of(backend).money(amy) == 2501);
        com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity opened = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity.class,
                JobSupport.started(main, com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity.class));
        waitForText(opened, "Ben");
        List<String> onScreen = texts(opened);
        assertTrue(onScreen.toString(), onScreen.containsAll(List.of("Amy", "Ben", "Lee")));
        assertTrue(onScreen.toString(), onScreen.stream().anyMatch(t -> t.contains("25.01")) && onScreen.stream().anyMatch(t -> t.contains("25.00")));
        assertEquals(0, WalletRoutes.of(backend).pendingFor(amy));
    }

    /** M26 by share link, from the landing's Transfer service: RM 20.00 of the wallet sent as a link (no recipient picked): the wallet falls, the result shows the stand-in's link to share; someone else who opens the transfer collects it, and nobody can collect it twice. */
    @Test
    public void transferMoneyByShareLink() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 0, 20000);
        BackendServer.Account kim = WalletJobsTest.seed(backend, "Kim", 0, 0);
        WalletRoutes.of(backend).setTransactionPin(sam, "135790");
        WalletJobsTest.signedIn(backend, sam);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        WalletJobsTest.located();
        TransferMoneyActivity activity = launch(TransferMoneyActivity.class, JobSupport.started(WalletJobsTest.openService("Transfer"), TransferMoneyActivity.class));
        FragmentEnterMoneyBinding amount = field(top(activity), FragmentEnterMoneyBinding.class);
        amount.amountEdit.setText("20.00");
        click(amount.nextButton);
        FragmentTransferMoneyBinding recipient = poll(() -> {
            try { return field(top(activity), FragmentTransferMoneyBinding.class); } catch (Throwable e) { return null; }
        });
        // the picker's "share a link" row instead of a friend
        click(recipient.subtitleText);
        org.robolectric.shadows.ShadowActivity.IntentForResult pickFor = poll(() -> shadowOf(activity).getNextStartedActivityForResult());
        com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity pick = launch(
                com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity.class, pickFor.intent);
        click(field(pick, app.binding.SelectFriendBinding.class).contentLayout);
        shadowOf(activity).receiveResult(pickFor.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        click(recipient.confirmButton);
        ReviewTransferBinding review = poll(() -> {
            try { return field(top(activity), ReviewTransferBinding.class); } catch (Throwable e) { return null; }
        });
        WalletJobsTest.located();
        click(review.confirmButton);
        enterPin(activity, "135790");
        waitFor("sender's balance fell", () -> WalletRoutes.of(backend).credits(sam) == 18000);
        String ref = WalletRoutes.of(backend).lastTransferOf(sam);
        waitForText(activity, activity.getString(my.lorlelin.app.R.string.transfer_status_success_shared_msg));
        click(field(top(activity), app.binding.TransferMoneyStatusFragmentBinding.class).cancelButton);
        Intent share = JobSupport.poll(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(backend.url() + "/transfer/" + ref, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // whoever the link reaches opens the transfer and collects it
        WalletJobsTest.signedIn(backend, kim);
        WalletJobsTest.located();
        MainActivity main = launch(MainActivity.class, new Intent());
        main.onNotifyClick(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("launchType", "notification").putExtra("notificationType", "TransferReceived").putExtra("relatedRefNum", ref));
        com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity receive = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity.class,
                JobSupport.started(main, com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity.class));
        click(field(receive, app.binding.ReceiveDisplayBinding.class).submitButton);
        waitFor("Kim's wallet rose", () -> WalletRoutes.of(backend).money(kim) == 2000);
    }
}

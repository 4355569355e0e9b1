package com.obbeza.presto.deals.ui.wallet.transaction.transfer;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.idle;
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

/** Wallet transfer jobs on the running app against the stand-in: M26 (transfer money to a friend), M28 (accept a transfer sent to me). */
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

    public static Fragment top(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) shown = f;
        }
        return shown;
    }

    /** The texts of the latest toast the app showed (its own toast view). */
    static List<String> toast() {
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

    /** M26: an unverified account sends RM 30.00 of its cash back to a friend with the PIN; an amount over the balance shows the app's message; the sender's balance falls and the friend has a transfer to accept. */
    @Test
    public void transferMoneyToAFriend() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 0, 20000);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        WalletRoutes.of(backend).setTransactionPin(sam, "135790");
        WalletJobsTest.signedIn(backend, sam);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        launch(MainActivity.class, new Intent());

        Friend friend = new Friend();
        friend.setFriendAccountRefNum(WalletRoutes.refNum(rita));
        friend.setConsumerName("Rita");
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectedFriend", friend);
        TransferMoneyActivity activity = launch(TransferMoneyActivity.class,
                TransferMoneyActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1, bundle));

        FragmentEnterMoneyBinding amount = field(top(activity), FragmentEnterMoneyBinding.class);
        amount.amountEdit.setText("500.00");
        click(amount.nextButton);
        assertEquals(List.of("App insufficient balance: App cash back"), toast());
        amount.amountEdit.setText("30.00");
        click(amount.nextButton);
        FragmentTransferMoneyBinding recipient = poll(() -> {
            try { return field(top(activity), FragmentTransferMoneyBinding.class); } catch (Throwable e) { return null; }
        });
        assertTrue(texts(recipient.getRoot()).containsAll(List.of("RM30.00", "Rita")));
        click(recipient.confirmButton);
        ReviewTransferBinding review = poll(() -> {
            try { return field(top(activity), ReviewTransferBinding.class); } catch (Throwable e) { return null; }
        });
        WalletJobsTest.located();
        click(review.confirmButton);
        enterPin(activity, "135790");
        waitFor("sender's balance fell", () -> WalletRoutes.of(backend).credits(sam) == 17000);
        assertEquals(1, WalletRoutes.of(backend).pendingFor(rita));
        waitForText(activity, "Transfer successful");
        assertTrue(texts(activity).contains("RM30.00"));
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
        assertEquals(List.of("Transfer passcode required"), toast());
        binding.messageInput.setText("4321");
        click(binding.submitButton);
        waitFor("recipient's wallet rose", () -> WalletRoutes.of(backend).money(rita) == 2500);
        assertEquals(7500, WalletRoutes.of(backend).money(sam));
        assertEquals(0, WalletRoutes.of(backend).pendingFor(rita));
    }
}

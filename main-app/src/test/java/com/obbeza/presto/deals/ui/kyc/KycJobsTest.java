package com.obbeza.presto.deals.ui.kyc;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.binding.SettingsBinding;
import app.binding.VerifyAccountIntroBinding;
import app.binding.VerifyAccountStatusFragmentBinding;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.WalletRoutes;

/** Jobs M52-M54: the verification (KYC) status, the identity flow and the due-diligence forms, on the stand-in backend. */
@RunWith(AppTestRunner.class)
public class KycJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void down() {
        stopBackend(backend);
    }

    /** A signed-in account with every credential set up (mobile, email, password, PIN). */
    static BackendServer.Account completeAccount(String mobile, String name) throws Exception {
        BackendServer.Account account = backend.seedUser("60", mobile, name.toLowerCase().replace(' ', '.') + "@shop.example", "Secret123", name);
        WalletRoutes.of(backend).setTransactionPin(account, "123456");
        signIn(backend, account);
        return account;
    }

    /** Opens the verification screen from the settings' verify row, with the status the stand-in gives. */
    static VerifyAccountActivity openVerification() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        SettingsBinding rows = field(settings, SettingsBinding.class);
        waitFor("credential status loaded", () -> rows.option5.getRoot().isShown());
        click(rows.option5.getRoot());
        return launch(VerifyAccountActivity.class, started(settings, VerifyAccountActivity.class));
    }

    /** M52: an unverified account sees the intro with its two ways and the MyKad way starts the due-diligence forms; a pending one sees its status and Got it closes it. */
    @Test
    public void verificationStatusAndNextStep() throws Exception {
        BackendServer.Account account = completeAccount("123480001", "Mia Lim");
        VerifyAccountActivity unverified = openVerification();
        VerifyAccountIntroBinding intro = poll(() -> {
            try {
                return field(unverified.getSupportFragmentManager().findFragmentById(R.id.container), VerifyAccountIntroBinding.class);
            } catch (Throwable notYet) {
                return null;
            }
        });
        waitForText(unverified, unverified.getString(R.string.kyc_intro_malaysian));
        click(intro.primaryButton);
        ShadowActivity.IntentForResult next = poll(() -> shadowOf(unverified).getNextStartedActivityForResult());
        assertEquals(AdditionalCDDActivity.class.getName(), next.intent.getComponent().getClassName());

        WalletRoutes.of(backend).setKycStatus(account, "Pending");
        VerifyAccountActivity pending = openVerification();
        waitForText(pending, pending.getString(R.string.verify_account_pending_title));
        VerifyAccountStatusFragmentBinding status = field(pending.getSupportFragmentManager().findFragmentById(R.id.container),
                VerifyAccountStatusFragmentBinding.class);
        assertEquals(pending.getString(R.string.dialog_got_it), status.actionButton.getText().toString());
        click(status.actionButton);
        waitFor("Got it closes the status", pending::isFinishing);
    }
}

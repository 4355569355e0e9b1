/*
 * Robolectric tests that open the app's generic pages, press their buttons and check what each
 * page does. One backend server is shared by every test in the class: it is started before the
 * first test and stopped after the last. Each test launches a bare Activity and uses it only to
 * build the pages' start intents. It then launches the page and waits for its text. After a click
 * it checks that the page is finishing, which result code it set, or which screen it started. The
 * permission tests sign an account in on the server before opening any page.
 */
package com.obbeza.presto.deals.ui.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;
import com.obbeza.presto.deals.ui.generic.error.GenericErrorActivity;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricResponse;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import app.fingerprint.PermissionFingerprintFragment;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/** Jobs M71 (generic success, error and info-sheet pages) and M95 (the five permission / explainer pages). */
@RunWith(AppTestRunner.class)
public class GenericPagesJobsTest {

    /**
     * Static so the class-level setup and teardown can reach it; each test signs in under its own
     * number on this one server.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /**
     * Resolves through the application rather than a page, so expected texts can be read before
     * any page exists.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** M71: the success page shows its title and detail and Done closes it; the error page shows the caller's texts (its own without them) and OK closes it; the info sheet's buttons answer the caller. */
    @Test
    public void successErrorAndInfoSheetPages() throws Exception {
        Activity app = JobSupport.launch(Activity.class, new Intent());
        // The detail carries HTML markup; the wait below expects it shown with the tags stripped.
        GenericSuccessActivity success = JobSupport.launch(GenericSuccessActivity.class,
                GenericSuccessActivity.getStartIntent(app, new UISuccess("Mobile number added", "You can now log in with <b>0123</b>.")));
        JobSupport.waitForText(success, "Mobile number added");
        JobSupport.waitForText(success, "You can now log in with 0123.");
        // The sub-action button is the page's Done; clicking it finishes the page.
        JobSupport.click(success.findViewById(R.id.subActionButton));
        assertTrue(success.isFinishing());

        GenericErrorActivity error = JobSupport.launch(GenericErrorActivity.class,
                GenericErrorActivity.getStartIntent(app, "Migration failed", "This account was already moved."));
        // Collects every visible string on the page; the button's "OK" label comes from the page
        // itself, not from the caller.
        assertTrue(JobSupport.texts(error).containsAll(java.util.List.of("Migration failed", "This account was already moved.", "OK")));
        JobSupport.click(error.findViewById(R.id.btnOk));
        assertTrue(error.isFinishing());
        // Built without title or detail, so the page falls back to its own generic error title
        // resource.
        GenericErrorActivity plain = JobSupport.launch(GenericErrorActivity.class, GenericErrorActivity.getStartIntent(app));
        JobSupport.waitForText(plain, text(R.string.home_generic_error_title));

        UIInfo info = new UIInfo("Account exists", "This number already has an account. Log in instead?", "Log in", "Not now");
        // The DEFAULT type is passed explicitly here; the declined sheet below uses the overload
        // that takes no type.
        BottomSheetInfoActivity sheet = JobSupport.launch(BottomSheetInfoActivity.class, BottomSheetInfoActivity.getStartIntent(app, info, BottomSheetInfoType.DEFAULT));
        assertTrue(JobSupport.texts(sheet).containsAll(java.util.List.of("Account exists", "Log in", "Not now")));
        JobSupport.click(sheet.findViewById(R.id.infoButtonConfirm));
        assertTrue(sheet.isFinishing());
        // Confirming sets RESULT_OK, which the shadow reads back from the finished sheet.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        BottomSheetInfoActivity declined = JobSupport.launch(BottomSheetInfoActivity.class, BottomSheetInfoActivity.getStartIntent(app, info));
        JobSupport.click(declined.findViewById(R.id.infoButtonCancel));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
    }

    /**
     * Blocks until the page's title shows, so callers get a page whose content is already up.
     */
    private static FullScreenDialogActivity page(Intent intent, int title) throws Exception {
        FullScreenDialogActivity page = JobSupport.launch(FullScreenDialogActivity.class, intent);
        JobSupport.waitForText(page, text(title));
        return page;
    }

    /** M95: each of the five pages shows its title and worded buttons; QR payment's Enable answers OK, Not now closes, the PIN page's Enable opens the PIN entry, the KYC page's Upgrade opens verification. */
    @Test
    public void permissionAndExplainerPages() throws Exception {
        // The PIN and upgrade pages act for a signed-in user, so an account is signed in first.
        HomeJobsTest.signedIn(backend, "123470901");
        Activity app = JobSupport.launch(Activity.class, new Intent());

        // The int picks the page: 1 fingerprint, 2 location, 3 QR payment, 4 transaction PIN, 5
        // wallet upgrade, as the titles waited on show.
        FullScreenDialogActivity fingerprint = page(FullScreenDialogActivity.getStartIntent(app, 1), R.string.permission_fingerprint_title_fingerprint);
        assertEquals(text(R.string.dialog_enable), ((Button) fingerprint.findViewById(R.id.btn_primary)).getText().toString());
        JobSupport.click(fingerprint.findViewById(R.id.btn_secondary));
        assertTrue(fingerprint.isFinishing());

        FullScreenDialogActivity location = page(FullScreenDialogActivity.getStartIntent(app, 2), R.string.permission_location_title_enable_location);
        JobSupport.click(location.findViewById(R.id.btn_secondary));
        assertTrue(location.isFinishing());

        // QR payment is opened twice: once to check Enable answers OK, once to check Not now
        // answers CANCELED.
        FullScreenDialogActivity qr = page(FullScreenDialogActivity.getStartIntent(app, 3), R.string.permission_qrpayment_title_enable_qr_payment);
        JobSupport.click(qr.findViewById(R.id.btn_primary));
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        FullScreenDialogActivity qrDeclined = page(FullScreenDialogActivity.getStartIntent(app, 3), R.string.permission_qrpayment_title_enable_qr_payment);
        JobSupport.click(qrDeclined.findViewById(R.id.btn_secondary));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qrDeclined).getResultCode());

        FullScreenDialogActivity pin = page(FullScreenDialogActivity.getStartIntent(app, 4), R.string.permission_transaction_pin_title);
        JobSupport.click(pin.findViewById(R.id.btn_primary));
        // The PIN entry replaces the explainer's content, so the wait passes once the page no
        // longer shows its title.
        JobSupport.waitFor("the PIN entry never showed", () -> !JobSupport.texts(pin).contains(text(R.string.permission_transaction_pin_title)));

        // The cast to VerificationStatusBean selects the overload that takes a verification
        // status, passing none.
        FullScreenDialogActivity upgrade = page(FullScreenDialogActivity.getStartIntent(app, 5, (com.obbeza.presto.deals.bean.VerificationStatusBean) null), R.string.wallet_upgrade);
        assertTrue(JobSupport.texts(upgrade).contains(text(R.string.dialog_upgrade)));
        JobSupport.click(upgrade.findViewById(R.id.btn_primary));
        // Checks the page started the verification screen, then that the page closed itself.
        JobSupport.started(upgrade, VerifyAccountActivity.class);
        assertTrue(upgrade.isFinishing());
    }

    /** M95: when the fingerprint page's confirmed reply carries no biometric token, nothing is stored and biometric login stays off. */
    @Test
    public void fingerprintPageWithoutATokenLeavesBiometricLoginOff() throws Exception {
        HomeJobsTest.signedIn(backend, "123470902");
        Activity app = JobSupport.launch(Activity.class, new Intent());
        FullScreenDialogActivity fingerprint = page(FullScreenDialogActivity.getStartIntent(app, 1), R.string.permission_fingerprint_title_fingerprint);
        // Calls the fragment's static OTP callback directly, with a reply whose biometric token is
        // null. The payload travels under the "ipc_otp_result_payload" extra.
        PermissionFingerprintFragment.onOtpConfirmed((PermissionFingerprintFragment) JobSupport.top(fingerprint),
                new Intent().putExtra("ipc_otp_result_payload", new UpdateBiometricResponse(null)));
        // Runs the queued main-looper work so the callback's effects are in place before the
        // checks.
        JobSupport.idle();
        assertTrue(fingerprint.isFinishing());
        // Reads "user_touch_id" from the "user" preferences with a default of false, so the check
        // passes only if nothing set the flag to true.
        assertFalse(PreferenceUtils.getBoolean(fingerprint, "user", "user_touch_id", false));
    }
}

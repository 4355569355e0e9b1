package com.obbeza.presto.deals.ui.kyc;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.binding.EmploymentDetailsBinding;
import app.binding.FragmentResidentialAddressBinding;
import app.binding.SettingsBinding;
import app.binding.VerifyAccountIntroBinding;
import app.binding.VerifyAccountStatusFragmentBinding;
import app.binding.WidgetFormFillEditTextBinding;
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
    /** The fragment of that type the activity's pager shows, once it is there. */
    static <F extends androidx.fragment.app.Fragment> F page(androidx.fragment.app.FragmentActivity host, Class<F> type) throws Exception {
        return poll(() -> {
            for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /** The form field of a page by its name there. */
    static WidgetFormFillEditTextBinding input(Object page, String name) throws Exception {
        java.lang.reflect.Field f = page.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return field(f.get(page), WidgetFormFillEditTextBinding.class);
    }

    /** Lays the window out on a phone's screen, as a frame does: a spinner shows its selected item then. */
    static void layOut(android.view.View view) {
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Picks the spinner's item with that text, as a person does in its drop-down, once the stand-in's list is in. */
    static void pick(WidgetFormFillEditTextBinding field, String text) throws Exception {
        android.widget.Spinner spinner = field.additionalSpinner;
        int index = poll(() -> {
            android.widget.SpinnerAdapter items = spinner.getAdapter();
            for (int i = 0; items != null && i < items.getCount(); i++) if (text.equals(items.getItem(i).toString())) return i;
            return null;
        });
        layOut(spinner);
        spinner.setSelection(index, false);
        layOut(spinner);
        idle();
        waitFor(text + " picked", () -> text.equals(field.editText.getText().toString()));
    }

    /** M54: the due-diligence forms after choosing MyKad: the residential address with Malaysia's states and cities from the stand-in (Next stays off without a street), the same address for mail, the employment details; the stand-in keeps them and the identity step starts. */
    @Test
    public void dueDiligenceForms() throws Exception {
        BackendServer.Account account = completeAccount("123480002", "Noor Aziz");
        VerifyAccountActivity verify = openVerification();
        VerifyAccountIntroBinding intro = poll(() -> {
            try {
                return field(verify.getSupportFragmentManager().findFragmentById(R.id.container), VerifyAccountIntroBinding.class);
            } catch (Throwable notYet) {
                return null;
            }
        });
        click(intro.primaryButton);
        AdditionalCDDActivity cdd = launch(AdditionalCDDActivity.class, poll(() -> shadowOf(verify).getNextStartedActivityForResult()).intent);

        ResidentialAddressFragment home = page(cdd, ResidentialAddressFragment.class);
        FragmentResidentialAddressBinding form = field(home, FragmentResidentialAddressBinding.class);
        waitFor("Malaysia chosen", () -> "Malaysia".equals(form.countryField.editText.getText().toString()));
        pick(form.stateField, "Penang");
        pick(form.cityField, "George Town");
        form.postcodeField.editText.setText("10200");
        idle();
        assertFalse("no street yet", form.saveButton.isEnabled());
        form.streetField.editText.setText("12 Lebuh Pantai");
        click(form.sameAddressCheckBox);
        assertTrue(form.saveButton.isEnabled());
        click(form.saveButton);
        waitFor("the stand-in keeps the address", () -> account.profile().getJSONObject("cddTemp") != null
                && "George Town".equals(account.profile().getJSONObject("cddTemp").getString("residentialAddressCity")));

        EmploymentDetailsFragment work = page(cdd, EmploymentDetailsFragment.class);
        pick(input(work, "employmentTypeInput"), "Private employee");
        pick(input(work, "natureOfBusinessInput"), "Retail");
        input(work, "employerNameInput").editText.setText("Pantai Books");
        pick(input(work, "occupationInput"), "Engineer");
        pick(input(work, "purposeOfTransactionInput"), "Daily spending");
        idle();
        EmploymentDetailsBinding job = field(work, EmploymentDetailsBinding.class);
        assertTrue(job.submitButton.isEnabled());
        click(job.submitButton);
        ShadowActivity.IntentForResult identity = poll(() -> shadowOf(cdd).getNextStartedActivityForResult());
        assertEquals(VerifyActivity.class.getName(), identity.intent.getComponent().getClassName());
        assertEquals("IdentityCard", identity.intent.getStringExtra("type"));
        assertEquals("DAILY_SPENDING", account.profile().getJSONObject("cddTemp").getString("transactionPurpose"));
        assertEquals("Pantai Books", account.profile().getJSONObject("cddTemp").getString("employerName"));
    }
}

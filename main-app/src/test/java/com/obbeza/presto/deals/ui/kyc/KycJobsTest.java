package com.obbeza.presto.deals.ui.kyc;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.binding.EmploymentDetailsBinding;
import app.binding.FragmentResidentialAddressBinding;
import app.binding.SettingsBinding;
import app.binding.VerifyAccountBinding;
import com.google.mlkit.vision.text.Text;
import common.android.camera.CameraActivity;
import stubs.camera.TextScanFeed;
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

    /** Opens the verification screen from the home shell: the account tab's settings row, then its verify row, with the status the stand-in gives. */
    static VerifyAccountActivity openVerification() throws Exception {
        com.obbeza.presto.deals.ui.main.MainActivity main = home(R.id.bottom_navigation_account);
        click(poll(() -> main.findViewById(R.id.settingsRoot)));
        SettingsActivity settings = launch(SettingsActivity.class, started(main, SettingsActivity.class));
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
        ShadowActivity.IntentForResult identity = throughDueDiligence(account, false).second;
        assertEquals(VerifyActivity.class.getName(), identity.intent.getComponent().getClassName());
        assertEquals("IdentityCard", identity.intent.getStringExtra("type"));
        assertEquals("DAILY_SPENDING", account.profile().getJSONObject("cddTemp").getString("transactionPurpose"));
        assertEquals("Pantai Books", account.profile().getJSONObject("cddTemp").getString("employerName"));
    }

    /** The M54 forms filled after choosing MyKad (or the passport): the forms' screen and the identity step it starts. */
    static android.util.Pair<AdditionalCDDActivity, ShadowActivity.IntentForResult> throughDueDiligence(BackendServer.Account account, boolean passport) throws Exception {
        VerifyAccountActivity verify = openVerification();
        VerifyAccountIntroBinding intro = poll(() -> {
            try {
                return field(verify.getSupportFragmentManager().findFragmentById(R.id.container), VerifyAccountIntroBinding.class);
            } catch (Throwable notYet) {
                return null;
            }
        });
        click(passport ? intro.secondaryButton : intro.primaryButton);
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
        return android.util.Pair.create(cdd, poll(() -> shadowOf(cdd).getNextStartedActivityForResult()));
    }

    /** A photo as the camera screen saves it: a light card or background with a face of that colour, as a JPEG file. */
    static android.net.Uri photo(String name, int background, int face) throws Exception {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(800, 500, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        canvas.drawColor(background);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(face);
        canvas.drawOval(520, 120, 720, 380, paint);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** The camera screen the step opens takes that photo and hands it back. */
    static void takePhoto(VerifyActivity verify, String operation, android.net.Uri photo) throws Exception {
        ShadowActivity.IntentForResult camera = poll(() -> shadowOf(verify).getNextStartedActivityForResult());
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(operation, camera.intent.getStringExtra("InputOperation"));
        verify.getActivityResultRegistry().dispatchResult(camera.requestCode, android.app.Activity.RESULT_OK, new Intent().putExtra("OutputImage", photo));
        idle();
    }

    /** What the text recogniser reads off a photo: blocks of one line each, with their boxes. */
    /** The selfie with the document, which shows its number; once the faces match, submitted. */
    static void selfieAndSubmit(VerifyActivity verify, VerifyAccountBinding form, String number, int skin) throws Exception {
        click(form.cancelButton);
        TextScanFeed.show(text(number, new android.graphics.Rect(40, 400, 360, 440)));
        takePhoto(verify, "KYC_FACE_WITH_ID", photo("selfie", android.graphics.Color.LTGRAY, skin));
        waitFor("the faces matched", () -> form.cancelButton.getText().toString().equals(verify.getString(R.string.verify_account_submit)));
        click(form.cancelButton);
        waitFor("submitted", verify::isFinishing);
    }

    static Text text(Object... textAndBox) {
        java.util.List<Text.TextBlock> blocks = new java.util.ArrayList<>();
        for (int i = 0; i < textAndBox.length; i += 2) {
            String line = (String) textAndBox[i];
            android.graphics.Rect box = (android.graphics.Rect) textAndBox[i + 1];
            java.util.List<android.graphics.Point> corners = java.util.Arrays.asList(new android.graphics.Point(box.left, box.top),
                    new android.graphics.Point(box.right, box.top), new android.graphics.Point(box.right, box.bottom), new android.graphics.Point(box.left, box.bottom));
            Text.Line read = new Text.Line(line, box, corners, "en", null, java.util.Collections.emptyList(), 0f, 0.9f);
            blocks.add(new Text.TextBlock(line, box, corners, "en", null, java.util.Collections.singletonList(read)));
        }
        return new Text(java.util.Arrays.toString(textAndBox), blocks);
    }

    /** M53: after the forms, the MyKad's front is photographed and read (a misread IC number shows the screen's message until the right one is typed), its back, then a selfie with it that the stand-in matches to the card's face; submitted, the stand-in's KYC is pending and the status page says so. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels: the stand-in reads the faces
    @org.robolectric.annotation.Config(shadows = TextScanFeed.class) // ML Kit's text recogniser reads what the test puts before the lens
    public void identityPhotosSelfieAndSubmit() throws Exception {
        BackendServer.Account account = completeAccount("123480003", "Noor Aziz");
        android.util.Pair<AdditionalCDDActivity, ShadowActivity.IntentForResult> forms = throughDueDiligence(account, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VerifyActivity verify = launch(VerifyActivity.class, forms.second.intent);
        VerifyFragment screen = page(verify, VerifyFragment.class);
        VerifyAccountBinding form = field(screen, VerifyAccountBinding.class);
        int skin = android.graphics.Color.rgb(208, 144, 80);

        click(form.cancelButton); // Take a photo: the card's front
        TextScanFeed.show(text("900115-14-567", new android.graphics.Rect(40, 60, 360, 110), "NOOR AZIZ", new android.graphics.Rect(40, 300, 360, 340)));
        takePhoto(verify, "KYC_IC_SCAN", photo("front", android.graphics.Color.WHITE, skin));
        waitFor("the card's face found", () -> form.cancelButton.isEnabled() && form.cancelButton.getText().toString().equals(verify.getString(R.string.login_next)));
        click(form.cancelButton);
        assertTrue("the misread IC number is flagged", form.footerText.isShown());
        assertEquals("NOOR AZIZ", form.phoneInput.getText().toString());
        assertFalse(form.cancelButton.isEnabled());
        form.emailInput.setText("900115145678");
        idle();
        assertFalse(form.footerText.isShown());
        assertTrue(form.cancelButton.isEnabled());
        click(form.cancelButton);

        click(form.cancelButton); // the card's back
        takePhoto(verify, "KYC_IC_SCAN", photo("back", android.graphics.Color.WHITE, android.graphics.Color.WHITE));
        click(form.cancelButton);

        selfieAndSubmit(verify, form, "900115-14-5678", skin); // the selfie with the card
        assertEquals("Pending", account.profile().getString("kycStatus"));
        assertEquals("900115145678", account.profile().getJSONObject("kycDocument").getString("nricPassport"));
        assertEquals("NOOR AZIZ", account.profile().getJSONObject("kycDocument").getString("realName"));
        forms.first.getActivityResultRegistry().dispatchResult(forms.second.requestCode, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        VerifyAccountActivity status = launch(VerifyAccountActivity.class, started(forms.first, VerifyAccountActivity.class));
        waitForText(status, status.getString(R.string.verify_account_pending_title));
    }

    /** M53, the passport way: its photo's two machine-readable lines fill the form (Indonesia from IDN), Issuing country opens the country list, then the selfie with it; submitted, the stand-in's KYC is pending. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels: the stand-in reads the faces
    @org.robolectric.annotation.Config(shadows = TextScanFeed.class) // ML Kit's text recogniser reads what the test puts before the lens
    public void passportPhotoSelfieAndSubmit() throws Exception {
        BackendServer.Account account = completeAccount("123480004", "Dewi Sari");
        android.util.Pair<AdditionalCDDActivity, ShadowActivity.IntentForResult> forms = throughDueDiligence(account, true);
        assertEquals("Passport", forms.second.intent.getStringExtra("type"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VerifyActivity verify = launch(VerifyActivity.class, forms.second.intent);
        VerifyAccountBinding form = field(page(verify, VerifyFragment.class), VerifyAccountBinding.class);
        int skin = android.graphics.Color.rgb(208, 144, 80);

        click(form.cancelButton); // Take a photo: the passport's photo page
        TextScanFeed.show(text("P<IDNSARI<<DEWI<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", new android.graphics.Rect(20, 400, 780, 440),
                "B123456785IDN9001154F3001012<<<<<<<<<<<<<<02", new android.graphics.Rect(20, 450, 780, 490)));
        takePhoto(verify, "KYC_IC_SCAN", photo("passport", android.graphics.Color.WHITE, skin));
        waitFor("the passport's face found", () -> form.cancelButton.isEnabled() && form.cancelButton.getText().toString().equals(verify.getString(R.string.login_next)));
        click(form.cancelButton);
        assertEquals("Indonesia", form.codeError.getText().toString());
        click(form.codeError); // Issuing country: the list of countries
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Indonesia", "Malaysia", "Singapore"), texts(countries.getListView()));
        countries.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("the form is filled", form.cancelButton.isEnabled());
        click(form.cancelButton);

        selfieAndSubmit(verify, form, "B12345678", skin); // the selfie with the passport
        assertEquals("Pending", account.profile().getString("kycStatus"));
        assertEquals("Passport", account.profile().getString("idType"));
        assertEquals("ID", account.profile().getJSONObject("kycDocument").getString("issuedCountry"));
        assertEquals("B12345678", account.profile().getJSONObject("kycDocument").getString("nricPassport"));
    }
}

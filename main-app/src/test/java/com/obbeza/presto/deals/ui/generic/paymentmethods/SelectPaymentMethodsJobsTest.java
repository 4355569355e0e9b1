package com.obbeza.presto.deals.ui.generic.paymentmethods;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.poll;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayMerchantFragmentBinding;
import app.binding.FragmentPaymentDetailsBinding;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.payment.PaymentJobsTest;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.MerchantRoutes;
import stubs.backend.WalletRoutes;

/** Job M72 (choose a payment method for a payment, an online-banking bank among them) on the running app against the stand-in. */
@RunWith(AppTestRunner.class)
public class SelectPaymentMethodsJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    private static <F extends Fragment> F shown(Activity activity, Class<F> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The row of the list whose text starts with the label. */
    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : texts(list.getChildAt(i))) {
                if (text.startsWith(label)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * M72: a merchant charges Ben's QR more than his wallet holds, so the app shows the payment to
     * review; its method row opens the chooser with the stand-in's ways to pay. Cash back, holding
     * nothing, takes no click; Online Banking lists the stand-in's banks, the bank chosen comes
     * back as "Online Banking - CIMB Clicks", and Confirm hands it to the review screen; nothing
     * is paid yet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chooseAnOnlineBankForAPayment() throws Exception {
        BackendServer.Account ben = backend.seedUser("60", "177020011", null, "Secret123", "Ben");
        WalletRoutes.of(backend).deposit(ben, 1000, 0);
        WalletRoutes.of(backend).setTransactionPin(ben, "135790");
        JobSupport.signIn(backend, ben);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        // the phone's Android id, which the payment socket sends (Robolectric's phone has none)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5d1c7a0e9b3f4a21");
        MerchantRoutes merchants = MerchantRoutes.of(backend);
        merchants.enableQr(ben);
        merchants.addBank("FPX_RHB", "RHB Now");

        MainActivity main = launch(MainActivity.class, new Intent().putExtra("deepLink", Uri.parse("presto://open?type=qrpay")));
        PaymentActivity pay = launch(PaymentActivity.class, started(main, PaymentActivity.class));
        PayMerchantFragmentBinding qr = field(shown(pay, PayMerchantFragment.class), PayMerchantFragmentBinding.class);
        String code = poll(() -> JobSupport.scanQr(qr.cardImage));
        waitFor("the app listens on its web socket", () -> merchants.listening(ben));
        try {
            merchants.charge("Kopi Corner", code, 5000);
            fail("a charge over the balance was taken");
        } catch (Exception shortOfMoney) {
            assertEquals("Insufficient balance.", shortOfMoney.getMessage());
        }
        // the slide to the review screen runs as the clock moves
        PaymentDetailsFragment review = poll(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shown(pay, PaymentDetailsFragment.class);
        });
        // the card's tap hands on the view model's way to pay, which the stand-in's reply fills off the main thread
        common.android.arch.resource.ResourceEventLiveData<UIPaymentMethod> way = new androidx.lifecycle.ViewModelProvider(review)
                .get(com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel.class).getUiNonLoyaltyPaymentMethodState();
        waitFor("the review shows its way to pay", () -> way.getValue() != null && way.getValue().getData() != null);
        click(field(review, FragmentPaymentDetailsBinding.class).couponCard.titleText);
        Intent pick = started(pay, SelectPaymentMethodsActivity.class);

        SelectPaymentMethodsActivity select = launch(SelectPaymentMethodsActivity.class, pick);
        RecyclerView methods = select.findViewById(R.id.paymentMethodsList);
        waitFor("the ways to pay: " + texts(methods), () -> row(methods, "Online Banking") != null && row(methods, "Cash back") != null);
        assertFalse("cash back holds nothing", row(methods, "Cash back").isClickable());
        click(row(methods, "Online Banking"));
        waitForText(select, "RHB Now");
        RecyclerView banks = select.findViewById(R.id.bankingList);
        assertTrue(texts(banks).containsAll(java.util.Arrays.asList("Maybank2u", "CIMB Clicks", "RHB Now")));
        click(row(banks, "CIMB Clicks"));
        waitForText(select, "Online Banking - CIMB Clicks");

        click(select.findViewById(R.id.selectButton));
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        UIPaymentMethod chosen = result.getParcelableExtra("result_change_method");
        assertEquals("FPX_CIMB", chosen.getPaymentMethod());
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, result);
        // the review screen takes the bank as its way to pay (its layout is the payment part's)
        FragmentPaymentDetailsBinding reviewed = field(review, FragmentPaymentDetailsBinding.class);
        waitFor("the review took the bank", () -> reviewed.getSelectedNonLoyaltyPaymentMethod() != null
                && "FPX_CIMB".equals(reviewed.getSelectedNonLoyaltyPaymentMethod().getPaymentMethod()));
        assertEquals("OnlineBank", reviewed.getSelectedNonLoyaltyPaymentMethod().getGroupType());
        assertEquals(1000, WalletRoutes.of(backend).money(ben));
    }

    /**
     * M72: the chooser opened as the review's method row opens it while no way to pay is picked
     * yet (its opener given no selection) lists the stand-in's ways to pay.
     */
    @Test
    public void chooserOpensBeforeAWayToPayIsPicked() throws Exception {
        BackendServer.Account cy = com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest.seed(backend, "Cy", 10000, 500);
        WalletRoutes.of(backend).setTransactionPin(cy, "135790");
        com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest.signedIn(backend, cy);
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
        com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest.located();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class, new Intent());
        // the scanner reads the payment QR's prefix from the wallet info that the home shell caches
        waitFor("wallet info cached", () -> com.obbeza.presto.deals.utils.AppUtils.getWalletBasicIntegerInfoFromAcache(main, "walletMaxLimit") > 0);
        com.obbeza.presto.deals.ui.scanner.ScanActivity scanner = PaymentJobsTest.openScanner(main);
        PaymentJobsTest.scan(scanner, stubs.backend.PaymentRoutes.of(backend).merchantQr("Kopi Corner", 1200));
        PaymentJobsTest.details(scanner);
        com.obbeza.presto.deals.bean.PaymentInfo payment = new androidx.lifecycle.ViewModelProvider(JobSupport.top(scanner))
                .get(com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel.class).getInputPaymentInfo();

        SelectPaymentMethodsActivity select = launch(SelectPaymentMethodsActivity.class, SelectPaymentMethodsActivity.getStartIntent(scanner, payment, null, null));
        RecyclerView methods = select.findViewById(R.id.paymentMethodsList);
        // the scanner's frames are held: the list lays out as the clock moves
        waitFor("the ways to pay: " + texts(methods), () -> { PaymentJobsTest.frames(); return row(methods, "Wallet") != null && row(methods, "Cash back") != null; });
    }
}

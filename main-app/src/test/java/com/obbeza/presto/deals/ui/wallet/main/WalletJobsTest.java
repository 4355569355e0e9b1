package com.obbeza.presto.deals.ui.wallet.main;

import static com.obbeza.presto.deals.JobSupport.click;
import static com.obbeza.presto.deals.JobSupport.field;
import static com.obbeza.presto.deals.JobSupport.idle;
import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.tap;
import static com.obbeza.presto.deals.JobSupport.texts;
import static com.obbeza.presto.deals.JobSupport.waitFor;
import static com.obbeza.presto.deals.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.WalletMainBinding;
import app.user.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.utils.AccountUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.WalletRoutes;

/** Wallet jobs on the running app against the stand-in: M19 (the wallet landing and its services), M30 (the history's three tabs, page by page), M25 (withdraw to a bank account), M31 (one transaction's details), M21 (a payment method's details page), M23 and M24 (top-ups). */
@RunWith(AppTestRunner.class)
public class WalletJobsTest {

    private static BackendServer backend;
    private static int users;
    private static final java.util.Map<BackendServer.Account, String> mobiles = new java.util.HashMap<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** A new account on the stand-in with the given money and credits (cents). */
    public static BackendServer.Account seed(BackendServer server, String name, long money, long credits) {
        String mobile = "1770" + (10000 + ++users);
        BackendServer.Account account = server.seedUser("60", mobile, null, "Secret123", name);
        WalletRoutes.of(server).deposit(account, money, credits);
        mobiles.put(account, mobile);
        return account;
    }

    /** Signs the account in as a finished login leaves the app: session, stored token, the app's user and its device account. */
    public static User signedIn(BackendServer server, BackendServer.Account account) throws Exception {
        String mobile = mobiles.get(account);
        String token = JobSupport.signIn(server, account);
        @SuppressWarnings("unchecked")
        User user = ((dagger.Lazy<User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        user.setLoginToken(token);
        user.setMobileCountryCode("60");
        user.setMobileNum(mobile);
        AccountUtils.addAccount(PucApplication.getInstance(), token, mobile);
        // the mini-app list a login caches (the stand-in lists none)
        com.obbeza.presto.deals.utils.SharedInstanceProvider.get().put("acache_miniapp_info", "{\"miniAppInfoItemList\":[]}");
        return user;
    }

    /** The device has location permission and a last fix, as the app's location request stores it. */
    public static void located() {
        android.app.Application app = PucApplication.getInstance();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.obbeza.presto.deals.utils.PreferenceUtils.put(app, "app", "last_location", "3.139,101.686");
    }

    /** MainActivity with the wallet tab chosen on its bottom bar; the wallet page. */
    public static WalletFragment openWallet(MainActivity[] main) throws Exception {
        MainActivity activity = launch(MainActivity.class, new Intent());
        main[0] = activity;
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view_main)).setSelectedItemId(R.id.bottom_navigation_presto_pay);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment) return (WalletFragment) f;
        }
        throw new AssertionError("no wallet page");
    }

    /** M19: the landing shows the stand-in's balances as method tiles, its services, its history lines (each once) and the banners the account's state calls for; a refresh shows a new balance and the new line. */
    @Test
    public void walletLandingShowsBalancesHistoryAndBanners() throws Exception {
        BackendServer.Account account = seed(backend, "Lina", 12345, 500);
        signedIn(backend, account);
        MainActivity[] main = new MainActivity[1];
        WalletFragment wallet = openWallet(main);
        View page = wallet.getView();
        waitFor("tiles and history on screen: " + texts(page), () -> texts(page).containsAll(java.util.Arrays.asList(
                "Presto Pay", "RM 123.45", "Cash Back", "RM 5.00", "Top up", "Cash back")));
        WalletMainBinding binding = field(wallet, WalletMainBinding.class);
        waitFor("the services: " + texts(binding.transactionList), () -> texts(binding.transactionList).containsAll(java.util.List.of(
                "Top up", "Withdraw", "Transfer", "Lucky money", "Pay")));
        JobSupport.idle();
        assertEquals(2, binding.tabsHeader.recyclerView.getAdapter().getItemCount());
        // no PIN yet, not verified: both banners ask for the next step
        assertEquals(View.VISIBLE, binding.walletSummary.getRoot().getVisibility());
        assertTrue(binding.loginGate.getRoot().isShown());

        WalletRoutes.of(backend).deposit(account, 1000, 0);
        synchronized (WalletRoutes.of(backend)) {
            // a slow network (the stand-in's state held), and several refreshes in one main-thread turn (as the
            // first refresh and the event bus's replays come), with no idle between
            wallet.onRefresh();
            wallet.onRefresh();
            wallet.onRefresh();
        }
        waitFor("refreshed balance", () -> texts(page).contains("RM 133.45"));
        waitFor("the new line", () -> binding.tabsHeader.recyclerView.getAdapter().getItemCount() >= 3);
        JobSupport.idle();
        assertEquals("each line once", 3, binding.tabsHeader.recyclerView.getAdapter().getItemCount());
        click(binding.loginGate.getRoot().findViewById(R.id.bannerButton));
        started(main[0], VerifyAccountActivity.class);
    }

    /** M30: the landing's "Recent transactions" arrow opens the history on its three tabs; the wallet tab lists the stand-in's lines 50 at a time, dated, and loads the next page on scrolling; the cash-back tab lists only cash back; the empty payment tab says so. */
    @Test
    public void historyTabsListTheStandInsLinesPageByPage() throws Exception {
        BackendServer.Account account = seed(backend, "Hana", 0, 700);
        for (int i = 1; i <= 54; i++) WalletRoutes.of(backend).deposit(account, 100 * i, 0);
        signedIn(backend, account);
        com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity history = openHistory();
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.history_tabs);
        assertEquals(3, tabs.getTabCount());
        waitForText(history, "Your payments, top-ups and transfers will show here.");
        tabs.getTabAt(1).select();
        idle();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor("first page of 50", () -> {
            list[0] = visibleList(history);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 50 && list[0].getAdapter().getItemCount() < 54;
        });
        java.util.List<String> rows = texts(list[0]);
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.matches("\\d\\d [A-Z][a-z]{2} \\d{4}, \\d\\d:\\d\\d [AP]M"))
                && rows.stream().noneMatch(t -> t.matches("\\d{10,}")));
        list[0].scrollToPosition(49);
        idle();
        list[0].scrollBy(0, 2000);
        idle();
        waitFor("second page loaded", () -> list[0].getAdapter().getItemCount() >= 54);
        tabs.getTabAt(2).select();
        idle();
        waitFor("cash-back tab lists only cash back", () -> {
            androidx.recyclerview.widget.RecyclerView rv = visibleList(history);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1;
        });
    }

    /** The landing of the signed-in account, then a tap on its "Recent transactions" arrow; the history it opens. */
    static com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity openHistory() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View arrow = field(openWallet(main), WalletMainBinding.class).tabsHeader.imageView;
        waitFor("the arrow", arrow::isShown);
        click(arrow);
        return launch(com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity.class,
                started(main[0], com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity.class));
    }

    /** The landing of the signed-in account, then a tap on its service with that title; the home shell the service's app link opens. */
    public static MainActivity openService(String title) throws Exception {
        MainActivity[] main = new MainActivity[1];
        View widgets = field(openWallet(main), WalletMainBinding.class).transactionList;
        View[] service = new View[1];
        waitFor(title + " service", () -> (service[0] = findText(widgets, title)) != null);
        click((View) service[0].getParent());
        return JobSupport.followLink(main[0], MainActivity.class);
    }

    /** The history list of the tab on screen. */
    private static androidx.recyclerview.widget.RecyclerView visibleList(android.app.Activity activity) {
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.history_viewpager);
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                androidx.recyclerview.widget.RecyclerView rv = f.getView().findViewById(R.id.txn_history_recycler_view);
                if (rv != null && f.getView().isShown() && f.getArguments() != null
                        && new String[] {"Payment", "Wallet", "CashBack"}[pager.getCurrentItem()].equals(f.getArguments().getString("argHistoryType"))) return rv;
            }
        }
        return null;
    }

    /** M25: a verified account opens the withdrawal from the landing's Withdraw service; the statement's close icon moves the amount up over the statement; an amount over the balance shows the stand-in's message; the fee message names the fee and what reaches the bank; 50.00 to a chosen bank with the PIN leaves the wallet. */
    @Test
    public void withdrawToABankAccount() throws Exception {
        BackendServer.Account account = seed(backend, "Wendy", 20000, 0);
        WalletRoutes.of(backend).setTransactionPin(account, "135790");
        WalletRoutes.of(backend).setKycStatus(account, "Verified");
        signedIn(backend, account);
        android.app.Application app = PucApplication.getInstance();
        com.obbeza.presto.deals.utils.PreferenceUtils.put(app, "user", "user_transaction_pin", true);
        located();
        MainActivity main = openService("Withdraw");
        com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity withdraw = launch(com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity.class,
                started(main, com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity.class));
        app.binding.WithDrawBinding form = field(withdraw, app.binding.WithDrawBinding.class);
        waitFor("withdrawal info loaded", () -> texts(withdraw).stream().anyMatch(t -> t.startsWith("A fee of RM")));
        assertTrue(form.layoutThird.getTop() >= form.layoutFourth.getBottom());
        tap(form.imageFirst);
        waitFor("the amount over the statement", () -> form.layoutThird.getTop() == form.layoutFourth.getTop());
        assertTrue(form.layoutThird.getBottom() > form.layoutFourth.getBottom());
        form.editSecond.setText("300.00");
        idle();
        assertTrue(texts(withdraw).toString(), texts(withdraw).contains("The amount is more than your balance."));
        form.editSecond.setText("50.00");
        idle();
        assertTrue(texts(withdraw).toString(), texts(withdraw).contains("A fee of RM 1.00 is taken from each withdrawal; RM 49.00 reaches your bank account."));
        form.editThird.setText("Wendy Tan");
        form.editFirst.setText("1234567890");
        click(form.textSixth);
        android.app.AlertDialog banks = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        banks.getListView().performItemClick(null, 1, 1);
        click(banks.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(form.layoutFifth);
        assertTrue(form.submitButton.isEnabled());
        click(form.submitButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(withdraw, "135790");
        waitFor("wallet fell by the withdrawal", () -> WalletRoutes.of(backend).money(account) == 15000);
    }

    /** M31: a row of the history opens that line's details, as the stand-in keeps them; a payment made in a mini app has sectioned details whose link row opens that mini app (the one in the stand-in's list with the payment's merchant). */
    @Test
    public void aHistoryRowOpensItsDetails() throws Exception {
        BackendServer.Account account = seed(backend, "Dina", 4200, 0);
        signedIn(backend, account);
        com.alibaba.fastjson.JSONObject kopi = backend.addMiniApp("MINI00031", "Kopi Corner", "https://kopi.shop-platform.example/");
        kopi.put("masterMerchantRefNum", "MM00031");
        kopi.put("partnerRefNum", "PT00031");
        // the mini-app list as a login caches it from the stand-in
        com.obbeza.presto.deals.utils.SharedInstanceProvider.get().put("acache_miniapp_info",
                new com.alibaba.fastjson.JSONObject(java.util.Map.of("miniAppInfoItemList", java.util.List.of(kopi))).toJSONString());
        String paid = WalletRoutes.of(backend).paidInMiniApp(account, "MM00031", "Kopi Corner", 1250, "View my order", "https://kopi.shop-platform.example/orders/7");
        com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity history = openHistory();
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.history_tabs)).getTabAt(1).select();
        idle();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor("the top-up line", () -> (list[0] = visibleList(history)) != null && list[0].getChildCount() > 0);
        click(list[0].getChildAt(0));
        com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity details = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class,
                started(history, com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class));
        waitForText(details, "Top up");
        assertTrue(texts(details).containsAll(java.util.Arrays.asList("RM42.00", "Top up type: Card")));

        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.history_tabs)).getTabAt(0).select();
        idle();
        waitFor("the payment line", () -> (list[0] = visibleList(history)) != null && list[0].getChildCount() > 0);
        click(list[0].getChildAt(0));
        com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity payment = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class,
                started(history, com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class));
        waitForText(payment, "View my order");
        assertTrue(texts(payment).toString(), texts(payment).containsAll(java.util.Arrays.asList("Kopi Corner", paid)));
        click(findText(payment.getWindow().getDecorView(), "View my order"));
        android.os.Bundle opened = started(payment, com.obbeza.presto.deals.ui.payment.PaymentActivity.class).getBundleExtra("bundle");
        assertEquals("MINI00031", opened.getString("miniAppRefNum"));
        assertEquals("https://kopi.shop-platform.example/orders/7", opened.getString("url"));
        assertEquals("Kopi Corner", opened.getString("title"));
    }

    /** M21: tapping the Presto Pay tile on the landing opens its details page with the stand-in's balance and its wallet lines. */
    @Test
    public void aMethodTileOpensItsDetailsPage() throws Exception {
        BackendServer.Account account = seed(backend, "Tara", 8800, 0);
        signedIn(backend, account);
        MainActivity[] main = new MainActivity[1];
        WalletFragment wallet = openWallet(main);
        View[] tile = new View[1];
        waitFor("Presto Pay tile", () -> (tile[0] = findText(wallet.getView(), "Presto Pay")) != null);
        View card = tile[0];
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        click(card);
        android.app.Activity details = launch(com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity.class,
                started(main[0], com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity.class));
        waitForText(details, "RM 88.00");
        assertTrue(texts(details).containsAll(java.util.Arrays.asList("Presto Pay", "Top up", "+RM88.00")));
    }

    /** M19: a method tile paints its background (the stand-in's tiles have no picture: the flat colour) in its own view, behind its icon. */
    @Test
    public void aMethodTileShowsItsBackgroundBehindItsIcon() throws Exception {
        BackendServer.Account account = seed(backend, "Nora", 4200, 0);
        signedIn(backend, account);
        WalletFragment wallet = openWallet(new MainActivity[1]);
        View[] tile = new View[1];
        waitFor("Presto Pay tile", () -> (tile[0] = findText(wallet.getView(), "Presto Pay")) != null);
        View card = tile[0];
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        app.binding.ItemWalletLayoutBinding binding = androidx.databinding.DataBindingUtil.getBinding(card);
        assertTrue("the background", binding.actionIconView.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        assertTrue("the icon", binding.iconView.getDrawable() != null && binding.iconView.getBackground() == null);
    }

    /** M31, a received transfer: its history row opens the details with the sender, the amount and the recipient's name in its Recipients row; the sender is no friend yet, so "Add friend" sends the typed message as a friend request, which the stand-in keeps. */
    @Test
    public void aReceivedTransferAddsItsSenderAsFriend() throws Exception {
        BackendServer.Account sam = seed(backend, "Sami", 5000, 0);
        BackendServer.Account rita = seed(backend, "Rina", 0, 0);
        WalletRoutes.of(backend).accept(rita, WalletRoutes.of(backend).send(sam, rita, 1500, null));
        WalletRoutes.of(backend).setTransactionPin(rita, "246810");
        rita.profile().put("email", "rina@mail.example");
        signedIn(backend, rita);
        com.obbeza.presto.deals.utils.PreferenceUtils.put(PucApplication.getInstance(), "user", "user_transaction_pin", true);
        // the home shell loads the account's credential status, which the add-friend step checks
        com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity history = openHistory();
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.history_tabs)).getTabAt(1).select();
        idle();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor("the received line", () -> (list[0] = visibleList(history)) != null && list[0].getChildCount() > 0);
        click(list[0].getChildAt(0));
        com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity details = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class,
                started(history, com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class));
        waitForText(details, "Sami");
        waitForText(details, "Rina");
        assertTrue(texts(details).toString(), texts(details).contains("RM15.00"));
        User user = field(details, User.class);
        waitFor("the account's credential status in (the add-friend step checks it)", () -> user.getCredentialStatus() != null);
        click(findText(details.getWindow().getDecorView(), details.getString(R.string.wallet_lucky_money_add_friend)));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the message dialog", ask != null && ask.findViewById(R.id.input_message_met) != null);
        ((android.widget.EditText) ask.findViewById(R.id.input_message_met)).setText("Thanks for the money!");
        click(ask instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("friend request on the stand-in", () -> stubs.backend.FriendsRoutes.of(backend).requestStatus(rita, sam) != null);
        assertEquals("Thanks for the money!", stubs.backend.FriendsRoutes.of(backend).requestMessage(rita, sam));
    }

    /** M31, a withdrawal: its history row opens the details with the bank; "Download invoice" asks for the storage permission: refused, the code's message; allowed, it fetches the stand-in's invoice of that withdrawal and saves it in the phone's Downloads, saying so, then opens it in a PDF viewer. */
    @Test
    public void aWithdrawalsInvoiceIsDownloaded() throws Exception {
        BackendServer.Account account = seed(backend, "Wira", 20000, 0);
        String ref = WalletRoutes.of(backend).withdrawn(account, 5000, "Maple Bank");
        signedIn(backend, account);
        android.app.Application app = PucApplication.getInstance();
        org.robolectric.Robolectric.setupContentProvider(stubs.media.DownloadsProvider.class, stubs.media.DownloadsProvider.AUTHORITY);
        com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity history = openHistory();
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.history_tabs)).getTabAt(1).select();
        idle();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor("the withdrawal line", () -> (list[0] = visibleList(history)) != null && list[0].getChildCount() > 1);
        click(list[0].getChildAt(0));
        com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity details = launch(
                com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class,
                started(history, com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity.class));
        waitForText(details, "Maple Bank");
        View invoice = findText(details.getWindow().getDecorView(), details.getString(R.string.wallet_transaction_download_invoice));
        click(invoice);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(details).getLastRequestedPermission();
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(java.util.List.of(details.getString(R.string.qr_code_storage_permission)), com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast());
        // allowed this time (in the phone's settings): the download starts at once
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invoice);
        waitFor("saved, says the app: " + com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast(),
                () -> com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast().contains(ref + ".pdf downloaded to Download"));
        java.io.File saved = stubs.media.DownloadsProvider.file(app.getContentResolver(), ref + ".pdf");
        String pdf = new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Invoice " + ref) && pdf.contains("RM50.00") && pdf.contains("Maple Bank"));
        // then handed to the PDF viewer chooser as the Downloads entry, a content Uri the viewer may read
        Intent chooser = JobSupport.poll(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        });
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 && chooser.getClipData() != null);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("Invoice " + ref));
        }
    }

    /** M21: the Cash Back tile opens the credits page with the stand-in's credits and its cash-back lines only. */
    @Test
    public void theCashBackTileOpensTheCreditsPage() throws Exception {
        BackendServer.Account account = seed(backend, "Cora", 3000, 1250);
        signedIn(backend, account);
        android.app.Activity details = openTile("Cash Back");
        waitForText(details, "RM 12.50");
        java.util.List<String> onScreen = texts(details);
        assertTrue(onScreen.toString(), onScreen.contains("Credits") && onScreen.stream().anyMatch(t -> t.contains("12.50")));
        assertTrue(onScreen.toString(), onScreen.stream().noneMatch(t -> t.contains("30.00")));
    }

    /** M22 (and M21 for cards): the Cards tile opens the saved cards; with three saved, adding another shows the app's limit message; "Set as primary" makes the second card primary on the stand-in; "Remove card" with the PIN removes the card on screen from the stand-in and from the list. */
    @Test
    public void manageSavedCards() throws Exception {
        BackendServer.Account account = seed(backend, "Cato", 1000, 0);
        WalletRoutes wallet = WalletRoutes.of(backend);
        wallet.setTransactionPin(account, "246810");
        wallet.addCard(account, "4111111111111111", "Cato");
        String master = wallet.addCard(account, "5555555555554444", "Cato");
        wallet.addCard(account, "4012888888881881", "Cato");
        signedIn(backend, account);
        com.obbeza.presto.deals.utils.PreferenceUtils.put(PucApplication.getInstance(), "user", "user_transaction_pin", true);
        located();
        android.app.Activity details = openTile("Cards");
        Fragment page = com.obbeza.presto.deals.JobSupport.top((androidx.fragment.app.FragmentActivity) details);
        app.binding.FragmentCardsDetailsBinding cards = field(page, app.binding.FragmentCardsDetailsBinding.class);
        waitFor("three cards", () -> cards.pager.getAdapter() != null && cards.pager.getAdapter().getItemCount() == 3);
        assertTrue(texts(details).toString(), texts(details).contains("**** **** **** 1111"));
        click(cards.includedHeader.logoImage);
        android.app.Dialog limit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.card_max_reached_message), ((android.widget.TextView) limit.findViewById(android.R.id.message)).getText().toString());
        limit.dismiss();

        cards.pager.setCurrentItem(1, false);
        idle();
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) cards.pager.getChildAt(0);
        click(findText(pages.findViewHolderForAdapterPosition(1).itemView, details.getString(R.string.wallet_card_set_primary)));
        waitFor("second card primary", () -> wallet.cardsOf(account).get(0).equals(master));

        cards.pager.setCurrentItem(1, false);
        idle();
        waitFor("the cards reloaded with the new primary", () -> !cards.refreshLayout.isRefreshing());
        click(cards.emptyText);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(details, "246810");
        waitFor("card removed on the stand-in", () -> wallet.cardsOf(account).size() == 2 && !wallet.cardsOf(account).contains(master));
        waitFor("two cards on screen", () -> cards.pager.getAdapter().getItemCount() == 2);
    }

    /** M20: the wallet's add button lists the card method; with the PIN it opens the stand-in's card form in the app's web view; a number the form rejects ends on the app's "add card failed" page; a valid one is saved on the stand-in, the app shows its "card added" page and the Cards tile counts it. */
    @Test
    public void addACardThroughTheWebForm() throws Exception {
        BackendServer.Account account = seed(backend, "Adi", 500, 0);
        WalletRoutes.of(backend).setTransactionPin(account, "112233");
        signedIn(backend, account);
        com.obbeza.presto.deals.utils.PreferenceUtils.put(PucApplication.getInstance(), "user", "user_transaction_pin", true);
        located();
        MainActivity[] main = new MainActivity[1];
        WalletFragment wallet = openWallet(main);
        Intent failed = addCard(main[0], wallet, "4111111111111112");
        assertEquals("addCardFailed", failed.getStringExtra("type"));
        assertEquals("The card number or expiry date is not valid.", failed.getStringExtra("message"));
        assertTrue(WalletRoutes.of(backend).cardsOf(account).isEmpty());
        assertEquals("addCard", addCard(main[0], wallet, "4111 1111 1111 1111").getStringExtra("type"));
        assertEquals(1, WalletRoutes.of(backend).cardsOf(account).size());
        wallet.onRefresh();
        waitFor("the Cards tile counts the card: " + texts(wallet.getView()), () -> findText(wallet.getView(), "Cards") != null);
    }

    /** M20, a loyalty programme: the unlinked KLEAN tile opens the programme's sign-up page (from the stand-in) in the app's web view; a short member number is refused by the page; a full one links the programme with its welcome points, which the refreshed tile shows. */
    @Test
    public void registerALoyaltyProgramme() throws Exception {
        BackendServer.Account account = seed(backend, "Ravi", 0, 0);
        signedIn(backend, account);
        MainActivity[] main = new MainActivity[1];
        WalletFragment wallet = openWallet(main);
        View[] tile = new View[1];
        waitFor("the unlinked KLEAN tile", () -> (tile[0] = findText(wallet.getView(), "Link your KLEAN Rewards account")) != null);
        View card = tile[0];
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        click(card);
        android.app.Activity web = launch(com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity.class,
                started(main[0], com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity.class));
        android.webkit.WebView view = JobSupport.poll(() -> {
            android.webkit.WebView v = com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.find(web.getWindow().getDecorView(), android.webkit.WebView.class);
            return v != null && org.robolectric.Shadows.shadowOf(v).getLastLoadedUrl() != null ? v : null;
        });
        String url = org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl();
        String session = url.substring(url.indexOf("session=") + "session=".length());
        assertTrue(http(url, "")[1].contains("Member number"));
        assertTrue(http(backend(url) + "/loyalty/register", "session=" + session + "&memberId=1234567")[1].contains("8-digit member number"));
        assertTrue(http(backend(url) + "/loyalty/register", "session=" + session + "&memberId=12345678")[1].contains("is linked"));
        assertEquals(500, WalletRoutes.pointsOf(WalletRoutes.of(backend).loyalty(account, "KLEAN")));
        wallet.onRefresh();
        waitFor("the linked tile: " + texts(wallet.getView()), () -> findText(wallet.getView(), "KLEAN Rewards") != null);
    }

    /** Adds a card from the wallet's add button through the PIN screen and the stand-in's card form (filled as a person would); the result page the app opens. */
    static Intent addCard(MainActivity main, WalletFragment wallet, String number) throws Exception {
        click(field(wallet, WalletMainBinding.class).promoBanner.logoImage);
        View[] row = new View[1];
        java.util.List<String> sheetTexts = new java.util.ArrayList<>();
        JobSupport.poll(() -> {
            for (Fragment f : wallet.getChildFragmentManager().getFragments()) {
                if (f instanceof com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment && f.getView() != null) {
                    row[0] = findText(f.getView(), "Cards");
                    sheetTexts.clear();
                    sheetTexts.addAll(texts(f.getView()));
                }
            }
            return row[0] != null ? Boolean.TRUE : null;
        }, 200);
        assertTrue("the card method in the sheet: " + sheetTexts + " " + wallet.getChildFragmentManager().getFragments(), row[0] != null);
        click((View) row[0].getParent());
        com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity pin =
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(main, "112233");
        com.obbeza.presto.deals.ui.webview.common.WebViewActivity web = launch(com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class,
                started(pin, com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class));
        String form = submitWebForm(web, "cardNumber", number, "expiry", "12/29", "holderName", "Adi");
        assertTrue(form, form.contains("/c/pg/adyen/hpp-complete"));
        return started(web, com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity.class);
    }

    /** The web view's first page: the form request the app built is posted (as the web view posts it), the page's form filled with the
     *  given fields and sent; the page it leads to is handed to the app's web view client as loaded. Its address. */
    public static String submitWebForm(android.app.Activity web, String... fields) throws Exception {
        // the request the app's web view posts (its live value is handed on once), built by the app's own factory from the screen's input
        com.alibaba.fastjson.JSONObject input = com.alibaba.fastjson.JSON.parseObject(web.getIntent().getStringExtra("input_json"));
        payments.PaymentHttpRequest request = "addCard".equals(web.getIntent().getStringExtra("postType"))
                ? payments.PaymentRequestFactory.adyenHppPaymentRequest(input, reference -> kotlin.Unit.INSTANCE)
                : payments.PaymentRequestFactory.paymentOr3DSRequest(input);
        String page = http(request.getUrl(), new String(request.getByteArray(), java.nio.charset.StandardCharsets.UTF_8))[1];
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder body = new StringBuilder();
        java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) body.append(hidden.group(1)).append('=').append(java.net.URLEncoder.encode(hidden.group(2), "UTF-8")).append('&');
        for (int i = 0; i < fields.length; i += 2) body.append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        String next = http(backend(request.getUrl()) + action.group(1), body.toString())[0];
        android.webkit.WebView view = com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        org.robolectric.Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, next);
        idle();
        return next;
    }

    private static String backend(String url) {
        return url.substring(0, url.indexOf('/', "http://".length()));
    }

    /** POSTs a form body; the redirect's address and the page. */
    static String[] http(String url, String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String location = connection.getHeaderField("Location");
        java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        String page = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return new String[] {location, page};
    }

    /** A verified account with the transaction PIN 135246 (and, with card, a saved Visa card), signed in with its PIN noted on the phone, which is located. */
    private BackendServer.Account verifiedWithPin(String name, long money, long credits, boolean card) throws Exception {
        BackendServer.Account account = seed(backend, name, money, credits);
        WalletRoutes.of(backend).setTransactionPin(account, "135246");
        WalletRoutes.of(backend).setKycStatus(account, "Verified");
        if (card) WalletRoutes.of(backend).addCard(account, "4111111111111111", name);
        signedIn(backend, account);
        com.obbeza.presto.deals.utils.PreferenceUtils.put(PucApplication.getInstance(), "user", "user_transaction_pin", true);
        located();
        return account;
    }

    /** The top-up choices' cash-back one: its top-up page, once that shows the cash back (RM25.00). */
    private com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity byCashBack(android.app.Activity selection) throws Exception {
        View byCashBack = selection.findViewById(R.id.ll_content_bottom);
        waitFor("top-up choices shown", byCashBack::isShown);
        click(byCashBack);
        com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity topUp = launch(com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity.class,
                started(selection, com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity.class));
        waitForText(topUp, "Cash back balance: RM25.00");
        return topUp;
    }

    /** M23: the Presto Pay page's top up, by card: an amount under the minimum shows the app's message; RM 50.00 from the saved primary card goes in with the PIN at once, on the stand-in and on the page. */
    @Test
    public void topUpFromASavedCard() throws Exception {
        BackendServer.Account account = verifiedWithPin("Tess", 1000, 0, true);
        android.app.Activity[] page = new android.app.Activity[1];
        com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity topUp = openCardTopUp(page);
        waitFor("the primary card chosen", () -> texts(topUp).contains("Visa"));
        app.binding.EMoneyTopUpBinding form = field(topUp, app.binding.EMoneyTopUpBinding.class);
        form.inputField.setText("5.00");
        click(form.actionButton);
        assertEquals(java.util.List.of("Minimum top up amount is RM10.00"), com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast());
        form.inputField.setText("50.00");
        click(form.actionButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "135246");
        waitFor("wallet rose by the top-up", () -> WalletRoutes.of(backend).money(account) == 6000);
        assertEquals("topUp", started(topUp, com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity.class).getStringExtra("type"));
    }

    /** M23 with a new card: on the top-up page the card sheet, titled Choose a card, closes by its close icon; opened again, it adds a card through the stand-in's card form; its first top-up of RM 30.00 goes through the issuer's 3-D Secure page, where the code confirms it, and then into the wallet. */
    @Test
    public void topUpFromANewCardWith3DSecure() throws Exception {
        BackendServer.Account account = verifiedWithPin("Nina", 0, 0, false);
        android.app.Activity[] page = new android.app.Activity[1];
        com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity topUp = openCardTopUp(page);
        click((View) findText(topUp.getWindow().getDecorView(), topUp.getString(R.string.wallet_top_up_change_card)).getParent());
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).toString(), findText(sheet.getWindow().getDecorView(), topUp.getString(R.string.wallet_top_up_choose_card)) != null);
        tap(sheet.findViewById(R.id.top_up_use_wallet));
        assertFalse(sheet.isShowing());
        click((View) findText(topUp.getWindow().getDecorView(), topUp.getString(R.string.wallet_top_up_change_card)).getParent());
        click((View) findText(sheet.getWindow().getDecorView(), topUp.getString(R.string.wallet_top_up_add_card)).getParent());
        com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity pin =
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "135246");
        com.obbeza.presto.deals.ui.webview.common.WebViewActivity cardForm = launch(com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class,
                started(pin, com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class));
        submitWebForm(cardForm, "cardNumber", "5555555555554444", "expiry", "11/28", "holderName", "Nina");
        waitFor("the new card chosen: " + texts(topUp), () -> texts(topUp).contains("Mastercard"));

        app.binding.EMoneyTopUpBinding form = field(topUp, app.binding.EMoneyTopUpBinding.class);
        form.inputField.setText("30.00");
        click(form.actionButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "135246");
        com.obbeza.presto.deals.ui.webview.common.WebViewActivity secure = launch(com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class,
                started(topUp, com.obbeza.presto.deals.ui.webview.common.WebViewActivity.class));
        assertEquals(0, WalletRoutes.of(backend).money(account));
        submitWebForm(secure, "otp", WalletRoutes.THREE_DS_CODE);
        waitFor("wallet rose after 3-D Secure", () -> WalletRoutes.of(backend).money(account) == 3000);
    }

    /** M23 from cash back, confirmed with a fingerprint (biometric login turned on in settings): over the cash back the code's message; RM 15.00 moves from the cash back into the wallet, on the stand-in and on the wallet page, and the saved card is not charged. */
    @Test
    public void topUpFromCashBackWithAFingerprint() throws Exception {
        BackendServer.Account account = verifiedWithPin("Cass", 1000, 2500, true);
        biometricLoginOn(account);

        android.app.Activity details = openTile("Presto Pay");
        View topUpButton = details.findViewById(R.id.paymentMethodTopUpButton);
        waitFor("top-up button", topUpButton::isShown);
        click(topUpButton);
        Intent select = JobSupport.poll(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
        com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity selection = launch(com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity.class, select);
        com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity topUp = byCashBack(selection);
        app.binding.EMoneyTopUpBinding form = field(topUp, app.binding.EMoneyTopUpBinding.class);
        form.inputField.setText("30.00");
        click(form.actionButton);
        assertEquals(java.util.List.of("You can only transact up to RM25.00 by Credits. Please try again with a smaller amount."),
                com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast());
        form.inputField.setText("15.00");
        click(form.actionButton);
        waitFor("the fingerprint prompt", () -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        waitFor("cash back moved into the wallet", () -> WalletRoutes.of(backend).money(account) == 2500 && WalletRoutes.of(backend).credits(account) == 1000);
        assertEquals("topUp", started(topUp, com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity.class).getStringExtra("type"));
        // no card top-up follows: the wallet holds the cash back's RM 15.00 and no more
        for (int i = 0; i < 10; i++) idle();
        assertEquals(2500, WalletRoutes.of(backend).money(account));
        MainActivity[] main = new MainActivity[1];
        View page = openWallet(main).getView();
        waitFor("the new balances on the wallet page: " + texts(page), () -> texts(page).containsAll(java.util.Arrays.asList("RM 25.00", "RM 10.00")));
    }

    /** M23 from cash back with the PIN, from the landing's Top up service: a wrong PIN is refused with the stand-in's message and moves nothing; the right one moves RM 15.00 from the cash back into the wallet, and the saved card is not charged. */
    @Test
    public void topUpFromCashBackWithThePin() throws Exception {
        BackendServer.Account account = verifiedWithPin("Cody", 1000, 2500, true);
        MainActivity main = openService("Top up");
        com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity selection = launch(com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity.class,
                started(main, com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity.class));
        com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity topUp = byCashBack(selection);
        app.binding.EMoneyTopUpBinding form = field(topUp, app.binding.EMoneyTopUpBinding.class);
        form.inputField.setText("15.00");
        click(form.actionButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "999999");
        waitFor("the stand-in's refusal: " + com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast(),
                () -> com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast().toString().contains("Incorrect transaction PIN"));
        assertEquals(1000, WalletRoutes.of(backend).money(account));
        click(form.actionButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "135246");
        waitFor("cash back moved into the wallet", () -> WalletRoutes.of(backend).money(account) == 2500 && WalletRoutes.of(backend).credits(account) == 1000);
        assertEquals("topUp", started(topUp, com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity.class).getStringExtra("type"));
    }

    /** Biometric login on, as a member turns it on in settings on a phone with an enrolled fingerprint (SignInJobsTest M66): the code the stand-in sent, then the stand-in's token stored. */
    static void biometricLoginOn(BackendServer.Account account) throws Exception {
        android.app.Application application = PucApplication.getInstance();
        com.obbeza.presto.deals.utils.PreferenceUtils.put(application, "app", "hasFingerPrintApi", true);
        org.robolectric.Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.USE_FINGERPRINT, android.Manifest.permission.USE_BIOMETRIC);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(application.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((org.robolectric.shadows.ShadowKeyguardManager) org.robolectric.shadow.api.Shadow.extract(application.getSystemService(android.app.KeyguardManager.class))).setIsKeyguardSecure(true);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(application.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity settings = launch(com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity.class,
                new Intent(application, com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity.class));
        User user = field(settings, User.class);
        waitFor("the account's credential status in (the biometric switch checks it)", () -> user.getCredentialStatus() != null);
        click(field(settings, app.binding.SettingsBinding.class).switch1);
        org.robolectric.shadows.ShadowActivity.IntentForResult otp = JobSupport.poll(() -> org.robolectric.Shadows.shadowOf(settings).getNextStartedActivityForResult());
        android.app.Activity screen = launch(com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity.class, otp.intent);
        app.binding.ActivitySmsOtpBinding code = field(screen, app.binding.ActivitySmsOtpBinding.class);
        code.otpInput.setText(JobSupport.poll(() -> stubs.backend.AccountRoutes.of(backend).lastCode(account, "Biometric")));
        click(code.confirmButton);
        waitFor("OTP screen done", screen::isFinishing);
        org.robolectric.Shadows.shadowOf(settings).receiveResult(otp.intent, org.robolectric.Shadows.shadowOf(screen).getResultCode(), org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        idle();
        waitFor("biometric login on", () -> com.obbeza.presto.deals.utils.PreferenceUtils.getBoolean(application, "user", "user_touch_id", false));
    }

    /** The Presto Pay page's top-up button, then the card choice on the top-up selection; the card top-up page. */
    static com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity openCardTopUp(android.app.Activity[] page) throws Exception {
        android.app.Activity details = page[0] = openTile("Presto Pay");
        View topUpButton = details.findViewById(R.id.paymentMethodTopUpButton);
        waitFor("top-up button", topUpButton::isShown);
        click(topUpButton);
        Intent select = JobSupport.poll(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
        com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity selection = launch(com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity.class, select);
        View byCard = selection.findViewById(R.id.ll_content_top);
        waitFor("top-up choices shown", byCard::isShown);
        click(byCard);
        return launch(com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity.class,
                started(selection, com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity.class));
    }

    /** M33 (and M21 for a loyalty programme): the KLEAN tile opens its page with the stand-in's points and its points lines; "set as favourite" makes it the favourite on the stand-in; "remove account", confirmed in the app's dialog, unlinks it and leaves the page. */
    @Test
    public void loyaltyPageFavouriteUnlinkAndPoints() throws Exception {
        BackendServer.Account account = seed(backend, "Kai", 0, 0);
        WalletRoutes.Loyalty link = WalletRoutes.of(backend).linkLoyalty(account, "KLEAN", 1200);
        WalletRoutes.of(backend).earnPoints(account, "KLEAN", 345, "Points from Green Mart");
        signedIn(backend, account);
        android.app.Activity details = openTile("KLEAN Rewards");
        waitFor("points and their line: " + texts(details), () -> texts(details).stream().anyMatch(t -> t.contains("1,545") || t.contains("1545"))
                && texts(details).stream().anyMatch(t -> t.contains("345")));
        click(details.findViewById(R.id.paymentMethodSetAsFavourite));
        waitFor("favourite on the stand-in", () -> WalletRoutes.isFavourite(link));
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (done != null) done.dismiss();
        click(details.findViewById(R.id.clickableRemoveAccount));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString(), confirm != done && confirm.isShowing());
        click(confirm instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("unlinked on the stand-in", () -> WalletRoutes.of(backend).loyalty(account, "KLEAN") == null);
        waitFor("the page closed", details::isFinishing);
    }

    /** M32: an expired KLEAN link: its page asks for the code the programme sends to the member's phone; a wrong code shows the stand-in's message; the code from the SMS re-validates the link on the stand-in. */
    @Test
    public void revalidateAnExpiredLoyaltyLinkWithOtp() throws Exception {
        BackendServer.Account account = seed(backend, "Lim", 0, 0);
        WalletRoutes.Loyalty link = WalletRoutes.of(backend).linkLoyalty(account, "KLEAN", 800);
        WalletRoutes.expire(link);
        signedIn(backend, account);
        android.app.Activity details = openTile("KLEAN Rewards");
        androidx.fragment.app.DialogFragment dialog = JobSupport.poll(() -> {
            Fragment page = com.obbeza.presto.deals.JobSupport.top((androidx.fragment.app.FragmentActivity) details);
            if (page == null) return null;
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment && f.getView() != null) return (androidx.fragment.app.DialogFragment) f;
            }
            return null;
        });
        waitFor("the code sent", () -> WalletRoutes.otpOf(link) != null);
        android.widget.EditText code = dialog.getView().findViewById(R.id.inputOTP).findViewById(R.id.maskedDigitPinView);
        View confirm = dialog.getView().findViewById(R.id.buttonConfirm);
        code.setText(WalletRoutes.otpOf(link).equals("000000") ? "111111" : "000000");
        idle();
        click(confirm);
        assertEquals(java.util.List.of("The code is incorrect. Please try again."), com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.toast());
        code.setText(WalletRoutes.otpOf(link));
        idle();
        click(confirm);
        waitFor("link re-validated on the stand-in", () -> "NormalPrincipal".equals(WalletRoutes.statusOf(link)));
        waitFor("dialog closed", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /** M24: the Cash Back page's "+" (on by the stand-in's Remote Config) opens the top-up page with the stand-in's balance and presets (the minimum chosen); an amount under the minimum says so and keeps Top up off; a preset shows its reward text; a typed RM 60.00 shows the reward of the preset below it, is paid from the wallet with the PIN on the payment page, and the credits rise by it and its bonus. */
    @Test
    public void topUpCreditsWithAPresetAndATypedAmount() throws Exception {
        BackendServer.Account account = seed(backend, "Cara", 20000, 500);
        WalletRoutes.of(backend).setTransactionPin(account, "135790");
        signedIn(backend, account);
        android.app.Application app = PucApplication.getInstance();
        com.obbeza.presto.deals.utils.PreferenceUtils.put(app, "user", "user_transaction_pin", true);
        located();
        android.app.Activity details = openTile("Cash Back");
        View plus = details.findViewById(R.id.paymentMethodTopUpButton);
        waitFor("the + on", () -> plus.isShown() && plus.hasOnClickListeners());
        click(plus);
        com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity topUp = launch(
                com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity.class,
                started(details, com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity.class));
        app.binding.FragmentCreditsTopUpBinding form = field(com.obbeza.presto.deals.JobSupport.top(topUp), app.binding.FragmentCreditsTopUpBinding.class);
        waitFor("balance, presets and the minimum: " + texts(topUp), () -> { settle(); return texts(topUp).containsAll(java.util.List.of("RM5.00", "10.00"))
                && form.amountList.getAdapter().getItemCount() == 4 && form.submitButton.isEnabled(); });
        // the shown amount's reward text is looked up on a background dispatcher after its check;
        // it lands before the next amount is typed, as it does for a person
        Thread.sleep(300);
        settle();

        form.amountInput.setText("5.00");
        waitFor("under the minimum: " + texts(topUp), () -> { settle(); return !form.submitButton.isEnabled() && "The minimum top up is RM10.00".contentEquals(form.label1.getText()); });
        form.amountList.scrollToPosition(3);
        idle();
        click(form.amountList.findViewHolderForAdapterPosition(3).itemView);
        waitFor("the RM100 preset: " + texts(topUp), () -> { settle(); return "100.00".contentEquals(form.amountInput.getText()) && "+5% bonus credits".contentEquals(form.label1.getText()); });
        form.amountInput.setText("60.00");
        waitFor("the typed amount's reward: " + texts(topUp), () -> { settle(); return form.submitButton.isEnabled() && "+2% bonus credits".contentEquals(form.label1.getText()); });
        click(form.submitButton);

        waitFor("payment page: " + texts(topUp), () -> { settle(); return com.obbeza.presto.deals.JobSupport.top(topUp)
                instanceof com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment && texts(topUp).contains("RM60.00"); });
        app.binding.FragmentPaymentDetailsBinding pay = field(com.obbeza.presto.deals.JobSupport.top(topUp), app.binding.FragmentPaymentDetailsBinding.class);
        waitFor("Pay on", () -> { settle(); return pay.payButton.isEnabled(); });
        com.obbeza.presto.deals.ui.payment.PaymentJobsTest.paymentsBuiltFor(topUp, pay);
        click(pay.payButton);
        com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferJobsTest.enterPin(topUp, "135790");
        waitFor("success page: " + texts(topUp), () -> { settle(); return texts(topUp).contains("Payment successful"); });
        assertEquals(20000 - 6000, WalletRoutes.of(backend).money(account));
        assertEquals(500 + 6000 + 120, WalletRoutes.of(backend).credits(account));
    }

    /** Lets the main looper's clock run on a little (the amount field's checks are sampled every 300 ms). */
    private static void settle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The wallet landing of the signed-in account, then a tap on the method tile with that title; the details page it opens. */
    public static android.app.Activity openTile(String title) throws Exception {
        MainActivity[] main = new MainActivity[1];
        WalletFragment wallet = openWallet(main);
        View[] tile = new View[1];
        waitFor(title + " tile", () -> (tile[0] = findText(wallet.getView(), title)) != null);
        View card = tile[0];
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        click(card);
        return launch(com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity.class,
                started(main[0], com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity.class));
    }

    /** The visible text view under the view with exactly that text. */
    public static View findText(View view, String text) {
        if (view == null || !view.isShown()) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

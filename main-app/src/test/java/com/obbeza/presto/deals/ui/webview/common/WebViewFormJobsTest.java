package com.obbeza.presto.deals.ui.webview.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.widget.webview.jsinterface.WebviewJsInterface;

import app.user.User;

import my.lorlelin.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendServer;
import stubs.backend.WalletRoutes;

/** The app's own web view (WebViewActivity) on the stand-in's pages: M89 (postType noPost). */
@RunWith(AppTestRunner.class)
public class WebViewFormJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** M89 (noPost): help's FAQ opens the stand-in's page in the app's web view; the page's Back to home (its PrestoMPInterface bridge) closes it and the home page fetches the wallet's new balance. */
    @Test
    public void plainPageGoesBackHomeThroughTheBridge() throws Exception {
        BackendServer.Account ben = WalletJobsTest.seed(backend, "Ben", 1000, 0);
        User user = WalletJobsTest.signedIn(backend, ben);
        MainActivity main = JobSupport.launch(MainActivity.class, new Intent());
        JobSupport.waitFor("no general info", () -> AppUtils2.getGeneralStringInfoFromAcache(main, "emailSupport") != null);
        HelpActivity help = JobSupport.launch(HelpActivity.class, new Intent(main, HelpActivity.class));
        JobSupport.waitForText(help, help.getString(R.string.help_faq));
        ViewGroup row = (ViewGroup) help.findViewById(R.id.helpWidgetFirst).getParent();
        View faqWidget = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (JobSupport.texts(row.getChildAt(i)).contains(help.getString(R.string.help_faq))) faqWidget = row.getChildAt(i);
        }
        JobSupport.click(faqWidget);
        WebViewActivity page = JobSupport.launch(WebViewActivity.class, JobSupport.started(help, WebViewActivity.class));
        WebView web = JobSupport.poll(() -> HomeJobsTest.find(page.getWindow().getDecorView(), WebView.class));
        String url = JobSupport.poll(() -> shadowOf(web).getLastLoadedUrl());
        String html = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("How do I top up?") && html.contains("PrestoMPInterface.navBackHome()"));
        assertTrue(JobSupport.texts(page).contains(page.getString(R.string.help_faq)));

        WalletRoutes.of(backend).deposit(ben, 2500, 0);
        WebviewJsInterface bridge = (WebviewJsInterface) shadowOf(web).getJavascriptInterface("PrestoMPInterface");
        bridge.navBackHome();
        JobSupport.waitFor("page still open", page::isFinishing);
        JobSupport.waitFor("home did not fetch the new balance", () -> user.getWalletBalance() == 3500);
    }
}

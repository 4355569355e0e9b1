package com.obbeza.presto.deals.ui.webview.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.obbeza.presto.deals.AppTestRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/** Job 88: a mini app opens in PaymentWebViewActivity, whose web view loads the mini app's URL. */
@RunWith(AppTestRunner.class)
public class PaymentWebViewMiniAppTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theMiniAppsUrlIsLoaded() throws Exception {
        String url = backend.url() + "/web/miniapp/index.html";
        Intent intent = PaymentWebViewActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                url, "Mini app", "MINI00001", true);
        PaymentWebViewActivity activity = Robolectric.buildActivity(PaymentWebViewActivity.class, intent).setup().get();
        String loaded = null;
        for (int i = 0; i < 100 && loaded == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = findWebView(activity.getWindow().getDecorView());
            loaded = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
            if (loaded == null) Thread.sleep(20);
        }
        assertNotNull("the web view loaded nothing", loaded);
        assertEquals(url, loaded);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Drives the help screen and developer mode through the real activities under Robolectric, against
 * one BackendServer started for the whole class. openHelp signs a mobile number in and launches
 * MainActivity. It waits until the general info cache holds a support email, then opens
 * HelpActivity and waits for its FAQ text. widget finds a help action by its text among the
 * siblings of the first help widget. The first test checks the chat, FAQ and email intents and the
 * version label; the second sets the debuggable flag, turns the URL trace on and works the trace
 * sheet on a mini-app page, clearing the flag in finally.
 */
package com.obbeza.presto.deals.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/** Jobs M92 (help: email, chat, FAQ, version) and M93 (developer mode's URL trace). */
@RunWith(AppTestRunner.class)
public class HelpJobsTest {

    /**
     * Created once in startBackend and stopped once in stopBackend, so both tests sign in a
     * different mobile number on the same server.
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

    /** The help screen as the account tab opens it, once the start has the stand-in's general info. */
    private static HelpActivity openHelp(String mobile) throws Exception {
        HomeJobsTest.signedIn(backend, mobile);
        MainActivity main = JobSupport.launch(MainActivity.class, new Intent());
        // Holds the help screen back until MainActivity's start has cached a non-empty
        // emailSupport value, so the help screen opens only after that value is there.
        JobSupport.waitFor("no general info", () -> !AppUtils2.getGeneralStringInfoFromAcache(main, "emailSupport").isEmpty());
        HelpActivity help = JobSupport.launch(HelpActivity.class, new Intent(main, HelpActivity.class));
        // Waiting for the FAQ label means the help widgets exist before widget() searches among
        // them.
        JobSupport.waitForText(help, help.getString(R.string.help_faq));
        return help;
    }

    /**
     * The help actions are siblings under one parent, and helpWidgetFirst is used only to reach
     * that row.
     */
    private static View widget(HelpActivity help, String text) {
        View bar = help.findViewById(R.id.helpWidgetFirst);
        android.view.ViewGroup row = (android.view.ViewGroup) bar.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            // A child matches if any text inside it equals the label, so the first such child
            // wins; no match fails the test with an AssertionError naming the label.
            if (JobSupport.texts(row.getChildAt(i)).contains(text)) return row.getChildAt(i);
        }
        throw new AssertionError("no " + text);
    }

    /** M92: email writes to the stand-in's support address, chat opens its chat page, FAQ its FAQ page in the app, the version shows; with no mail app the code's message. */
    @Test
    public void helpOffersEmailChatFaqAndVersion() throws Exception {
        HelpActivity help = openHelp("123470601");
        assertTrue(JobSupport.texts(help).contains(help.getString(R.string.help_version, "1.0 (1)")));

        JobSupport.click(widget(help, help.getString(R.string.help_chat)));
        // Chat is started as its own activity with the backend's /web/chat URL as data, unlike FAQ
        // below, which goes through WebViewActivity.
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(Uri.parse(backend.url() + "/web/chat"), chat.getData());

        JobSupport.click(widget(help, help.getString(R.string.help_faq)));
        // The FAQ page travels in the "url" extra; launching that intent and polling for its
        // WebView checks that the page loads that same URL.
        Intent faq = JobSupport.started(help, WebViewActivity.class);
        assertEquals(backend.url() + "/web/faq", faq.getStringExtra("url"));
        WebViewActivity page = JobSupport.launch(WebViewActivity.class, faq);
        WebView web = JobSupport.poll(() -> HomeJobsTest.find(page.getWindow().getDecorView(), WebView.class));
        assertEquals(backend.url() + "/web/faq", JobSupport.poll(() -> shadowOf(web).getLastLoadedUrl()));

        // With checkActivities on, Robolectric resolves intents against the activities it knows,
        // and none handles the mail intent, so the first tap's toast carries that failure's
        // message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        JobSupport.click(widget(help, help.getString(R.string.help_email_us)));
        assertEquals("No Activity found to handle Intent", HomeJobsTest.toast());
        // With the checks off again, the second tap's intent is recorded, and it must be
        // ACTION_SENDTO to the backend's support address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        JobSupport.click(widget(help, help.getString(R.string.help_email_us)));
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@shop.example"), mail.getData());
    }

    /** M93: in a debuggable build the version opens developer mode; with the URL trace on, a web page's sheet lists the loaded URLs, loads a typed one, copies all and clears them. */
    @Test
    public void developerModeTracesLoadedUrls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The version tap is expected to open developer mode only in a debuggable build, so the
        // bit is set on the shared ApplicationInfo and cleared in finally, keeping it out of later
        // tests in the same process.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            HelpActivity help = openHelp("123470602");
            JobSupport.click(help.findViewById(R.id.tv_app_version));
            DeveloperModeActivity dev = JobSupport.launch(DeveloperModeActivity.class, JobSupport.started(help, DeveloperModeActivity.class));
            // The checkbox under this id must carry the URL trace label, asserted before it is
            // tapped.
            CheckBox trace = dev.findViewById(R.id.enableWebViewLoadUnknownSchemeToExternal);
            assertEquals("Show URL trace window", trace.getText().toString());
            JobSupport.click(trace);
            JobSupport.click(dev.findViewById(R.id.resetDefault));
            // Tapping resetDefault finishes developer mode; the trace sheet later depends on the
            // checkbox tap taking effect.
            assertTrue(dev.isFinishing());

            String url = backend.url() + "/web/miniapp/index.html";
            // Registers the mini-app ref with the backend, then opens it by a deep link that
            // MainActivity turns into a PaymentActivity start.
            backend.addMiniApp("MINI00021", "Traced page", url);
            // The page URL is Uri.encode'd so its own "://" and slashes stay inside the loadUrl
            // query value.
            Uri link = Uri.parse("presto://open?type=miniapp&refNum=MINI00021&loadUrl=" + Uri.encode(url));
            MainActivity main = JobSupport.launch(MainActivity.class, new Intent().putExtra("deepLink", link));
            PaymentActivity page = JobSupport.launch(PaymentActivity.class, JobSupport.started(main, PaymentActivity.class));
            RecyclerView list = JobSupport.poll(() -> (RecyclerView) page.findViewById(R.id.urlTraceRecyclerView));
            // Checks both isShown and the listed texts, since the list may exist before it shows
            // the page.
            JobSupport.waitFor("the sheet never listed the page", () -> list.isShown() && JobSupport.texts(list).contains(url));

            String typed = backend.url() + "/web/faq";
            ((EditText) page.findViewById(R.id.inputCustomUrl)).setText(typed);
            // On this sheet the clear-id button loads the typed URL, while loadCustomUrlButton
            // below empties the list; the test taps them by these ids.
            JobSupport.click(page.findViewById(R.id.clear));
            WebView web = JobSupport.poll(() -> HomeJobsTest.find(page.getWindow().getDecorView(), WebView.class));
            assertEquals(typed, shadowOf(web).getLastLoadedUrl());
            // The trace keeps load order: the mini-app URL first, then the typed one.
            JobSupport.waitFor("the typed URL was not traced", () -> JobSupport.texts(list).equals(java.util.List.of(url, typed)));

            JobSupport.click(page.findViewById(R.id.copy));
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copy joins the traced URLs with a newline, in load order, into the clip's first
            // item; this is polled because the clip may arrive after the click returns.
            JobSupport.waitFor("nothing copied", () -> clipboard.getPrimaryClip() != null
                    && (url + "\n" + typed).equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
            assertEquals("Copied traced URLs to clipboard", ShadowToast.getTextOfLatestToast());

            JobSupport.click(page.findViewById(R.id.loadCustomUrlButton));
            JobSupport.waitFor("not cleared", () -> list.getAdapter().getItemCount() == 0);
            JobSupport.click(page.findViewById(R.id.close));
            assertTrue(!page.findViewById(R.id.urlTraceRecyclerView).isShown());
        } finally {
            // Removes only the debuggable bit, whatever the test left behind.
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }
}

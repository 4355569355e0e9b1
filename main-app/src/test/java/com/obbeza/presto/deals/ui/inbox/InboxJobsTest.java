/*
 * Runs the inbox on the real activities under Robolectric, against one BackendServer started for
 * the class. The screen qualifier is tall so that all seeded rows are laid out. Each test seeds
 * messages for an account through FriendsRoutes, signs in and opens InboxContainerActivity. tab
 * taps a TabLayout tab, and page reads the fragment view the pager adapter gives for that tab.
 * rows, titles and unreadMarks read the RecyclerView's laid-out children through their data
 * bindings. The first test checks the tab filters, the order, mark-all-read on the backend and the
 * read mark after reopening; the second opens one message, follows its action link, then taps a
 * withdrawn one.
 */
package com.obbeza.presto.deals.ui.inbox;

import static com.obbeza.presto.deals.JobSupport.*;
import static com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.account;
import static com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.clickText;
import static com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.search.SafeViewPager;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.FriendsRoutes;

/** The inbox jobs on the running app: M90 (three tabs, mark read) and M91 (one message and its link). */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
public class InboxJobsTest {
    /**
     * Both tests seed their messages into this one server, created in up and shut down in down.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void down() {
        stopBackend(backend);
    }

    /** The inbox as the home page's inbox button opens it. */
    static InboxContainerActivity openInbox() throws Exception {
        // Each call launches a new activity with a bare intent; the first test relies on this to
        // reload after finishing the old one.
        return launch(InboxContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), InboxContainerActivity.class));
    }

    /** The tab's own view, as a person taps it (0 All, 1 Promotions, 2 Updates). */
    static View tab(InboxContainerActivity inbox, int tab) {
        // getTabAt returns null for an index past the tab count, so a bad index fails here with a
        // NullPointerException.
        return inbox.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayoutInboxContainer).getTabAt(tab).view;
    }

    /** The page of the given tab (0 All, 1 Promotions, 2 Updates). */
    static View page(InboxContainerActivity inbox, int tab) {
        SafeViewPager pager = inbox.findViewById(R.id.viewPagerInboxContainer);
        // This is the adapter's fragment for that index, and its view is read directly, so callers
        // read it only after waiting for that tab's content.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void m90InboxTabsAndMarkRead() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        FriendsRoutes stand = FriendsRoutes.of(backend);
        // Seeded oldest to newest; the All tab lists them newest first, so the expected titles run
        // in reverse seeding order. The two nulls are the action label and link, which the second
        // test fills.
        String weekend = stand.message(me, "Promotion", "Weekend deal", "Half price on Saturday.", null, null);
        String update = stand.message(me, "Update", "New app version", "Version 2 is out.", null, null);
        String cashback = stand.message(me, "Promotion", "Cashback week", "Ten percent back.", null, null);
        signIn(backend, me);
        InboxContainerActivity inbox = openInbox();
        // The failure message carries every text on the screen, to show what the inbox held
        // instead.
        waitFor("no messages: " + texts(inbox), () -> texts(page(inbox, 0)).contains("Weekend deal"));
        assertTrue(texts(inbox).containsAll(List.of(inbox.getString(R.string.all), inbox.getString(R.string.promos), inbox.getString(R.string.updates))));
        // newest first
        assertEquals(List.of("Cashback week", "New app version", "Weekend deal"), titles(page(inbox, 0)));

        // Promotions and Updates show their own messages
        click(tab(inbox, 1));
        // Promotions shows only messages seeded with type "Promotion", and Updates only those with
        // type "Update".
        waitFor("no promotions", () -> texts(page(inbox, 1)).containsAll(List.of("Weekend deal", "Cashback week")));
        assertFalse(texts(page(inbox, 1)).contains("New app version"));
        click(tab(inbox, 2));
        waitFor("no updates", () -> texts(page(inbox, 2)).contains("New app version"));
        assertFalse(texts(page(inbox, 2)).contains("Weekend deal"));

        // mark all of Updates read: kept on the stand-in, the promotions stay unread
        shadowOf(inbox).clickMenuItem(R.id.menuInboxContainerMore);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the dialog's click takes effect; waitFor then polls the backend
        // for the read state.
        idle();
        waitFor("update not read on the stand-in", () -> stand.isRead(me, update));
        assertFalse(stand.isRead(me, weekend));
        // again, with nothing left unread there: the app's own message
        shadowOf(inbox).clickMenuItem(R.id.menuInboxContainerMore);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("You've read all your messages!"));
        // Dismissed so the later taps reach the inbox with no dialog over it.
        ShadowDialog.getLatestDialog().dismiss();

        // opening a promotion reads it; the inbox opened again has it read on the stand-in, its mark gone
        clickText(page(inbox, 0), "Cashback week");
        // Only the start request is checked; the detail activity is not launched, and the inbox is
        // then closed.
        started(inbox, InboxDetailActivity.class);
        inbox.finish();
        // A new activity loads the messages again from the backend.
        InboxContainerActivity again = openInbox();
        waitFor("not read on the stand-in", () -> stand.isRead(me, cashback));
        assertFalse(stand.isRead(me, weekend));
        waitFor("no messages", () -> texts(page(again, 0)).contains("Cashback week"));
        // Newest first: Cashback week (read by opening), New app version (read by mark-all on
        // Updates), Weekend deal (still unread), so only the last row's mark is VISIBLE.
        assertEquals(List.of(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), unreadMarks(page(again, 0)));
    }

    @Test
    public void m91ReadOneMessageAndFollowItsLink() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        FriendsRoutes stand = FriendsRoutes.of(backend);
        String link = backend.url() + "/deals/weekend";
        // Here the last two arguments give the action's label and link, which the detail screen
        // must show and open.
        stand.message(me, "Promotion", "Weekend deal", "Half price on Saturday.", "See the deal", link);
        String gone = stand.message(me, "Update", "Old notice", "Withdrawn.", null, null);
        signIn(backend, me);
        InboxContainerActivity inbox = openInbox();
        waitFor("no messages", () -> texts(page(inbox, 0)).contains("Weekend deal"));

        clickText(page(inbox, 0), "Weekend deal");
        // This time the started intent is launched for real, so its views can be read.
        InboxDetailActivity detail = launch(InboxDetailActivity.class, started(inbox, InboxDetailActivity.class));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("Weekend deal", detail.getString(R.string.inbox_msg_type_promo), "See the deal")));
        WebView body = detail.findViewById(R.id.webViewInboxDetail);
        // The body goes in through loadDataWithBaseURL, so the check reads the data that was
        // passed rather than a loaded URL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Half price on Saturday."));
        clickText(detail.getWindow().getDecorView(), "See the deal");
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The action opens outside the app as ACTION_VIEW, with the exact seeded link as its data.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        // a message withdrawn meanwhile: the app's own error page
        stand.withdraw(me, gone);
        clickText(page(inbox, 0), "Old notice");
        // The error title is expected inside the All page itself, not in a new activity.
        waitFor("no error page: " + texts(page(inbox, 0)), () -> texts(page(inbox, 0)).contains(inbox.getString(R.string.app_network_error_title)));
    }

    /** The rows of a page, top to bottom. */
    static List<app.binding.InboxItemBinding> rows(View page) {
        // Only children currently laid out are read, so rows off screen would be missed; the tall
        // qualifier keeps all seeded rows in view.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.inbox_content_list);
        List<app.binding.InboxItemBinding> rows = new java.util.ArrayList<>();
        // getBinding returns the binding attached to each row's root view.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i)));
        return rows;
    }

    /** The titles of a page's rows, top to bottom. */
    static List<String> titles(View page) {
        // Each row's title is read from its dateText view.
        return rows(page).stream().map(row -> row.dateText.getText().toString()).toList();
    }

    /** The visibility of each row's unread mark, top to bottom. */
    static List<Integer> unreadMarks(View page) {
        // The icon's visibility is the unread mark: VISIBLE for an unread message and INVISIBLE
        // for a read one, as the first test asserts.
        return rows(page).stream().map(row -> row.icon.getVisibility()).toList();
    }
}

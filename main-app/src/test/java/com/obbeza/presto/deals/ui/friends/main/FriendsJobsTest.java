/*
 * Exercises the friends features end to end against a local BackendServer started once for the
 * class. Each test seeds fresh accounts, friendships or requests through FriendsRoutes, signs in
 * and opens a screen. It drives that screen by clicking views found by their text, then checks
 * both what the screen shows and what the backend has stored. Screens opened by another screen are
 * mostly launched from the intent it started, and results such as a picked country or a permission
 * answer are fed back through Robolectric's shadows. The static helpers walk the view tree:
 * findText and find search depth-first, clickText and clickInRow climb to the view to click, and
 * toast, dialog and dialogTexts read the latest toast or dialog.
 */
package com.obbeza.presto.deals.ui.friends.main;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.FriendsRoutes;

/**
 * The friends part's jobs on the running app: M55 (friends list, note, favourite, send money,
 * remove), M56, M57 (search, add by mobile), M58 (add from contacts), M59 (add by QR), M60
 * (requests), M61 (invite), M62 (my QR), M63 (pick recipients), M64 (a friend's picture).
 */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
public class FriendsJobsTest {
    /**
     * Shared by every test; up must have run first, and down stops the server after the last test.
     */
    private static BackendServer backend;
    /**
     * Counts the accounts created across the whole class; being static it keeps rising between
     * tests, so no two accounts get the same number or email.
     */
    private static int accounts;

    @BeforeClass
    public static void up() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void down() {
        stopBackend(backend);
    }

    /** A new account on the stand-in, with its own mobile number. */
    public static BackendServer.Account account(BackendServer backend, String name) {
        // Pre-incremented, so the first account gets 1 and the mobile "1220" + "00001" =
        // "122000001"; past 99999 the format widens rather than wrapping.
        String mobile = "1220" + String.format("%05d", ++accounts);
        return backend.seedUser("60", mobile, name.toLowerCase() + accounts + "@shop.example", "Secret123", name);
    }

    /** The friends screen as the account tab opens it. */
    static FriendsActivity openFriends() throws Exception {
        // Opened with an empty Bundle of arguments, as from the account tab.
        return launch(FriendsActivity.class, FriendsActivity.getStartIntent(RuntimeEnvironment.getApplication(), new Bundle()));
    }

    /** Clicks the nearest clickable view that holds the text (a list row, a button). */
    public static void clickText(View root, String text) throws InterruptedException {
        // Exact whole-text match on the first visible TextView in layout order; the failure
        // message lists every text found, to show what was on screen.
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    static View findText(View view, String text) {
        // INVISIBLE and GONE both cut off the whole subtree, so text inside hidden views is never
        // found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Compares the full text with equals, so "Yan" does not match "Yan (gym)" and case
        // matters.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, returning the first match, so when a text appears
                // twice the earlier one in the tree wins.
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        // An empty string when no toast has shown yet, so callers' contains checks just fail and
        // waitFor can retry; the texts of the toast's view are joined with spaces.
        return ShadowToast.getLatestToast() == null ? "" : String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** The texts of the latest dialog, none before one shows. */
    static java.util.List<String> dialogTexts() {
        // The latest dialog need not still be showing; its texts are read either way.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == null ? java.util.List.of() : texts(latest.getWindow().getDecorView());
    }

    /** The dialog on top, once it shows. */
    public static Dialog dialog() throws InterruptedException {
        // Waits until the latest dialog is showing, then idles the looper so its content is set up
        // before callers search it.
        Dialog shown = poll(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        idle();
        return shown;
    }

    @Test
    public void m55FriendsListNoteFavouriteSendMoneyRemove() throws Exception {
        // Four fresh accounts; three become friends of the first, so the list has one friend under
        // each of A, B and C.
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account ben = account(backend, "Ben");
        BackendServer.Account amy = account(backend, "amy");
        BackendServer.Account cal = account(backend, "Cal");
        FriendsRoutes friends = FriendsRoutes.of(backend);
        friends.befriend(me, ben);
        friends.befriend(me, amy);
        friends.befriend(me, cal);
        signIn(backend, me);
        FriendsActivity activity = openFriends();
        waitForText(activity, "Cal");
        // The single letters are the section headers the list puts above each group of names.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.List.of("A", "amy", "B", "Ben", "C", "Cal")));
        // The lowercase "amy" must come before "Ben", which a plain char comparison would not give
        // ('B' is 66, 'a' is 97), so the list must sort ignoring case.
        assertTrue(texts(activity).indexOf("amy") < texts(activity).indexOf("Ben"));

        // a note on Ben: typed in his dialog, saved by the edit link
        clickText(activity.getWindow().getDecorView(), "Ben");
        Dialog friendDialog = dialog();
        View dialogView = friendDialog.getWindow().getDecorView();
        assertTrue(texts(dialogView).contains("Ben"));
        // The note goes into the first MaterialEditText under the dialog's decor view.
        find(dialogView, com.rengwuxian.materialedittext.MaterialEditText.class).setText("gym buddy");
        click(dialogView.findViewById(R.id.edit_note_link));
        // The backend's stored note proves the save went through, and is checked before the list
        // is expected to show it.
        waitFor("note not kept", () -> "gym buddy".equals(friends.notes(me, ben)));
        waitForText(activity, "gym buddy");

        // favourite: the star in Ben's dialog; favourites come first under their own header
        clickText(activity.getWindow().getDecorView(), "Ben");
        // dialog() waits for the friend dialog reopened by the click above; its star marks the
        // friend as a favourite.
        click(dialog().findViewById(R.id.friend_detail_favourite));
        waitFor("favourite not kept", () -> friends.favourite(me, ben));
        // The favourites header appears only once the list has reloaded with the favourite.
        waitForText(activity, activity.getString(R.string.friends_favourite));
        friendDialog.dismiss();
        idle();

        // send money from Amy's dialog opens the transfer with her as the recipient
        clickText(activity.getWindow().getDecorView(), "amy");
        clickText(dialog().getWindow().getDecorView(), activity.getString(R.string.friends_send_money));
        Intent transfer = started(activity, TransferMoneyActivity.class);
        // The transfer intent must carry Amy as a Friend; findFriend looks through every extra for
        // it.
        assertEquals("amy", findFriend(transfer).getConsumerName());
        dialog().dismiss();
        idle();

        // remove Cal: confirmed, gone from both accounts and from the list
        androidx.recyclerview.widget.RecyclerView list = field(activity.getSupportFragmentManager().getFragments().get(0), app.binding.FragmentFriendsBinding.class).friendList;
        // Scrolling to the last item brings the last row into view, and the idle lets it lay out
        // before the text search.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        clickText(activity.getWindow().getDecorView(), "Cal");
        click(dialog().findViewById(R.id.friend_detail_remove));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The removal must reach the backend from the removed friend's side too, not only the
        // signed-in account's.
        waitFor("not removed", () -> !friends.areFriends(cal, me));
        // The success text is a format string that takes the removed friend's name.
        String removed = String.format(activity.getString(R.string.friends_remove_success), "Cal");
        waitFor("no removal message", () -> dialogTexts().contains(removed));
        // findText returns null once the row is gone from the laid-out list.
        waitFor("Cal still listed", () -> findText(activity.getWindow().getDecorView(), "Cal") == null);

        // a friend who has just removed me: the note is refused with the stand-in's message
        waitForText(activity, activity.getResources().getQuantityString(R.plurals.friends_buddies_title, 2, 2));
        // Only the backend drops the friendship; the app still lists Amy, so the note save below
        // is sent and refused.
        friends.unfriend(amy, me);
        // Closes the removal message so that the next dialog() call waits for the friend dialog
        // instead.
        ShadowDialog.getLatestDialog().dismiss();
        // Back to the top, where Amy's row is.
        list.scrollToPosition(0);
        idle();
        clickText(activity.getWindow().getDecorView(), "amy");
        View amyDialog = dialog().getWindow().getDecorView();
        find(amyDialog, com.rengwuxian.materialedittext.MaterialEditText.class).setText("old pal");
        click(amyDialog.findViewById(R.id.edit_note_link));
        // The toast carries the backend's refusal text.
        waitFor("no message: " + toast(), () -> toast().contains("This user is not your friend."));
    }

    @Test
    public void m56SearchMyFriendsAndLookUpAUserByMobile() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account ben = account(backend, "Ben");
        BackendServer.Account amy = account(backend, "Amy");
        BackendServer.Account zed = account(backend, "Zed");
        FriendsRoutes.of(backend).befriend(me, ben);
        FriendsRoutes.of(backend).befriend(me, amy);
        signIn(backend, me);
        FriendsActivity friends = openFriends();
        waitForText(friends, "Ben");
        // Clicking the search field starts FriendSearchActivity rather than typing in place.
        click(field(friends.getSupportFragmentManager().getFragments().get(0), app.binding.FragmentFriendsBinding.class).searchInput);
        FriendSearchActivity search = launch(FriendSearchActivity.class, started(friends, FriendSearchActivity.class));
        TextView query = search.findViewById(R.id.friend_search_met);
        // The query "be" matches "Ben" in spite of the capital, and rules out Amy.
        query.setText("be");
        idle();
        assertTrue(texts(search).contains("Ben"));
        assertFalse(texts(search).contains("Amy"));
        // The same search also finds a friend by number typed with a leading 0.
        query.setText("0" + mobile(amy));
        idle();
        assertTrue(texts(search).contains("Amy"));
        assertFalse(texts(search).contains("Ben"));

        // a user who is no friend, looked up by number where recipients are picked
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), FriendSearchActivity.class)
                .putExtra("friends", new java.util.ArrayList<Friend>()).putExtra("select", true);
        FriendSearchActivity lookUp = launch(FriendSearchActivity.class, pick);
        TextView number = lookUp.findViewById(R.id.friend_search_met);
        number.setText(mobile(zed));
        idle();
        // Tapping the number row first asks for a country code; receiveResult hands back the
        // default Malaysian country as if the picker had returned it, and only then is the lookup
        // made.
        click(lookUp.findViewById(R.id.friend_search_mobile_tv));
        Intent country = started(lookUp, com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity.class);
        org.robolectric.Shadows.shadowOf(lookUp).receiveResult(country, Activity.RESULT_OK,
                new Intent().putExtra("arg_result_country", com.obbeza.presto.deals.ui.generic.countrycode.UICountry.defaultMalaysia()));
        waitForText(lookUp, "Zed");

        // a number nobody has: the stand-in's message
        number.setText("199999999");
        idle();
        click(lookUp.findViewById(R.id.friend_search_mobile_tv));
        org.robolectric.Shadows.shadowOf(lookUp).receiveResult(started(lookUp, com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity.class),
                Activity.RESULT_OK, new Intent().putExtra("arg_result_country", com.obbeza.presto.deals.ui.generic.countrycode.UICountry.defaultMalaysia()));
        waitFor("no message: " + toast(), () -> toast().contains("No user found with this mobile number."));
    }

    @Test
    public void m57AddAFriendByMobileWithAMessage() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account zed = account(backend, "Zed");
        signIn(backend, me);
        com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity add = launch(
                com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity.class));
        // The screen's first TextInputEditText is the number field.
        TextView number = find(add.getWindow().getDecorView(), com.google.android.material.textfield.TextInputEditText.class);

        // a number nobody has: the stand-in's message
        number.setText("199999999");
        idle();
        click(add.findViewById(R.id.buttonSearch));
        waitFor("no message: " + toast(), () -> toast().contains("No user found with this mobile number."));

        number.setText(mobile(zed));
        idle();
        click(add.findViewById(R.id.buttonSearch));
        waitForText(add, "Zed");
        clickText(add.getWindow().getDecorView(), add.getString(R.string.add_friend_mobile_add));
        // Adding opens a message dialog; its positive button sends the request with the typed
        // message.
        AlertDialog message = (AlertDialog) dialog();
        ((TextView) message.findViewById(R.id.input_message_met)).setText("Hi from Mia");
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request must be stored on the backend as Pending, together with the message.
        waitFor("request not on the stand-in", () -> "Pending".equals(FriendsRoutes.of(backend).requestStatus(me, zed)));
        assertEquals("Hi from Mia", FriendsRoutes.of(backend).requestMessage(me, zed));
        String sent = String.format(add.getString(R.string.add_friend_mobile_send_success), "Zed");
        waitFor("no success message", () -> dialogTexts().contains(sent));
        // The result row then shows the pending label.
        waitForText(add, add.getString(R.string.add_friend_mobile_pending));
    }

    @Test
    public void m60AcceptDeclineAndCancelRequests() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account ben = account(backend, "Ben");
        BackendServer.Account dan = account(backend, "Dan");
        BackendServer.Account eve = account(backend, "Eve");
        BackendServer.Account cal = account(backend, "Cal");
        FriendsRoutes friends = FriendsRoutes.of(backend);
        // Three requests to the signed-in account, one of them with a message, and one sent by it
        // to Cal.
        friends.request(ben, me, "Hi, it's Ben");
        friends.request(dan, me, "");
        friends.request(eve, me, "");
        friends.request(me, cal, "Hello Cal");
        signIn(backend, me);
        FriendsActivity list = openFriends();
        // The requests entry's title uses the plural for the 3 received requests.
        String requests = list.getResources().getQuantityString(R.plurals.friends_view_request_title, 3, 3);
        waitForText(list, requests);
        clickText(list.getWindow().getDecorView(), requests);
        com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity screen = launch(
                com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity.class,
                started(list, com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity.class));
        waitForText(screen, "Hi, it's Ben");
        // The container's first fragment is the received list; the sent list is fragment 1, used
        // once the pager switches.
        View received = screen.getSupportFragmentManager().getFragments().get(0).getView();

        // clickInRow presses the Accept of the row that shows Ben, not that of another row.
        clickInRow(received, "Ben", screen.getString(R.string.friends_accept));
        // Accepting must make the friendship exist from both sides.
        waitFor("not friends", () -> friends.areFriends(ben, me) && friends.areFriends(me, ben));
        waitFor("no message", () -> toast().contains(screen.getString(R.string.friend_request_success_msg)));
        waitFor("Ben still asks", () -> findText(received, "Ben") == null);
        clickInRow(received, "Dan", screen.getString(R.string.friends_decline));
        waitFor("not declined", () -> "Declined".equals(friends.requestStatus(dan, me)));
        // Declining stores Declined and creates no friendship.
        assertFalse(friends.areFriends(dan, me));

        // a request its sender took back meanwhile: the stand-in's message
        friends.cancel(eve, me);
        clickInRow(received, "Eve", screen.getString(R.string.friends_accept));
        waitFor("no message: " + toast(), () -> toast().contains("This friend request is no longer pending."));
        assertFalse(friends.areFriends(eve, me));

        // sent: cancel mine to Cal
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.friend_requests_viewpager).setCurrentItem(1);
        idle();
        View sent = screen.getSupportFragmentManager().getFragments().get(1).getView();
        // The sent row shows the message that went with the request.
        waitFor("Cal not listed: " + texts(sent), () -> texts(sent).contains("Hello Cal"));
        clickInRow(sent, "Cal", screen.getString(R.string.friends_cancel_request));
        waitFor("not cancelled", () -> "Cancelled".equals(friends.requestStatus(me, cal)));
        waitFor("Cal still listed", () -> findText(sent, "Cal") == null);
    }

    @Test
    public void m62ShowMyPersonalQr() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        signIn(backend, me);
        // home opens the main screen on the account tab, whose menu carries the QR item.
        com.obbeza.presto.deals.ui.main.MainActivity main = home(R.id.bottom_navigation_account);
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.menu_item_qr);
        Class<com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity> type = com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity.class;
        com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity qr = launch(type, started(main, type));
        android.widget.ImageView image = qr.findViewById(R.id.qrCodeQrIv);
        // poll retries until scanQr decodes a code from the image, which must equal the code the
        // backend holds for the account.
        assertEquals(FriendsRoutes.of(backend).qrCode(me), poll(() -> com.obbeza.presto.deals.JobSupport.scanQr(image)));
        assertTrue(texts(qr).toString(), texts(qr).contains("Mia"));

        // the toolbar: its title, and back closes the screen
        assertTrue(qr.findViewById(R.id.toolbar_title).isShown());
        assertEquals(qr.getString(R.string.qr_code_title_account), ((TextView) qr.findViewById(R.id.toolbar_title)).getText().toString());
        androidx.appcompat.widget.Toolbar bar = qr.findViewById(R.id.base_toolbar);
        assertTrue(bar.isShown());
        // The toolbar's navigation button finishes the screen.
        click(navigationButton(bar));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void m63PickOneOrMoreFriendsAsRecipients() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        FriendsRoutes friends = FriendsRoutes.of(backend);
        for (String name : new String[] {"Amy", "Ben", "Cal"}) friends.befriend(me, account(backend, name));
        signIn(backend, me);
        Class<com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity> type = com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity.class;
        // lucky money for two, as TransferLuckyMoneyFragment asks
        com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity pick = launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("mumbers", "2").putExtra("individual", false).putExtra("collect", false).putExtra("choseRecipients", true));
        waitForText(pick, "Cal");
        clickText(pick.getWindow().getDecorView(), "Amy");
        clickText(pick.getWindow().getDecorView(), "Ben");
        // The counter text is formatted with the number picked so far, 2.
        assertTrue(texts(pick).contains(pick.getString(R.string.select_friend_selected_user, 2)));
        // a third one is over the count: the app's own message
        clickText(pick.getWindow().getDecorView(), "Cal");
        // The third tap is refused with a toast.
        assertEquals("Select up to 2", toast());
        // The toolbar icon confirms: the picker finishes with RESULT_OK and puts the picked
        // friends under "selectedUsers", in the order picked.
        click(field(pick, app.binding.SelectFriendBinding.class).includedBar.logoImage);
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(pick);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        java.util.List<Friend> chosen = result.getResultIntent().getParcelableArrayListExtra("selectedUsers");
        assertEquals(java.util.List.of("Amy", "Ben"), java.util.List.of(chosen.get(0).getConsumerName(), chosen.get(1).getConsumerName()));

        // one recipient, as TransferMoneyFragment asks: a tap picks
        com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity one = launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("mumbers", "1").putExtra("individual", true).putExtra("collect", false).putExtra("choseRecipient", true));
        waitForText(one, "Cal");
        clickText(one.getWindow().getDecorView(), "Cal");
        assertEquals("Cal", ((Friend) org.robolectric.Shadows.shadowOf(one).getResultIntent().getSerializableExtra("friend")).getConsumerName());
    }

    /** M63: friends fetched once before, none stored on this phone: the picker still lists them all. */
    @Test
    public void m63PickerListsFriendsWhenNoneStoredAfterAnEarlierFetch() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        FriendsRoutes friends = FriendsRoutes.of(backend);
        for (String name : new String[] {"Amy", "Ben"}) friends.befriend(me, account(backend, name));
        signIn(backend, me);
        // Records the time from AppUtils2.getNtp as the last fetch of friends; with that mark set
        // and no friends stored, the picker must still show the backend's friends.
        com.obbeza.presto.deals.utils.SharedInstanceProvider.get().put("user_friends_last_retrieval_datetime", com.obbeza.presto.deals.utils.AppUtils2.getNtp());
        Class<com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity> type = com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity.class;
        com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity one = launch(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("mumbers", "1").putExtra("individual", true).putExtra("collect", false).putExtra("choseRecipient", true));
        waitForText(one, "Ben");
        assertTrue(texts(one).contains("Amy"));
    }

    /**
     * The scanner screen, its camera on. Its scan line blinks without end, so frames are held
     * while it opens and the blink is stopped, for the looper to idle.
     */
    static com.obbeza.presto.deals.ui.scanner.ScanActivity scanner(Intent intent) throws Exception {
        // Paused before the launch so that no frame runs the blink while the activity starts.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            com.obbeza.presto.deals.ui.scanner.ScanActivity scan = launch(com.obbeza.presto.deals.ui.scanner.ScanActivity.class, intent);
            // Cancels the bottom shade's endless animation so that the looper can go idle.
            field(scan.getSupportFragmentManager().getFragments().get(0), app.binding.ScanBinding.class).bottomShade.animate().cancel();
            return scan;
        } finally {
            // Runs even if the launch throws, so later code is not left with frames held.
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    /** Picks a row of the friends screen's add-friends menu (the toolbar's "Add friends"). */
    static void addMenu(FriendsActivity friends, String row) throws InterruptedException {
        org.robolectric.Shadows.shadowOf(friends).clickMenuItem(R.id.item_add_friends);
        // The idle lets the popup show before it is read.
        idle();
        // The menu is a PopupWindow, read as the application's latest.
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the add menu did not open", menu != null && menu.isShowing());
        clickText(menu.getContentView(), row);
    }

    @Test
    public void m58AddFriendsFromMyPhoneContacts() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account zed = account(backend, "Zed");
        BackendServer.Account yan = account(backend, "Yan");
        BackendServer.Account ben = account(backend, "Ben");
        FriendsRoutes.of(backend).befriend(me, ben);
        // Registers the contacts provider under its authority, so the app's contacts queries reach
        // the rows added here.
        org.robolectric.Robolectric.setupContentProvider(stubs.contacts.ContactsProvider.class, stubs.contacts.ContactsProvider.AUTHORITY);
        android.content.ContentResolver phone = RuntimeEnvironment.getApplication().getContentResolver();
        // Numbers are saved in several forms: with a leading 0, with "+60 " in front, and one that
        // no account has, so the app has to match them against account numbers.
        stubs.contacts.ContactsProvider.add(phone, "Zed from work", "0" + mobile(zed));
        stubs.contacts.ContactsProvider.add(phone, "Yan (gym)", "+60 " + mobile(yan));
        // Already a friend, so not offered below.
        stubs.contacts.ContactsProvider.add(phone, "Ben", "0" + mobile(ben));
        stubs.contacts.ContactsProvider.add(phone, "Plumber", "0199999999");
        signIn(backend, me);
        FriendsActivity friends = openFriends();
        waitForText(friends, "Ben");

        // contacts not shared yet: the app's own message, nothing offered
        addMenu(friends, friends.getString(R.string.friends_menu_contacts));
        Class<com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity> type = com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity.class;
        com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity denied = launch(type, started(friends, type));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = org.robolectric.Shadows.shadowOf(denied).getLastRequestedPermission();
        // Two denial results for the request the activity made, delivered as the system would
        // deliver them.
        denied.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        // The app's own toast about contacts access shows, and nothing is offered.
        assertEquals(friends.getString(R.string.add_from_contacts_access), toast());

        // shared: the contacts with accounts who are no friends yet are offered
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS);
        addMenu(friends, friends.getString(R.string.friends_menu_contacts));
        com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity contacts = launch(type, started(friends, type));
        waitForText(contacts, "Zed");
        // Each offered contact shows both the account's name and the name saved in contacts.
        assertTrue(texts(contacts).toString(), texts(contacts).containsAll(java.util.List.of("Yan", "Yan (gym)", "Zed", "Zed from work")));
        assertFalse(texts(contacts).contains("Ben"));
        assertFalse(texts(contacts).contains("Plumber"));
        clickText(contacts.getWindow().getDecorView(), "Yan");
        clickText(contacts.getWindow().getDecorView(), "Zed");
        // Send asks for one message for all picked contacts.
        clickText(contacts.getWindow().getDecorView(), contacts.getString(R.string.dialog_send));
        AlertDialog message = (AlertDialog) dialog();
        ((TextView) message.findViewById(R.id.input_message_met)).setText("Hi, it's Mia");
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A Pending request must exist for each picked contact.
        waitFor("requests not on the stand-in", () -> "Pending".equals(FriendsRoutes.of(backend).requestStatus(me, zed))
                && "Pending".equals(FriendsRoutes.of(backend).requestStatus(me, yan)));
        assertEquals("Hi, it's Mia", FriendsRoutes.of(backend).requestMessage(me, yan));
        waitFor("no success message", () -> dialogTexts()
                .contains(contacts.getString(R.string.add_from_contacts_request_send)));
    }

    @Test
    public void m59AddAFriendByScanningTheirQr() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account zed = account(backend, "Zed");
        // The code the backend issues for Zed is the text the scan will decode.
        String zedsQr = FriendsRoutes.of(backend).qrCode(zed);
        signIn(backend, me);
        // Camera permission is granted before the scanner opens, so it starts its camera.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        FriendsActivity friends = openFriends();
        addMenu(friends, friends.getString(R.string.friends_menu_scan));
        Class<com.obbeza.presto.deals.ui.scanner.ScanActivity> type = com.obbeza.presto.deals.ui.scanner.ScanActivity.class;
        com.obbeza.presto.deals.ui.scanner.ScanActivity scan = scanner(started(friends, type));
        // QrScanFeed hands the decoded text to the QRScannerTool held by the scanner fragment, as
        // if the camera had read it.
        stubs.camera.QrScanFeed.decoded(field(scan.getSupportFragmentManager().getFragments().get(0), common.android.qrscanner.QRScannerTool.class), zedsQr);
        waitFor("request not on the stand-in", () -> "Pending".equals(FriendsRoutes.of(backend).requestStatus(me, zed)));
        waitFor("no success message", () -> dialogTexts()
                .contains(scan.getString(R.string.scan_send_friend_request_success_msg)));

        // Zed's code once more: the stand-in's message
        com.obbeza.presto.deals.ui.scanner.ScanActivity again = scanner(com.obbeza.presto.deals.ui.scanner.ScanActivity.getStartIntent(friends, 1));
        stubs.camera.QrScanFeed.decoded(field(again.getSupportFragmentManager().getFragments().get(0), common.android.qrscanner.QRScannerTool.class), zedsQr);
        // The request from the first scan is still pending, so the backend refuses the second.
        waitFor("no message: " + toast(), () -> toast().contains("A friend request is already pending."));
    }

    @Test
    public void m61InviteWithMyReferralCodeAndLink() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        signIn(backend, me);
        com.obbeza.presto.deals.ui.main.MainActivity main = home(R.id.bottom_navigation_account);
        // poll waits until the account tab has laid out the refer-a-friend entry.
        click(poll(() -> main.findViewById(R.id.referFriendRoot)));
        Class<com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity> type = com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity.class;
        com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity invite = launch(type, started(main, type));
        String code = FriendsRoutes.of(backend).referralCode(me);
        // The expected link is the backend's URL with the referral code as a query parameter.
        String link = backend.url() + "/invite?referralCode=" + code;
        waitForText(invite, code);
        assertTrue(texts(invite).toString(), texts(invite).contains(link));

        android.content.ClipboardManager clipboard = invite.getSystemService(android.content.ClipboardManager.class);
        clickText(invite.getWindow().getDecorView(), invite.getString(R.string.friend_invite_copy_link));
        // Copying puts the link on the clipboard as the first item, and a dialog repeats it.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(String.format(invite.getString(R.string.friend_invite_copied), link)));
        // Dismissed so that the next dialog() waits for the new dialog instead of returning this
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        clickText(invite.getWindow().getDecorView(), invite.getString(R.string.friend_invite_copy_code));
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(String.format(invite.getString(R.string.friend_invite_copied), code)));
        ShadowDialog.getLatestDialog().dismiss();
        clickText(invite.getWindow().getDecorView(), invite.getString(R.string.friend_invite_share_button));
        // Share starts a chooser, whose wrapped intent carries text containing the link.
        Intent share = org.robolectric.Shadows.shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // the programme ended meanwhile: the stand-in's message, the screen closes
        FriendsRoutes.of(backend).referralsOpen(false);
        try {
            com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity ended = launch(type,
                    com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity.getStartIntent(main, null));
            waitFor("no message: " + toast(), () -> toast().contains("The referral programme has ended."));
            // After the backend's message the screen finishes itself.
            assertTrue(ended.isFinishing());
        } finally {
            FriendsRoutes.of(backend).referralsOpen(true);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real pixels, to see the picture
    public void m64AFriendsPictureFullScreen() throws Exception {
        BackendServer.Account me = account(backend, "Mia");
        BackendServer.Account ben = account(backend, "Ben");
        BackendServer.Account cal = account(backend, "Cal");
        FriendsRoutes stand = FriendsRoutes.of(backend);
        // Ben's picture is given the colour 0x2E7D32; read back from pixels with full alpha it is
        // 0xFF2E7D32.
        stand.picture(ben, 0x2E7D32);
        stand.befriend(me, ben);
        stand.befriend(me, cal);
        signIn(backend, me);
        FriendsActivity friends = openFriends();
        waitForText(friends, "Ben");
        clickText(friends.getWindow().getDecorView(), "Ben");
        click(dialog().findViewById(R.id.profile_circle_head));
        Class<com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity> type = com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity.class;
        com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity full = launch(type, started(friends, type));
        android.widget.ImageView image = full.findViewById(R.id.fullscreen_image_image_view);
        // waitFor retries until the picture has loaded into the view and its centre pixel is that
        // colour with alpha FF.
        waitFor("Ben's picture not shown", () -> centreColour(image) == 0xFF2E7D32);
        // Closes Ben's friend dialog before Cal's row is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        // Cal has no picture: the default portrait
        clickText(friends.getWindow().getDecorView(), "Cal");
        click(dialog().findViewById(R.id.profile_circle_head));
        com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity none = launch(type, started(friends, type));
        android.widget.ImageView portrait = none.findViewById(R.id.fullscreen_image_image_view);
        // The expected colour comes from drawing the default portrait resource itself, so no
        // colour value is written into the test.
        int defaultColour = centreColour(drawn(androidx.core.content.ContextCompat.getDrawable(none, R.drawable.default_portrait)));
        waitFor("no default portrait", () -> centreColour(portrait) == defaultColour);
    }

    /** The colour at the middle of what the image view shows, or 0 before it shows anything. */
    static int centreColour(android.widget.ImageView image) {
        // 0 is transparent black, so an empty view cannot match Ben's opaque colour and waitFor
        // keeps waiting.
        return image.getDrawable() == null ? 0 : centreColour(drawn(image.getDrawable()));
    }

    static int centreColour(android.graphics.Bitmap bitmap) {
        // The pixel at half width and half height, rounded down: a 48 x 48 bitmap is read at (24,
        // 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The drawable drawn on a bitmap of its own size (48 px when it has none). */
    static android.graphics.Bitmap drawn(android.graphics.drawable.Drawable drawable) {
        // Drawables with no intrinsic size, such as plain colours, report -1, so a 48 px side is
        // used instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        // ARGB_8888 keeps alpha and the full colour, so getPixel returns what was drawn.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // A drawable draws only into its bounds, which start empty, so they are set to the whole
        // bitmap first.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Clicks the view with the button text in the list row that shows the row text. */
    static void clickInRow(View root, String rowText, String buttonText) throws InterruptedException {
        View row = findText(root, rowText);
        if (row == null) throw new AssertionError("no \"" + rowText + "\" in " + texts(root));
        while (findText(row, buttonText) == null) row = (View) row.getParent();
        click(findText(row, buttonText));
    }

    /** The account's mobile number, as its owner would type it. */
    public static String mobile(BackendServer.Account account) {
        // Tests put "0" or "+60 " in front of this where a number is typed or saved in those
        // forms.
        return account.profile().getString("mobileNum");
    }

    /** The friend a transfer intent carries, wherever its extras hold it. */
    static Friend findFriend(Intent intent) {
        Bundle extras = intent.getExtras();
        // The first Friend met wins, found either directly as an extra or inside a nested Bundle
        // under "selectedFriend".
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Friend) return (Friend) value;
            if (value instanceof Bundle && ((Bundle) value).get("selectedFriend") != null) return (Friend) ((Bundle) value).get("selectedFriend");
        }
        // Fails the test when no extra holds a friend, listing the extras.
        throw new AssertionError("no friend in " + extras);
    }

    /** The first view of the type under the root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Unlike findText it checks the root itself and ignores visibility, returning the first
        // view of the type depth-first, or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

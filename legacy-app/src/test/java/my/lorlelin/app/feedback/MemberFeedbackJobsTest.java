/*
 * Follows the visitor feedback path, but signed in. signIn registers Amy for this device before
 * launchHome, so the start's preload data carries the member. The feedback row then opens the
 * member form (form type 1), which shows her greeting and email. Only a subject and a message are
 * filled in, yet the shop receives her name and email with them.
 */
package my.lorlelin.app.feedback;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.shop.ShopServer;

/** L14 (member form): a signed-in member sends feedback; the form greets them and sends their name and email with the message. */
@RunWith(RobolectricTestRunner.class)
public class MemberFeedbackJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
        shop.addMember("amy@shop.example", "secret1", "Amy");
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @Test
    public void memberSendsFeedback() throws Exception {
        // Must come before launchHome, which forgets the earlier member so that the start fetches
        // her anew.
        signIn(shop, "amy@shop.example", "secret1");
        MainActivity main = launchHome();
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        click(poll(() -> viewWithText(main.getWindow().getDecorView(), "Send us your feedback")));
        Intent opened = started(main, FeedbackActivity.class);
        assertEquals(1, opened.getIntExtra("FORM_TYPE", -1));
        FeedbackActivity form = launch(FeedbackActivity.class, opened);
        // The screen's texts become the failure message.
        assertTrue(texts(form).toString(), texts(form).contains("Hi Amy,") && texts(form).contains("amy@shop.example"));

        waitFor("the shop's feedback subjects", () -> form.getSubjectList().stream().anyMatch(s -> "The app".equals(s.name)));
        // The member form's subject picker opens from rl_toolbar, not from the visitor form's
        // rl_groupSubject.
        click(form.findViewById(R.id.rl_toolbar));
        click((View) poll(() -> viewWithText(form.getWindow().getDecorView(), "The app")).getParent().getParent());
        waitFor("subject chosen", () -> "The app".contentEquals(((TextView) form.findViewById(R.id.tv_select_subject)).getText()));

        // a harmless mistake: a message under 20 characters shows the form's warning and sends nothing
        ((EditText) form.findViewById(R.id.ed_feedback_content)).setText("Too slow.");
        // "Too slow." has 9 characters, under the 20 the form requires.
        click(form.findViewById(R.id.btn_send));
        // The warning shows and the shop's list stays empty.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_content_warning).getVisibility());
        assertEquals(0, shop.feedback().size());

        ((EditText) form.findViewById(R.id.ed_feedback_content)).setText("The search page takes long to open.");
        // The new message has 35 characters, enough to send.
        click(form.findViewById(R.id.btn_send));
        waitFor("feedback kept", () -> shop.feedback().size() == 1);
        // Name and email come from the member, as none were typed.
        assertEquals("The app|Amy|amy@shop.example|The search page takes long to open.", shop.feedback().get(0));
    }
}

package my.lorlelin.app.feedback;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.shop.ShopServer;

/** L14: a visitor sends feedback from the side menu's feedback row: a subject from the shop's list, name, email and message; the shop keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @Test
    public void visitorSendsFeedback() throws Exception {
        MainActivity main = launchHome();
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        click(poll(() -> viewWithText(main.getWindow().getDecorView(), "Send us your feedback")));
        Intent opened = started(main, FeedbackActivity.class);
        // A visitor gets form type 0; the member test expects 1.
        assertEquals(0, opened.getIntExtra("FORM_TYPE", -1));
        FeedbackActivity form = launch(FeedbackActivity.class, opened);

        waitFor("the shop's feedback subjects", () -> form.getSubjectList().stream().anyMatch(s -> "Payment".equals(s.name)));
        click(form.findViewById(R.id.rl_groupSubject));
        // The click goes to the view two levels above the "Payment" label.
        click((View) poll(() -> viewWithText(form.getWindow().getDecorView(), "Payment")).getParent().getParent());
        waitFor("subject chosen", () -> "Payment".contentEquals(((TextView) form.findViewById(R.id.tv_groupSubject_selected)).getText()));

        ((EditText) form.findViewById(R.id.ed_sender)).setText("Aina");
        ((EditText) form.findViewById(R.id.ed_email)).setText("aina@mail");
        ((EditText) form.findViewById(R.id.ed_content)).setText("My card was charged twice for one order.");
        // Idling lets the form take in the typed text before the send.
        idle();
        // a harmless mistake: an email without a domain ending shows the form's warning and sends nothing
        click(form.findViewById(R.id.btn_send));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_email_warn).getVisibility());
        // The failed send leaves the shop's list empty, and the next step relies on that.
        assertEquals(Collections.emptyList(), shop.feedback());

        ((EditText) form.findViewById(R.id.ed_email)).setText("aina@mail.my");
        click(form.findViewById(R.id.btn_send));
        waitFor("feedback kept", () -> shop.feedback().size() == 1);
        // The shop keeps each feedback as subject, name, email and message joined by "|".
        assertEquals("Payment|Aina|aina@mail.my|My card was charged twice for one order.", shop.feedback().get(0));
        // dialogMessage waits for the dialog, pressing away the Play services notice if it shows,
        // and its text goes into the failure message.
        assertTrue(dialogMessage() + texts(dialog().getWindow().getDecorView()),
                texts(dialog().getWindow().getDecorView()).contains(getString(R.string.feedback_send_inquiry_done_title)));
    }
}

package my.lorlelin.app.apprating;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.apptimize.Apptimize;
import my.lorlelin.app.R;
import my.lorlelin.app.feedback.FeedbackActivity;
import my.lorlelin.app.intro.MainActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.push.PushCommonUtil;
import stubs.shop.ShopServer;

/** L15: after a purchase, back on the home, a member is asked whether they like the app; No asks for feedback, Yes goes to the store. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingJobsTest {

    private static final String AMY = "amy@shop.example";
    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
        shop.addMember(AMY, "secret1", "Amy");
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @After
    public void flagsOff() {
        Apptimize.reset();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a product's page from the home's card, then goes back home with the sub toolbar's home button; gives the question dialog. */
    private static Dialog productThenHome(MainActivity main, String name, boolean buy) throws Exception {
        View card = viewWithText(main.getWindow().getDecorView(), name);
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        if (buy) {
            // the page's checkout form, then the order-complete page's call that tells the program of the purchase
            String device = PushCommonUtil.getDeviceId(main);
            String done = fetch("http://" + shop.host() + "/order/checkout?prd=6748288&qty=1&deviceId=" + URLEncoder.encode(device, "UTF-8"));
            assertTrue(done, done.contains("Thank you for your order"));
            String ga = done.replaceAll("(?s).*id=\"ga\" href=\"([^\"]+)\".*", "$1");
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ga);
            idle();
        }
        click(main.findViewById(R.id.button_browser_toolbar_home));
        return poll(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof QuestionnaireDialog && d.isShowing() ? d : null;
        });
    }

    @Test
    public void memberAnswersTheRatingQuestion() throws Exception {
        Apptimize.setFeatureFlag("love_11street_feature_flag", true);
        Apptimize.setFeatureFlag("write_feedback_feature_flag", true);
        assertTrue(signIn(shop, AMY, "secret1").contains("Welcome, Amy"));
        MainActivity main = launchHome();

        // after buying a phone, back on the home: the question
        Dialog question = productThenHome(main, "Phone 16GB", true);
        assertEquals(1, (int) shop.orders(AMY).get("Phone 16GB"));
        assertTrue(texts(question.getWindow().getDecorView()).contains(getString(R.string.app_rating_question)));

        // No: the shop keeps the answer, and the program asks for feedback, which opens the member's feedback form
        waitFor("the shop's word on Amy's earlier feedback", () -> ((AppRatingController) ((QuestionnaireDialog) ShadowDialog.getLatestDialog()).mListener).mNeedPromptFeedback);
        click(question.findViewById(R.id.app_rating_dialog_questionnaire_button_no));
        waitFor("answer kept", () -> "N".equals(shop.rating(AMY)));
        assertEquals("Would you mind giving us some feedback?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent form = started(main, FeedbackActivity.class);
        assertEquals(1, form.getIntExtra("FORM_TYPE", -1));
        waitFor("prompt answer kept", () -> "Y".equals(shop.feedbackPrompt(AMY)));

        // asked again on the next visit; Yes goes to the store, which this device lacks: the program's message
        question = productThenHome(main, "Phone 16GB", false);
        click(question.findViewById(R.id.app_rating_dialog_questionnaire_button_yes));
        assertEquals("PlayStore is not install", ShadowToast.getTextOfLatestToast());
        waitFor("answer changed", () -> "Y".equals(shop.rating(AMY)));
    }
}

package my.lorlelin.app.photoreview;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static skt.tmall.mobile.manager.HybridJobsTest.fetch;
import static skt.tmall.mobile.manager.HybridJobsTest.pageLoads;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L8: a photo review written from the shop's product page and kept by the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class PhotoReviewJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /**
     * L8: the product page's review link (app://photoReview with the shop's form) opens the review
     * screen with the shop's ratings; Done without a title shows the screen's message; a rating,
     * title and text sent are kept by the shop, and OK opens the product's reviews page.
     */
    @Test
    public void photoReviewWrittenFromTheProductPage() throws Exception {
        MainActivity main = launchHome();
        View card = viewWithText(main.getWindow().getDecorView(), "Phone 16GB");
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String page = fetch(pageLoads(web));
        String link = page.replaceAll("(?s).*href=\"(app://photoReview/[^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        PhotoReviewActivity review = launch(PhotoReviewActivity.class, started(main, PhotoReviewActivity.class));
        assertTrue(texts(review).toString(), texts(review).containsAll(java.util.List.of("Photo review", "How do you like it?", "Love it", "It's OK", "Not for me")));

        // a harmless mistake: Done without a title
        ((EditText) review.findViewById(R.id.id_photo_review_edittext_content)).setText("Fast delivery, works well.");
        click(review.findViewById(R.id.btn_NaviBar_Right));
        assertEquals(getString(R.string.photo_review_title), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shop.reviews().isEmpty());

        RadioGroup ratings = review.findViewById(R.id.id_photo_review_radiogroup);
        click(ratings.getChildAt(1));
        ((EditText) review.findViewById(R.id.id_photo_review_edittext_title)).setText("Fair for the price");
        click(review.findViewById(R.id.btn_NaviBar_Right));
        waitFor("no upload result", () -> review.findViewById(R.id.divUploadFinish).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.photo_review_upload_success), ((TextView) review.findViewById(R.id.tvUploadFinishTitle)).getText().toString());
        assertEquals(1, shop.reviews().size());
        ShopServer.Review kept = shop.reviews().get(0);
        assertEquals(6748288, kept.product);
        assertEquals(3, kept.rating);
        assertEquals("Fair for the price", kept.title);
        assertEquals("Fast delivery, works well.", kept.text);

        click(review.findViewById(R.id.btnOKUploadFinish));
        assertTrue(review.isFinishing());
        String reviews = poll(() -> {
            String u = shadowOf(web).getLastLoadedUrl();
            return u != null && u.contains("/productdetail/6748288/reviews?") ? u : null;
        });
        assertTrue(fetch(reviews).contains("3/5 Fair for the price: Fast delivery, works well."));
    }
}

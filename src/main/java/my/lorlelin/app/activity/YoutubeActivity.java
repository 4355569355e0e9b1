/*
 * Lays out a vertical column in code: an embedded web player, then title, price, crossed-out
 * original price and a "Buy now" label. Every value is read from the starting intent's extras. The
 * WebView is the only field, kept so onDestroy can release it. "Buy now" copies EXTRA_LINK from
 * the incoming intent into the result intent.
 */
package my.lorlelin.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A video deal: plays the product's video (EXTRA_VIDEO_ID) above its title and prices. "Buy now"
 * returns RESULT_OK with the deal's link (EXTRA_LINK), which MainActivity opens in the browser
 * (request code 122).
 */
public class YoutubeActivity extends Activity {
    public static final String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";
    public static final String EXTRA_LINK = "EXTRA_LINK";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_PRICE = "EXTRA_PRICE";
    public static final String EXTRA_ORI_PRICE = "EXTRA_ORI_PRICE";

    private WebView mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mPlayer = new WebView(this);
        // The embedded player page runs in JavaScript, so it is enabled along with a
        // WebChromeClient for the page's browser events.
        mPlayer.getSettings().setJavaScriptEnabled(true);
        mPlayer.setWebChromeClient(new WebChromeClient());
        // The height is the width times 9 / 16, a 16:9 frame: a 1080-pixel-wide screen gives 9720
        // / 16 = 607 after integer division.
        root.addView(mPlayer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 9 / 16));
        String videoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        // With no video id nothing loads and the player area stays blank, while the texts below
        // still show.
        if (!TextUtils.isEmpty(videoId)) {
            mPlayer.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        }

        addText(root, intent.getStringExtra(EXTRA_TITLE));
        addText(root, intent.getStringExtra(EXTRA_PRICE));
        // A missing extra gives null, which TextView shows as empty text.
        TextView oriPrice = addText(root, intent.getStringExtra(EXTRA_ORI_PRICE));
        // The strike-through bit is OR-ed into the current flags so the others are kept.
        oriPrice.setPaintFlags(oriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView buy = addText(root, "Buy now");
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from the starting intent captured at the top of onCreate; if it
                // had none, the result still carries EXTRA_LINK with a null value.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_LINK, intent.getStringExtra(EXTRA_LINK)));
                finish();
            }
        });
        setContentView(root);
    }

    private TextView addText(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(24, 12, 24, 12);
        root.addView(view);
        return view;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super, so its page and any playing video stop with the
        // screen.
        mPlayer.destroy();
        super.onDestroy();
    }
}

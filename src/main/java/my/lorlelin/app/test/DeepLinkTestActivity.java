/*
 * Hosts a bare WebView with JavaScript enabled and hands every navigation to the system as an
 * intent instead of loading it.
 */
package my.lorlelin.app.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DeepLinkTestActivity extends Activity {

	WebView webView = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView = new WebView(this);
		setContentView(webView);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public final boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("adadsdad", url);
				try {
					// The URL is parsed with the intent scheme, marked BROWSABLE and stripped of
					// component and selector, so the system resolves it by action, data and
					// categories rather than by a named class. Parse or launch failures are only
					// printed.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning true keeps the WebView from loading any URL itself.
				return true;
			}
		});
	}
}

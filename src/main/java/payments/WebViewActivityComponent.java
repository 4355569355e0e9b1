/*
 * One-method interface: its implementer is handed a WebViewActivity to inject.
 */
package payments;

import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;

public interface WebViewActivityComponent {

  void injectWebViewActivity(WebViewActivity webViewActivity);
}

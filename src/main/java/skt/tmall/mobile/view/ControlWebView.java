/*
 * A WebView subclass that accepts third-party cookies on Lollipop and later and passes scroll
 * changes to one optional listener. When it leaves the window it stops shake detection and posts
 * its own destroy() to a Handler, so the destroy runs after the detach callback has returned.
 */
package skt.tmall.mobile.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import my.lorlelin.app.shake.HShakeDetectionSingleton;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

/**
 * 원하는 WebView를 Wrapping 하여 추가 기능 구현
 *
 * @see android.webkit.WebView WebView
 */
public final class ControlWebView extends WebView {
	public ControlWebView(Context context) {
		super(context);

		// The per-WebView third-party cookie setting exists only from Lollipop, so older versions
		// keep the default.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
	}

	public interface OnScrollChangedListener {
		public void onScrollChanged();
	}
	/**
	 * Only one listener is held: each call replaces the previous one, and null turns forwarding
	 * off.
	 */
	private OnScrollChangedListener _OnScrollChangedListener= null;
	public final void setOnScrollChangedListener(OnScrollChangedListener li) {
		_OnScrollChangedListener=li;
	}

	@Override
	protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// The listener gets no offsets and must read the scroll position from the view itself.
		if (_OnScrollChangedListener != null) {
			_OnScrollChangedListener.onScrollChanged();
		}
	}

	@Override
	protected final void onDetachedFromWindow() {
		LogHelper.d("kklow", "ControlWebView onDetechedFromWindow");

		super.onDetachedFromWindow();

		// A failure here is logged and swallowed, so the destroy below is still scheduled.
		try {
			HShakeDetectionSingleton.getInstance().stopShakeDetection();
		} catch (Exception e) {
			CrashlyticsTraceHelper.e("TAG", "Exception: stopShakeDetection !!!");
		}

		// WebView 제거는 즉시 하지 않고 Handler 에 post 하여 나중에 처리함.
		final class DestroyWebViewTask implements Runnable {
			ControlWebView controlWebView;

			DestroyWebViewTask(ControlWebView controlWebView) {
				this.controlWebView = controlWebView;
			}


			@Override
			public final void run() {
				LogHelper.d("ControlWebView", "DestroyWebViewTask running");

				try {
					if (controlWebView != null) {
						controlWebView.destroy();
					}
				} catch (Exception e) {
					// Errors from destroy() are printed and not rethrown, so the posted task
					// always finishes.
					e.printStackTrace();
				}

				LogHelper.d("ControlWebView", "DestroyWebViewTask completed");
			}
		}

		// new Handler() binds to the calling thread's Looper.
		new Handler().post(new DestroyWebViewTask(this));
	}
}

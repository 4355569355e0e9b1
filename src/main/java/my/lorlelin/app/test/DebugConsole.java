/*
 * Drives an on-screen debug readout: a single DebugConsole keeps the current Activity and a
 * TextView, and its PrintRunnable rebuilds a text report into that view. Each run collects network
 * bytes since the first run, memory figures, carrier and device model, the current hybrid browser
 * URL, the user agent and the cookies for Defines.getDomain(). It then reposts itself on the view.
 * The runnable reads both activity and console, so both must be set before it first runs.
 */
package my.lorlelin.app.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.util.NumberUtil;

public final class DebugConsole {

	/**
	 * Read from the INT_DEBUG_CONSOLE preference once, when the first instance is created; the
	 * value 1 turns it on and any other value leaves it off.
	 */
	public static boolean isOn = false;
	private static DebugConsole instance = null;
	Activity activity = null;
	TextView console = null;

	public static DebugConsole getInstance(Activity activity) {
		if (instance == null) {
			LogHelper.d("DebugConsole", "DebugConsole.getInstance()");
			instance = new DebugConsole(activity);
			isOn = (HPreferences.getInt("INT_DEBUG_CONSOLE") == 1 ? true : false);
		}
		instance.activity = activity; // 객체는 같지만 화면 전환이 발생하므로 다시 activity를 셋팅해주자.
		return instance;
	}

	private DebugConsole(Activity activity) {
		this.activity = activity;
	}

	/**
	 * One runnable per console, so its byte-count baseline survives across runs and across
	 * activity changes.
	 */
	final PrintRunnable runable = new PrintRunnable();

	public final class PrintRunnable implements Runnable {
		int              UID;
		/**
		 * -1 marks that no baseline has been taken yet; the first run replaces it with the current
		 * counters.
		 */
		long             mStartRX = -1;
		long             mStartTX = -1;

		@Override
		@SuppressLint("NewApi")
		public final void run() {
			String str = "";
			// 데이터 Byte 수
			if (mStartRX == -1) {
				// The app's uid is found by scanning the installed applications for its package
				// name; if no entry matches, UID stays at its default of 0.
				final PackageManager pm = activity.getPackageManager();
				final List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);
				for (ApplicationInfo info : list) {
					if (info.packageName.equals("my.lorlelin.app")) {
						UID = info.uid;
						break;
					}
				}
				mStartRX = TrafficStats.getUidRxBytes(UID);
				mStartTX = TrafficStats.getUidTxBytes(UID);
			}
			long rxBytes = TrafficStats.getUidRxBytes(UID) - mStartRX;
			long txBytes = TrafficStats.getUidTxBytes(UID) - mStartTX;
			// Byte deltas are integer-divided by 1000 before formatting, so for example 2,345,678
			// bytes received since the baseline become 2345 with the k suffix.
			str += "수신 데이터 : " + NumberUtil.commaInEvery3Digit(String.valueOf(rxBytes / 1000)) + "k"
					+ "  송신 데이터 : " + NumberUtil.commaInEvery3Digit(String.valueOf(txBytes / 1000)) + "k\n";
			

			final DecimalFormat decimalFormat = new DecimalFormat();
			// Setting both fraction limits to 2 always prints two decimals, so 12,582,912 bytes
			// divided by 1048576 shows as 12.00.
			decimalFormat.setMaximumFractionDigits(2);
			decimalFormat.setMinimumFractionDigits(2);
			// 메모리 JAVA 할당량
			Double mem = (double) (Debug.getNativeHeapAllocatedSize()) / (1048576.0); // (2^20 = 1048576)
			str += "메모리(JAVA) 할당량 : " + decimalFormat.format(mem) + "MB";
			str += "\n";
			// 메모리 Native 할당량
			ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(memInfo);
			double dNative = ((memInfo.availMem * -1) - 1) / 1048576.0;
			str += "메모리(Native) 할당량(추정치) : " + decimalFormat.format(dNative) + "MB";
			str += "\n";
			// 메모리 총 할당량(추정)
			dNative = ((memInfo.availMem * -1) - 1) / 1048576.0;
			double value = dNative + mem;
			str += "메모리 총 사용량(추정치) : " + decimalFormat.format(value) + "MB";
			str += "\n";

			// 통신 정보
			TelephonyManager phony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String Carrier = phony.getNetworkOperatorName(); // 통신사정보
			String CarrierCode = phony.getNetworkOperator(); // 통신사 코드값
			String CarrierCode2 = phony.getSimOperator();
			str += "통신사 : " + Carrier + " / " + CarrierCode + " / " + CarrierCode2;

			// 단말 제조사 및 모델 정보
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			str += "생산자 : " + manufacturer + " 모델 : " + model;
			str += "\n";

			// 현재 URL
			try {
				// Any exception here, such as when there is no current browser, skips the URL line
				// instead of stopping the report.
				HBBrowser hybridComponent = HBComponentManager.getInstance().mCurrentBrowser;
				String currentUrl = hybridComponent.mWebView != null ? hybridComponent.mWebView.getUrl() : null;
				str += "현재 URL " + currentUrl + "\n";
			} catch (Exception e) {
				// 현재 브라우저가 없으면 URL 표시를 생략
			}

			str += UserAgentManager.getInstance().mUserAgent;
			str += "\n";

			// Cookies info
			String cookieString;
			CookieManager cookieManager = CookieManager.getInstance();
			cookieString = cookieManager.getCookie(Defines.getDomain());
			str += "쿠키(" + Defines.getDomain() + ")----------------------------------\n";
			str += cookieString;

			console.setText(str);
			// Each run schedules the next one on the console view 200 ms later, so a single post
			// starts a repeating refresh.
			console.postDelayed(DebugConsole.this.runable, 200);
		}
	}
}

/*
 * Builds the app's page URLs from PropertiesManager lookups and keeps two pieces of shared,
 * mutable static state: TEST_MODE and DOMAIN. Most getters run the looked-up URL through
 * getTestModeURL when TEST_MODE is on, which swaps the default host for DOMAIN, and then pass it
 * to URLUtil.addHybridParameters. getURL skips that last step. Call setDomain before asking for
 * URLs, because each getter reads DOMAIN at call time. Loading the class also sets
 * UserAgentManager.STORE_NAME.
 */
package my.lorlelin.app.preferences;

import android.content.Context;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.manager.PropertiesManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.util.URLUtil;

public final class Defines {

  /**
   * Public and writable, so any caller can switch every getter below into host-rewriting mode at
   * runtime.
   */
  public static boolean TEST_MODE = false;
  private static String DOMAIN =   "m.shop.example";

  static {
    // Runs once, on first use of Defines, so the store name is only set after something touches
    // this class.
    UserAgentManager.STORE_NAME = "playstore";
  }

  public static String getDomain() {
    return DOMAIN;
  }

  public static void setDomain(final String domain) {
    DOMAIN = domain;
  }

  public static String getPreloadURL(final Context context) {
    final PropertiesManager pManager = PropertiesManager.getInstance();
    String url;
    // A null, empty or whitespace-only custom address falls through to the unmodified preload URL.
    if ((pManager.sCustomeServerIPAddress != null) && pManager.sCustomeServerIPAddress.trim()
        .length() > 0) {
      url = pManager.preloadURL.replace("m.shop.example", pManager.sCustomeServerIPAddress);
    } else {
      url = pManager.preloadURL;
    }
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getHomeLandingPageURL(final Context context) {
    String url = PropertiesManager.getInstance().getURL("URL_HOME_LANDING_PAGE");
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getHotSellingURL(final Context context) {
    String url = PropertiesManager.getInstance().getURL("mainHotSelling");
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getEventURL(final Context context) {
    String url = PropertiesManager.getInstance().getURL("mainEvent");
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getURLWithCommonParameter(final String code, final Context context) {
    String url = PropertiesManager.getInstance().getURL(code);
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getShockignDealLandingPage(final Context context) {
    String url = PropertiesManager.getInstance().getURL("URL_DEALS_LANGING_PAGE");
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  public static String getShockingDealProducts(final Context context, final String bnnrLink) {
    String url = "http://" + DOMAIN + bnnrLink;
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return URLUtil.addHybridParameters(context, url);
  }

  /**
   * Same lookup as the getters above, but the URL is returned without hybrid parameters.
   */
  public static String getURL(final String code) {
    String url = PropertiesManager.getInstance().getURL(code);
    if (TEST_MODE) {
      url = getTestModeURL(url);
    }
    return url;
  }

  /**
   * Only the host that directly follows "://" is swapped. A null URL is logged to Crashlytics and
   * null is returned to the caller.
   */
  public static String getTestModeURL(final String url) {
    String returnVal = null;
    if (url != null) {
      returnVal = url.replaceAll("://m.shop.example", "://" + DOMAIN);
    } else {
      final RuntimeException ex = new RuntimeException("null url received");
      CrashlyticsTraceHelper.logException(ex);
    }
    return returnVal;
  }

}

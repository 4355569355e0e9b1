/*
 * Singleton around one Google Analytics Tracker that sends screen views, events and
 * enhanced-eCommerce hits, mirroring some of them to Crashlytics, AppsFlyer and Apsalar.
 * init(Context) must run first; getInstance() returns null before that, and the constructor caches
 * the tracker every later call uses. Screen methods keep a static stack of GaScreenInfo entries
 * and the current screen in step, and set "&cd" (the screen name field) on the tracker before
 * sending, so every later hit carries that name. Event methods compare the event's screen with the
 * current one and, on a mismatch outside "Header" and "Footer", switch the current screen before
 * sending.
 */
package my.lorlelin.app.ga;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.android.gms.analytics.zzc;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import my.lorlelin.app.data.HotSellingJSON;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.ShockingDealProductsJSON;
import my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.ApsalarHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;

import skt.tmall.mobile.util.URLUtil;

public class GaWrapper {

    // ////////////////////////////////// Tracker details (Begin)
    // ////////////////////////////////////
    private final String TRACKING_ID = "UA-XXXXXXXX-1"; // release
    /**
     * getTracker picks this ID instead of the release one whenever Defines.TEST_MODE is set.
     */
    private final String TRACKING_ID_TEST = "UA-XXXXXXXX-2"; // test

    // ////////////////////////////////// Tracker details (END)
    // ////////////////////////////////////
    public static enum TrackerName {
        /**
         * Keys into mTrackers; in the shown code getTracker() only ever asks for APP_TRACKER.
         */
        APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
    }

    /**
     * Only the constructor reads this, so it must be set before init(Context) to have any effect.
     */
    private static boolean SEND_TRACKING = true; // false = simulation mode, no tracking sent
    private static final String TAG = GaWrapper.class.getSimpleName();
    /**
     * Static and set by the constructor; getTracker() throws until it is set, and the AppsFlyer
     * calls receive it as their context.
     */
    private static Context mContext;
    /**
     * Each init call replaces this, so getInstance() hands out the most recent instance.
     * replace_ScreenName sends through this instance's tracker.
     */
    private static GaWrapper mGaWrapper;
    /**
     * Caches one Tracker per name so repeated lookups reuse the same tracker instead of calling
     * newTracker again.
     */
    final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    private GoogleAnalytics analytics;

    /**
     * The screen whose name was last set as "&cd"; event methods compare against it. It stays null
     * until a screen method or a mismatched event sets it.
     */
    private GaScreenInfo mCurGAScreen;

    /**
     * Static and public, so it is shared by all instances and can be changed from outside; its top
     * is normally the current screen.
     */
    public static final Stack<GaScreenInfo> mScreenStack = new Stack<GaScreenInfo>();
    private final boolean isUsingCode = true;

    /**
     * A null context throws at once instead of leaving the singleton unset.
     */
    static public void init(Context ctx) {
        if (ctx == null)
            throw new IllegalStateException("init(Context), context is NULL !!!");
        // A second init builds a fresh instance with an empty tracker cache, so a new Tracker is
        // created for it.
        mGaWrapper = new GaWrapper(ctx);

    }

    static public GaWrapper getInstance() {
        return mGaWrapper;
    }



    private GaWrapper(Context ctx) {
        // Must come before getTracker(), which throws while mContext is null.
        mContext = ctx;
        mTracker = getTracker();
        
        

        if (!SEND_TRACKING) {
            /* --------------------------------------------------------------------------
             * Stops tracking to the real server
             * -----------------------------------------------------------------------
             */
        	GoogleAnalytics.getInstance(ctx).zzaaI = true;
            Log.d(TAG, "GaWrapper(Context), JUST SIMULATION: no actual tracking send");
        }
    }

    /**
     * Synchronized with the private overload, so concurrent first calls cannot both create a
     * tracker for the same name.
     */
    public synchronized Tracker getTracker() {
        if (mContext == null) {
            throw new IllegalStateException("init(Context) has NOT been call yet, please call init(Context) !!!");
        }
        return getTracker(mContext, TrackerName.APP_TRACKER);
    }

    /**
     * Lazily creates the tracker on a cache miss; the GoogleAnalytics instance is fetched and
     * stored in analytics only at that point.
     */
    synchronized private Tracker getTracker(Context ctx, TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            analytics = GoogleAnalytics.getInstance(ctx);

            Tracker t;
            if (Defines.TEST_MODE) {
                t = analytics.newTracker(TRACKING_ID_TEST);
            } else {
                t = analytics.newTracker(TRACKING_ID);
            }

            // Stored under its name, so every later lookup returns this tracker instead of
            // creating another.
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    /**
     * Reads the stack top, not mCurGAScreen, so the two can differ after popScreenStack. An empty
     * stack yields a fresh entry named "" that is not a web page.
     */
    public GaScreenInfo getCurrentScreen() {
        return mScreenStack.size()>0 ? mScreenStack.peek() : new GaScreenInfo(null);
    }

    /**
     * The event carries whatever screen name is currently set on the tracker; no screen check
     * happens here. The GA send runs outside the try, so only a failure of the Crashlytics trace
     * is caught.
     */
    public void send(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                .build());
        try {
            // record GA event on Crashlytics EVENT log
            CrashlyticsTraceHelper.i("GA", "Category[%s]:Action[%s]:Label[%s]", category, action, label);
        } catch (final Exception e) {
        Crashlytics.logException(e);
        }
    }
    
    /**
     * Final and assigned once in the constructor from getTracker(), so every send in this instance
     * goes through the APP_TRACKER tracker.
     */
    private final Tracker mTracker;
    private boolean mIsRestoreWithoutSetScreenName = false;


    /**
     * Describes one stack entry: either a native screen (name only, isWebPage false) or a web page
     * (name plus url). It is an inner class, so each instance belongs to a GaWrapper.
     */
    public final class GaScreenInfo {
        public final String name;
        public final String url;
        public final boolean isWebPage;

        public GaScreenInfo(String screenName) {
            // A null name becomes "" so that equals and houseKeeping_ScreenStack can call methods
            // on name without a null check.
            if (screenName == null) {
                this.name = "";
            } else {
                this.name = screenName;
            }
            isWebPage = false;
            this.url = null;
        }

        /**
         * Builds a web-page entry; the name is not null-guarded here. setScreenName2WithUrl always
         * passes "WebPage" with the URL path.
         */
        public GaScreenInfo(String screen, String url ) {
            this.name = screen;
            this.isWebPage = true;
            this.url = url;
        }
        
        @Override
        public String toString() {
           return isWebPage ? String.format("nm=%s,url=%s", name, url):String.format("nm=%s", name);
        }
        
        @Override
        public boolean equals(Object other){
            // Another GaScreenInfo matches on name and kind, and a web page also needs a non-null,
            // equal url. A String matches only a native screen with that name:
            // GaScreenInfo("Home").equals("Home") is true, but a web page named "WebPage" never
            // equals the string "WebPage". sendEvent relies on the String case.
            boolean result = false;
            if(other == null) return result;
            if(other instanceof GaScreenInfo){
                GaScreenInfo rhs = (GaScreenInfo) other;
                result = (name.equals(rhs.name)) && (isWebPage == rhs.isWebPage);
                if ( result) {
                    if (isWebPage) {
                        result = url != null ? url.equals(rhs.url): false;
                    }
                }
            }
            else if(other instanceof String)
            {
            	String rhs = (String) other;
                result = name.equals(rhs) && !isWebPage ;
                
            }
            else{
                // Any other type falls back to Object identity.
                result = super.equals(other);
            }
            return result;
        }        
    }

    /**
     * Pushes a native screen and sends a screen view; a null name is rejected before the stack or
     * tracker is touched.
     */
    public void addScreen(String screenName) {
        if (screenName == null) {
            Log.w(TAG, "ScreenName is null -> abort addScreen");
            return;
        }
        
        GaScreenInfo si = new GaScreenInfo(screenName);
        Log.d(TAG, String.format("addScreen: [%s]", screenName));
        
        if (mTracker != null) {
            mCurGAScreen = si;
            // The screen name must be set on the tracker before the screen view is built and sent,
            // because that hit and all later hits take their screen from tracker state.
            mTracker.set("&cd", mCurGAScreen.name);
            mScreenStack.push(si);
            // Runs after the push so that a new "Main..." entry collapses the stack down to
            // itself.
            houseKeeping_ScreenStack();
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } else {
            CrashlyticsTraceHelper.e(TAG, "Exception: [GaWrapper::addScreen] mTracking is null");
            Crashlytics.logException(new RuntimeException("NullPointerException - mTracking is null"));
        }
        print_screenstack();
    }


    /**
     * Never pops the last entry, so the bottom screen survives. Example: with the stack [A, B], B
     * is popped and A becomes current and is re-sent as a screen view.
     */
    public void removeScreen() {
        if (mScreenStack.empty()) {
            Log.e(TAG, "screen stack is empty --> abort removeScreen");
            return;
        }
        if (mScreenStack.size() == 1) {
            Log.e(TAG, "screen stack size is 1 --> abort removeScreen");
            return;
        }
        // The exposed entry becomes current, and its name is set on the tracker again before the
        // screen view goes out.
        GaScreenInfo old = mScreenStack.pop();
        GaScreenInfo current = mScreenStack.peek();
        if (mTracker != null && current != null) {
            mCurGAScreen = current;
            mTracker.set("&cd", mCurGAScreen.name);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            Log.d(TAG, String.format("removeScreen: old[%s] -> new[%s]", old, current));
        } else {
            CrashlyticsTraceHelper.e(TAG, "Exception: [GaWrapper::removeScreen] mTracking is null");
            Crashlytics.logException(new RuntimeException("NullPointerException - mTracking is null"));
        }
        print_screenstack();
    }
    
    /**
     * Swaps the top entry for a new native screen, or just pushes onto an empty stack, then sends
     * a screen view. Example: [A, B] with "C" becomes [A, C]; a null screen aborts with no change.
     */
    public void replace_ScreenName(String screen) 
    {
        if (screen == null) {
            Log.e(TAG, "screen is null -> abort");
           return;
        }        
        // Uses the tracker of the instance held by the singleton field, not this instance's own
        // field.
        final Tracker t = mGaWrapper.mTracker;
        
        GaScreenInfo oldScreen = mScreenStack.empty() ? null : mScreenStack.pop(); 
       
        GaScreenInfo newScreen = new GaScreenInfo(screen);

        mScreenStack.push(newScreen);
        // Replacing the top with a "Main..." name clears everything beneath it.
        houseKeeping_ScreenStack();
        Log.d(TAG, String.format("replaceScreen: old[%s] -> new[%s]", oldScreen, screen));
        mCurGAScreen = newScreen;
        t.set("&cd", mCurGAScreen.name);
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // printing screen stack    
        print_screenstack();
    }
    
    
    

    /**
     * Records a web page as a screen: the entry name is always "WebPage" and its url is the path
     * of the given URL. The path goes only into this hit's builder, while the tracker's "&cd"
     * stays "WebPage". Any exception in the block is logged and swallowed, so steps after the
     * failing one do not run.
     */
    public void setScreenName2WithUrl(String url) {
       String screen = "WebPage";
       try {
          String path = URLUtil.getPath(url);
          
          // same web page as the current screen is ignored
          HitBuilders.ScreenViewBuilder sc = new HitBuilders.ScreenViewBuilder();
          // Puts the path on this hit only, so it does not carry over into later hits sent through
          // the tracker.
          sc.set(zzc.zzc("&cd", 1), path);
          
          GaScreenInfo si = new GaScreenInfo(screen, path);
          // A web page with the same path as the current entry is skipped, so reloading or
          // redrawing the same page sends no duplicate screen view.
          if (!mCurGAScreen.equals(si)) {
              if (mTracker != null) 
              {
                  mCurGAScreen = si;
                  // No housekeeping is needed here because "WebPage" never starts with "Main".
                  mScreenStack.add(si);
                  mTracker.set("&cd", mCurGAScreen.name);
                  Log.d(TAG, String.format("setScreenName2WithUrl(%s)", path));
                  mTracker.send(sc.build());
              } 
          } 
          else {
              Log.d(TAG, String.format("setScreenName2WithUrl ABORT -> same url (%s)",path));
          }              
      } catch (Exception e) {
          CrashlyticsTraceHelper.e("Exception :%s", e.getMessage());
      }
       
       
       
        print_screenstack();
    }

    private static void print_screenstack() {
        GaScreenInfo[] gaScreenInfoList = new GaScreenInfo[mScreenStack.size()];
        mScreenStack.copyInto(gaScreenInfoList);
    }


    /**
     * Static and removes only the top entry; mCurGAScreen and the tracker's screen name keep the
     * old value until another screen call. Unlike removeScreen, it can empty the stack.
     */
    public static void popScreenStack() {

        if (mScreenStack.empty()) {
            Log.e(TAG, "popScreenStack error: stack empty");
        } else {
            final GaScreenInfo si = mScreenStack.pop();
            Log.d(TAG, String.format("popScreenStack: %s remove from Stack", si));
        }
    }

    /**
     * Collapses the stack to its top when the top is a "Main..." screen other than
     * "Main/Home/BillboardList". Example: [Main/Home, Product, Main/Category] becomes
     * [Main/Category], while [Main/Home, X, Main/Home/BillboardList] is left unchanged.
     */
    private static void houseKeeping_ScreenStack() {
        // rule base, main class of app, and should only have 1 entry!!!
        if (mScreenStack.empty())
            return;

        GaScreenInfo screenInfo = mScreenStack.peek();
        if (screenInfo.name.startsWith("Main") && !screenInfo.name.equals("Main/Home/BillboardList"))
        {
            mScreenStack.clear();
            mScreenStack.push(screenInfo);
        }
    }
    
   
    /**
     * Sends an event whose action is always "click", through send(), so it skips the screen check
     * and is also traced to Crashlytics.
     */
    public void sendClickEventWithoutvalue(String cate, String label)
    {
        Log.d(TAG, "sendClickEventWithoutvalue(" + cate + ", " + label + ")");  
        send(cate, "click", label);
    }
    
    /**
     * Sends the event with no label.
     */
    public void sendEvent(String screen, String category, String action) {
        sendEvent(screen, category, action, null);
    }

    /**
     * Sends an event after checking it against the current screen. "Header" and "Footer" events
     * match any screen. On a mismatch, the event's screen becomes current and is added to the
     * stack, and "&cd" is set before the send, so the event is attributed to it without a screen
     * view hit. Example: current "Home" with sendEvent("Cart", ...) adds Cart, sets "&cd" to Cart,
     * then sends. Exceptions are logged, not rethrown.
     */
    public void sendEvent(String screen, String category, String action, String label) {
        if (mCurGAScreen == null) {
            Log.e(TAG, "mCurGAScreen is null");
        }
        boolean isScreenMatched = true;
        // With no current screen the event counts as matched and keeps whatever name the tracker
        // already has. Comparing against a String matches native screens only, so a current web
        // page always mismatches.
        if (mCurGAScreen != null && !mCurGAScreen.equals(screen)) 
        {
           if ( !"Header".equals(screen) && !"Footer".equals(screen)) {
            isScreenMatched = false;
            Log.e(TAG, String.format("Screen Not Match [Actual:%s] [EventScreen:%s]", mCurGAScreen, screen));
           }
        }
        
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        try {
            builder.setCategory(category).setAction(action).setLabel(label);

            if (label != null)
                builder.setLabel(label);

            Log.d(TAG,String.format("Screen[%s] : sendEvent(%s,%s,%s)", screen, category, action, label));
           
            if (!isScreenMatched) {
                mCurGAScreen = new GaScreenInfo(screen);    
                mTracker.set("&cd", mCurGAScreen.name);
                // Added without houseKeeping_ScreenStack, so a "Main..." screen reached this way
                // does not collapse the stack, unlike in the eCommerce click methods.
                mScreenStack.add(mCurGAScreen);
             }
            mTracker.send(builder.build());
        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "Exception: " + e.getMessage());

            Crashlytics.logException(e);
        }
    }
    
    
    /**
     * Sends one impression hit for a whole product list, with 0-based positions, then reports the
     * same product numbers to AppsFlyer. A null list name or a null or empty product list aborts
     * before anything is sent.
     */
    public void sendEC_Impression_MDProduct(String productList, List<MDProduct> mdProducts ) 
    {
        if ( productList == null )
        {
           Log.e(TAG, "productList is null => abort sendEC_Impression_MDProduct");
           return;
        }
        if ( mdProducts == null)
        {
           Log.e(TAG, "mdProducts is null => abort sendEC_Impression_MDProduct");
           return;
        }        
        if ( mdProducts.size()==0)
        {
           Log.e(TAG, "mdProducts size is 0 => abort sendEC_Impression_MDProduct");
           return;
        }
        
        Log.d(TAG, String.format("GA eCommerce:Action[%s], ProductList[%s]", "Impression[MDProduct]", productList));

        
        final HitBuilders.EventBuilder builderImpr = new HitBuilders.EventBuilder();
        final String[] afProductList = new String[mdProducts.size()];  //for af tracking
        for ( int i=0; i<mdProducts.size(); i++ )
        {
           final Product p  = ProductData.buildGAProduct(mdProducts.get(i), Integer.valueOf(i));
           // Filled for every item, even those GA skips below. Example: with three products where
           // the second builds to null, GA gets positions 0 and 2, and AppsFlyer gets all three
           // numbers.
           afProductList[i] = mdProducts.get(i).productNumber;
           if ( p != null ) {
               Log.d(TAG, String.format("\tProduct[%d]:%s", Integer.valueOf(i ), p));
               // productList names the impression list that each product is attributed to.
               builderImpr.addImpression(p, productList);   
           }
        }
        mTracker.send(builderImpr.build());
        AppsFlyerHelper.trackEventProductImpressonns(mContext, afProductList);
   }
    /**
     * Like the MDProduct variant, except that positions start at startPos so paged lists keep
     * counting. Example: startPos 20 with 5 items gives positions 20 to 24. Every built product is
     * added without a null check; a negative startPos aborts.
     */
    public void sendEC_Impression_DisplayCorner(String productList, List<ShockingDealProductsJSON.Response.DisplayCorner> dispCorner, int startPos )
    {
        if ( productList == null )
        {
           Log.e(TAG, "productList is null => abort sendEC_Impression_DisplayCorner");
           return;
        }
        if ( dispCorner.size()==0)
        {
           Log.e(TAG, "dispCorner is 0 => abort sendEC_Impression_DisplayCorner");
           return;
        }
        if( startPos < 0)
        {
           Log.e(TAG, "startPos < 0 => abort sendEC_Impression_DisplayCorner");
           return;
        }
        
        Log.d(TAG, String.format("GA eCommerce:Action[%s], ProductList[%s]", "Impression [DisplayCorner]", productList));

        final String[] afProductList = new String[dispCorner.size()];  //for af tracking
        HitBuilders.EventBuilder builderImpr  = new HitBuilders.EventBuilder();
        for ( int i=0; i<dispCorner.size(); i++ )
        {
           final Product p = ProductData.buildGAProduct(dispCorner.get(i),Integer.valueOf(i+startPos));
           afProductList[i] = dispCorner.get(i).PRDNO;
           Log.d(TAG, String.format("\tProduct[%d]:%s", Integer.valueOf(i+startPos), p));
           builderImpr.addImpression(p, productList);            
        }
        mTracker.send(builderImpr.build());
        AppsFlyerHelper.trackEventProductImpressonns(mContext, afProductList);
    }

    /**
     * Same flow as the DisplayCorner variant, for hot-selling items: positions start at startPos,
     * and the product numbers go to AppsFlyer after the GA hit.
     */
    public void sendEC_Impression_HotSellingProduct(String productList, List<HotSellingJSON.ResponseJSON.HotSellingListJSON> impressionList, int startPos)
    {
        if ( productList == null )
        {
           Log.e(TAG, "productList is null => abort sendEC_Impression_HotSellingProduct");
           return;
        }
        if ( impressionList.size()==0)
        {
           Log.e(TAG, "impressionList is 0 => abort sendEC_Impression_HotSellingProduct");
           return;
        }
        if( startPos < 0)
        {
           Log.e(TAG, "startPos < 0 => abort sendEC_Impression_HotSellingProduct");
           return;
        }
        
        Log.d(TAG, String.format("GA eCommerce:Action[%s], ProductList[%s]", "Impression [HotSelling]", productList));

        final String[] afProductList = new String[impressionList.size()];  //for af tracking
        HitBuilders.EventBuilder builderImpr = new HitBuilders.EventBuilder();
        for ( int i=0; i<impressionList.size(); i++ )
        {
           final Product p = ProductData.buildGAProduct(impressionList.get(i),Integer.valueOf(i+startPos));
           afProductList[i] = impressionList.get(i).productNumber;
           Log.d(TAG, String.format("\tProduct[%d]:%s", Integer.valueOf(i+startPos), p));
           builderImpr.addImpression(p, productList);
                        
        }
        mTracker.send(builderImpr.build());
        AppsFlyerHelper.trackEventProductImpressonns(mContext, afProductList);
    }

    /**
     * Returns 0 when a hit was sent, -2 when no entry was non-null (nothing sent) and -3 on any
     * exception; a null list, for example, throws at size() and gives -3. Example: [p1, null, p2]
     * adds two promotions, warns about index 1 and returns 0, while an empty list returns -2.
     */
    public int sendEC_InternalPromotion(List<Promotion>promotionList)
    {
       int errcode = 0;
        try {
            Log.d(TAG, "Send Internal Promotion Impression (Start)");
            final HitBuilders.EventBuilder builderPromotImpr = new HitBuilders.EventBuilder();
            int iValidPromotionCount = 0;
            for (int i = 0; i < promotionList.size(); i++) {
               final Promotion promot = promotionList.get(i);
               if ( promot != null) {
                    Log.d(TAG, String.format("\tPromotion[%d], %s", Integer.valueOf(i), promot));
                    builderPromotImpr.addPromotion(promot);
                    ++iValidPromotionCount;
               }
               else
                  CrashlyticsTraceHelper.w(TAG, "sendEC_InternalPromotion: promotion item[%d] is null", i);
            }
            // A hit with no promotions is never sent.
            if ( iValidPromotionCount > 0)
               mTracker.send(builderPromotImpr.build());
            Log.d(TAG, "Send Internal Promotion Impression (end)");
            if (iValidPromotionCount == 0)
               errcode = -2;
        } 
        catch(Exception e) {
           errcode = -3;
           String prompt = "sendEC_InternalPromotion Exception:" + e.getMessage();
           CrashlyticsTraceHelper.e(TAG, prompt);
           CrashlyticsTraceHelper.logException(e);
        }
        return errcode;
    }
 

    /**
     * Sends a product click as an event whose action is always "ViewProduct", with a "click"
     * product action for the given list. The screen check compares names directly, so a current
     * web page with the same name counts as a match. A mismatch pushes the event's screen and runs
     * housekeeping before the send.
     */
    public void sendEC_click(String screen, String category, String label, final Product product, String productActionList) {
        try {
            final ProductActionData pad = new ProductActionData("click", productActionList);
            Log.d(TAG, String.format("GA eCommerce:\n\tAction[%s]\n\tProduct[%s]\n\tEvent(%s, %s,%s,%s)",
                    pad.toProductAction().toString(), product.toString(), screen, category, "ViewProduct", label));
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.addProduct(product).setProductAction(pad.toProductAction()).setCategory(category).setAction("ViewProduct");
            if (label != null)
                builder.setLabel(label);
            boolean isScreenMatched = true;
            // A null screen, or no current screen, throws here; the catch logs it and no hit is
            // sent.
            if ( !screen.equals(mCurGAScreen.name) ) {
                if (!"Header".equals(screen) && !"Footer".equals(screen)) {
                    isScreenMatched = false;
                    Log.e(TAG, String.format("Screen Not Match [Actual:%s] [EventScreen:%s]", mCurGAScreen, screen));
                }
            }                
            if (!isScreenMatched) {
                mCurGAScreen = new GaScreenInfo(screen);
                mScreenStack.push(mCurGAScreen);
                houseKeeping_ScreenStack();
                // Set after housekeeping and before the send, so the click is attributed to the
                // event's screen.
                mTracker.set("&cd", mCurGAScreen.name);
            }
            mTracker.send(builder.build());

        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "Exception create eCommerceClick, %s", label);
            Crashlytics.logException(e);
        }
    }    
    /**
     * Turns a URL-encoded JSON string from web content into one screen view hit with products and
     * a product action. Both the products and the productAction must be present. Apsalar and
     * AppsFlyer are notified first. A "purchase" is skipped when its transaction id equals the
     * last one stored. All exceptions are logged and swallowed.
     */
    public void sendEC_FromWeb(String strJsonString) {
        if ( strJsonString == null ) 
        {
           Log.e(TAG, "strJsonString is null ==> sendEC_FromWeb aborted");
           return;
        }
        try {
            // If decoding fails, the assignment is skipped and parsing goes on with the undecoded
            // string; malformed escapes are also reported to Crashlytics.
            strJsonString = URLDecoder.decode(strJsonString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e){
            CrashlyticsTraceHelper.logException(e);
        }
        Log.d(TAG, "strJsonString = " +  strJsonString);
        
        try {
            final ECommerceJSON eCommerceJSON = (new Gson()).fromJson(strJsonString, ECommerceJSON.class);
            if ( eCommerceJSON == null ) {
               Log.e(TAG, "eCommerceJSON is null ==> sendEC_FromWeb aborted");
               return;
            }
            if ( eCommerceJSON.products == null ) {
               Log.e(TAG, "products is null ==> sendEC_FromWeb aborted");
               return;
            }
            if ( eCommerceJSON.productAction == null) {
                Log.e(TAG, "productAction is null ==> sendEC_FromWeb aborted");
                return;
             }
            
            // These run before the product action is validated and before the duplicate check, so
            // they still receive events that GA later skips.
            ApsalarHelper.trackEvent(eCommerceJSON);
            AppsFlyerHelper.sendAppsFlyerEventFromGA(mContext, eCommerceJSON);
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            for (final ProductData product : eCommerceJSON.products) {
                builder.addProduct(product.toProduct());
            }

            // A null action aborts only the GA hit; the third-party trackers above have already
            // been told.
            final ProductAction pa = eCommerceJSON.productAction.toProductAction();
            // Crash Detection/Report
            if (pa == null) {
            	CrashlyticsTraceHelper.e(TAG, "Invalid Product Action: src=%s", strJsonString);
            	Crashlytics.logException(new RuntimeException("InvalidProductAction"));
                return;
            }
            builder.setProductAction(pa);
            // The screen switch happens before the duplicate check, so even a skipped duplicate
            // purchase updates the stack and "&cd".
            if (eCommerceJSON.screen != null) {
                mCurGAScreen = new GaScreenInfo(eCommerceJSON.screen);
                mTracker.set("&cd", mCurGAScreen.name);
                mScreenStack.push(mCurGAScreen);
                houseKeeping_ScreenStack();
            }
            Log.d(TAG, "eCommerce from WebView:" + "\n");
            if (eCommerceJSON.screen != null) {
                Log.d(TAG, String.format("\tScreen:%s" + "\n", eCommerceJSON.screen));
            }

            Log.d(TAG, String.format("\tProductAction:%s" + "\n", pa.toString()));

            for (final ProductData productData : eCommerceJSON.products) {
                Log.d(TAG, String.format("\tProduct:%s" + "\n", productData.toProduct().toString()));
            }

            if (eCommerceJSON.productAction.action.equals("purchase")) {
                // Fires for every purchase, duplicates included.
                NotificationPermissionCallbackEvents.purchaseEvent();

                // Only the single last transaction id is remembered. Example: T1 then T1 sends
                // once, but T1, T2, T1 sends T1 twice, because T2 overwrote the stored id.
                if (HPreferences.getString("STRING_LAST_TRANSACTION_ID", "").equals(eCommerceJSON.productAction.trans_id)) {

                    Log.w(TAG, "Duplicate transaction detected: TransactionID:[" + eCommerceJSON.productAction.trans_id + "]");
                    Log.w(TAG, "Abort send duplicate transaction to GA tracking");
                    return;
                } else {
                    Log.d(TAG, String.format(Locale.getDefault(), "Store last transaction id:%s", eCommerceJSON.productAction.trans_id));
                    HPreferences.setString("STRING_LAST_TRANSACTION_ID", eCommerceJSON.productAction.trans_id);
                }

            } // end of cond if

            // Reached only when the payload was valid and is not a repeated purchase.
            mTracker.send(builder.build());

        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "GaWrapper: Exception at sendEC_FromWeb: %s", e.getMessage());
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends a promotion click as an event with action "click"; "&promoa" marks the hit's promotion
     * action. Returns 0 when sent, and -2 for a null promotion or any exception, such as a null
     * screen. A null or empty category is sent as "(not set)". The local ProductAction appears
     * only in the log message.
     */
    public int sendEC_PromotionClick(String screen, String category, String label, final Promotion promotion) {
       if ( promotion == null ) {
          Log.e(TAG, "promotion is null ==> abort send_EC_PromotionClick");
          return -2;
      }
       
      if ( category == null || category.isEmpty())
      {
          category = "(not set)";
      }
      try {
         final ProductAction pa = new ProductAction("click");
         Log.d(TAG, String.format("GA eCommerce Promotion:\n\tAction[%s]\n\tPromotion[%s]\n\tEvent(%s, %s,%s,%s)",
                 pa, promotion.toString(), screen, category, "click", label));

         final HitBuilders.EventBuilder builderPromotClick = new HitBuilders.EventBuilder();
         builderPromotClick.addPromotion(promotion);
         builderPromotClick.set("&promoa", "click").setCategory(category).setAction("click");
         if (label != null)
             builderPromotClick.setLabel(label);

         boolean isScreenMatched = true;
         // Same check as sendEC_click: outside "Header" and "Footer", a different name switches
         // the current screen, pushes it and runs housekeeping before the send.
         if ( !screen.equals(mCurGAScreen.name) ) {
             if (!"Header".equals(screen) && !"Footer".equals(screen)) {
                 isScreenMatched = false;
                 Log.e(TAG, String.format("Screen Not Match [Actual:%s] [EventScreen:%s]", mCurGAScreen, screen));
             }
         }         
         if (!isScreenMatched) {
             mCurGAScreen = new GaScreenInfo(screen);
             mScreenStack.push(mCurGAScreen);
             houseKeeping_ScreenStack();
             mTracker.set("&cd", mCurGAScreen.name);
         }
         mTracker.send(builderPromotClick.build());
      }
      catch(Exception e) {
         CrashlyticsTraceHelper.e(TAG, "Exception sendEC_PromotionClick promotion:%s, Exception:%s", promotion, e.getMessage());
         Crashlytics.logException(e);
         return -2;
      }        
      return 0;
   }    
}

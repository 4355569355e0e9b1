package my.lorlelin.app.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.HandlerThread;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import my.lorlelin.app.util.LogHelper;

/**
 * HVolleyImageCacheSingleton provides a Volley RequestQueue and an ImageLoader
 * backed by an in-memory LruCache of bitmaps.
 *
 * Usage: HVolleyImageCacheSingleton.initialize(Context), then HVolleyImageCacheSingleton.getInstance().
 */
public class HVolleyImageCacheSingleton {
	private static final String TAG = HVolleyImageCacheSingleton.class.getSimpleName();
	private static Context mContext;
	private static HVolleyImageCacheSingleton mInstance = null;
	
	/**
	 * Reusable BitmapFactory.Options object, shared by bitmap decoding.
	 */
    private static BitmapFactory.Options mBitmapFactoryOptions = null;
    /**
     * Created lazily on first use and then shared by every caller. The 32 KB temp buffer is reused
     * for all decodes.
     */
    public static BitmapFactory.Options getBitmapFactoryOptions() {
    	if (mBitmapFactoryOptions == null) {
    		mBitmapFactoryOptions = new BitmapFactory.Options();
            // reusable temp storage for decoding
        	mBitmapFactoryOptions.inDither = false;
        	mBitmapFactoryOptions.inPurgeable = true;
        	mBitmapFactoryOptions.inInputShareable = true;
        	mBitmapFactoryOptions.inTempStorage = new byte[ 32 * 1024];
        	mBitmapFactoryOptions.inSampleSize = 1;
    	}
		return mBitmapFactoryOptions;
    }


	/**
	 * A request dispatch queue with a thread pool of dispatchers.
	 * 
	 * Calling add() will enqueue the given Request for dispatch, resolving from
	 * either cache or network on a worker thread, and then delivering a parsed
	 * response on the main thread.
	 */
	public final RequestQueue mRequestQueue;

	/**
	 * A Volley ImageLoader using the RequestQueue and the LruCache below.
	 */
	public final ImageLoader mImageLoader;

	/**
	 * In-memory bitmap cache, keyed by URL.
	 */
	private final LruCache<String, Bitmap> mLruCache;


	private SaveFileHandlerThread mSaveFileHandlerThread = null;
	private boolean isRequestQueueStarted = false;
	private static final class SaveFileHandlerThread extends HandlerThread{
		
		protected SaveFileHandlerThread() {
			super(null);
		}
		
	}
	

	@SuppressLint("NewApi")
	private HVolleyImageCacheSingleton(Context ctx) {
		LogHelper.d(TAG, "HVolleyImageCacheSingleton(Context)");
	
		mContext = ctx;
        
        // Building this singleton also sets up the file cache singleton. If that was already
        // initialized, the call only logs.
        HFileCacheUtilSingleton.init(mContext);
		
		mRequestQueue = Volley.newRequestQueue(mContext);
		
	    // cache uses an eighth of the maximum heap
	    final long iMemoryClass = Runtime.getRuntime().maxMemory();
	    // This is measured in bytes to match sizeOf. For example, a 256 MB heap limit gives a 32
	    // MB bitmap cache. Divided as a long: a heap of 2 GB or more overflows an int.
	    final int iCacheSize = (int) Math.min(iMemoryClass / 8, Integer.MAX_VALUE);
	    LogHelper.d(TAG, "HVolleyImageCacheSingleton(Context), setting cache size to: " + iCacheSize + " bytes");
		mLruCache = new LruCache<String, Bitmap>(iCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
			    // getByteCount() was introduced in API 12, so use the older method below it
	    		if (  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) )
					return bitmap.getByteCount();
				else
					return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
		
		mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {

			@Override
			public void putBitmap(String url, Bitmap newbitmap) {
				mLruCache.put(url, newbitmap);
			}

			@Override
			/**
			 * looks up the in-memory cache only
			 */
			public Bitmap getBitmap(String url) {
				Bitmap localbitmap = null;
				// A null or empty URL is treated as a cache miss.
				if (url!=null && url.length()>0) {
					localbitmap = mLruCache.get(url);
				} else
					LogHelper.e(TAG, "ImageLoader.getBitmap(null OR empty string)");
				return localbitmap;
			}
		});
		
		
	}

	
	
	public static HVolleyImageCacheSingleton getInstance() {
		if (mInstance == null) {
			throw new IllegalStateException("getInstance() is called without previously called initialize(Context)");
		}

		return mInstance;
	}

	/**
	 * A repeated call keeps the existing instance, ignores the new context and evicts every cached
	 * bitmap, because trimToSize(-1) removes all entries.
	 */
	public static HVolleyImageCacheSingleton initialize(Context context) {
		if (mInstance == null) {
			mInstance = new HVolleyImageCacheSingleton(context);

		} else {
			if (mInstance.mLruCache!=null) {
				mInstance.mLruCache.trimToSize(-1); // Clear local LruCaches
			}
		}
		return mInstance;
	}



}

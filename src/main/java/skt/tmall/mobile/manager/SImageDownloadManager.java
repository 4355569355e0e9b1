/*
 * Loads bitmaps from URLs on a worker thread and applies them to views on the UI thread. Each
 * BitmapDownloaderTaskV2 resolves its URLs in order, first through a two-level cache and then over
 * the network. The first level is a strong, access-ordered map capped at ten entries; entries
 * evicted from it move into a map of soft references that the garbage collector may clear. The
 * strong map belongs to the manager instance and the soft map is static. A task does nothing until
 * the caller starts its thread, which the three view setters do.
 */
package skt.tmall.mobile.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

public final class SImageDownloadManager {
	private static SImageDownloadManager instance = null;
	/**
	 * Second-level cache. Concurrent, so it is read without a lock, unlike the strong map.
	 */
	final static ConcurrentHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(5);
	/**
	 * The third constructor argument true makes iteration order least-recently-accessed first, so
	 * the eldest entry is the one used longest ago.
	 */
	final HashMap<String, Bitmap> sHardBitmapCache = new LinkedHashMap<String, Bitmap>(5, 0.75f, true) {
		// LinkedHashMap calls this after each put. When an eleventh entry arrives, the oldest is
		// demoted to a soft reference and dropped here, so at most ten bitmaps stay strongly held.
		protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			if (size() > 10) {
				sSoftBitmapCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
				return true;
			}
			return false;
		}
	};
    private final Handler purgeHandler = new Handler();
    /**
     * Empties both cache levels when run.
     */
    private final Runnable purger = new Runnable() {
		public final void run() {
			sHardBitmapCache.clear();
			sSoftBitmapCache.clear();
		}
	};
	
	private SImageDownloadManager(){
		
	}

	/**
	 * Creates the single manager on first call, and every later call returns that same object.
	 */
	public static SImageDownloadManager getInstance(){
		if(instance == null){
			instance = new SImageDownloadManager();
		}
		
		return instance;
	}
	
	public static void saveBitmapToFile(){
		
	}

	public static Bitmap getBitmapFromFile(){
		return null;
	}
	
	/**
	 * Returns the cached bitmap for a URL, or null on a miss in both levels. The strong map is
	 * locked because LinkedHashMap is not thread-safe and several download threads may share it.
	 */
	public final Bitmap getBitmapFromCache(final String path) {
		Bitmap bitmap;
        // first try the hard reference cache
        synchronized (sHardBitmapCache) {
            bitmap = sHardBitmapCache.get(path);
            if (bitmap != null) {
                // Bitmap found in hard cache
                // Move element to first position, so that it is removed last
            	sHardBitmapCache.remove(path);
            	sHardBitmapCache.put(path, bitmap);
                return bitmap;
            }
        }
        
        final SoftReference<Bitmap> bitmapReference = sSoftBitmapCache.get(path);
        if (bitmapReference != null) {
            bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                // Soft reference has been Garbage Collected
            	sSoftBitmapCache.remove(path);
            }
        }
        return null;
	}
	
	/**
	 * Returns null on any failure, including a bad URL, a timeout or an undecodable body. The
	 * exception is printed, not thrown.
	 */
	private static Bitmap downloadBitmap(String url) {
        InputStream in = null;
        
        Bitmap bitmap = null;
        
        try {
			URL realUrl = new URL(url);
			URLConnection ucon = realUrl.openConnection();
	        // Both limits are in milliseconds, so a stalled server gives up after four seconds at
	        // each stage.
	        ucon.setConnectTimeout(4000);
	        ucon.setReadTimeout(4000);
	        ucon.connect();
	        ucon.getContentLength();
	        in = new BufferedInputStream(ucon.getInputStream(), 8192);
	        
	        // The wrapper makes skip() advance fully, since the decoder may skip over parts of the
	        // stream.
	        bitmap = BitmapFactory.decodeStream(new FlushedInputStream(in));
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
		}
        
        return bitmap;
    }
	
	static final class FlushedInputStream extends FilterInputStream {
        public FlushedInputStream(InputStream inputStream) {
            super(inputStream);
        }

        @Override
        public final long skip(long n) throws IOException {
            long totalBytesSkipped = 0L;
            // Loops until n bytes are skipped or input ends. A skip of zero may mean a slow stream
            // rather than the end, so one byte is read to tell them apart. For example, with n =
            // 100, a skip of 60 and then 0, a successful read brings the total to 61 and the loop
            // asks for the remaining 39.
            while (totalBytesSkipped < n) {
                long bytesSkipped = in.skip(n - totalBytesSkipped);
                if (bytesSkipped == 0L) {
                      int myByte = read();
                      if (myByte < 0) {
                          break;  // we reached EOF
                      } else {
                          bytesSkipped = 1; // we read one byte
                      }
               }
                totalBytesSkipped += bytesSkipped;
            }
            return totalBytesSkipped;
        }
    }
	
	public interface BitmapDownloaderTaskV2Listener{
		public void onComplete(final Bitmap[] result);
	}
	
	/**
	 * Builds a worker thread that is not yet running. Callers must start thread, or nothing is
	 * downloaded and no callback fires.
	 */
	public final class BitmapDownloaderTaskV2 {
		public final Thread thread;
		final WeakReference<Context> contextReference;
		private final String[] urls;
		final BitmapDownloaderTaskV2Listener callback;
		private Bitmap[] bitmaps;
		
		public BitmapDownloaderTaskV2(final Context context, final String[] url, final BitmapDownloaderTaskV2Listener callback) {         
             // With no context the worker cannot reach the UI thread, so it logs an exception
             // instead of delivering results.
             if (context != null)
                 contextReference = new WeakReference<Context>(context);
             else
            	 contextReference = null;
             urls = url;
             this.callback = callback;
             
             thread = new Thread(new Runnable(){

				public final void run() {
					try {
			        	final Bitmap[] result = background();
			        	if(contextReference != null)
			        		((Activity) contextReference.get()).runOnUiThread(new Runnable(){
								public final void run() {
									onPostExecute(result);
								}
							});
			        	else
			        		CrashlyticsTraceHelper.logException(new NullPointerException("contextReference is null"));
			        } catch (Exception e) {
			            e.printStackTrace();
			        }
					
				}
             });
             
             thread.setName("SImageDownloadThread");
		}
		
		/**
		 * Produces one slot per URL in the same order. Blank or null URLs and failed downloads
		 * leave a null slot.
		 */
		protected final Bitmap[] background() {
			bitmaps = new Bitmap[urls.length];
			
			for(int i = 0; i < urls.length; i++){
	            if (urls[i] == null || "".equals(urls[i].trim())) {
	            	bitmaps[i] = null;
	                continue;
	            }
	            
				final Bitmap bitmap = getBitmapFromCache(urls[i]);
				
				if (bitmap != null) {
					bitmaps[i] = bitmap;
				}else{
					if (contextReference != null)
						contextReference.get();
					getBitmapFromFile();
					
		            bitmaps[i] = downloadBitmap(urls[i]);
		            
		            
					// A null bitmap is not cached, so a failed URL is tried again on the next
					// request.
					SImageDownloadManager.this.addBitmapToCache(urls[i], bitmaps[i]);
					
					if (contextReference != null)
						contextReference.get();
					saveBitmapToFile();
				}
			}
			
			return bitmaps;
        }
		
		/**
		 * Runs on the UI thread. A null callback discards the results.
		 */
		protected void onPostExecute(final Bitmap[] result) {
			if(callback != null)
				callback.onComplete(result);
        }
	}
	
	/**
	 * Loads the button's three backgrounds (normal, pressed, disabled) and sets them as one state
	 * list. Slots are 0 normal, 1 pressed, 2 disabled. A StateListDrawable uses the first matching
	 * state in insertion order, so disabled must precede pressed, and pressed must precede
	 * not-pressed. A result with fewer than three slots throws, and the exception is ignored.
	 */
	public final void setButtonBackgroundFromURL(final Context context, final String[] urls, final View view) {
		new BitmapDownloaderTaskV2(context, urls, new BitmapDownloaderTaskV2Listener() {
			@Override
			public final void onComplete(final Bitmap[] result) {
				try {
					// Views that are not Buttons are left unchanged, although the download still
					// runs.
					if(view instanceof Button){
						Button button = (Button) view;
						StateListDrawable states = new StateListDrawable();
						if(result[2] != null)
							states.addState(new int[]{-android.R.attr.state_enabled}, new BitmapDrawable(context.getResources(), result[2]));
						if(result[1] != null)
							states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), result[1]));
						if(result[0] != null)
							states.addState(new int[]{-android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), result[0]));
						// setBackground exists only from API 16, so older devices use the
						// deprecated setBackgroundDrawable.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
							button.setBackground(states);
						else
							button.setBackgroundDrawable(states);
					}
				} catch (Exception e) {
				}
			}
		}).thread.start();
	}

	/**
	 * Loads the image as the whole view background. Failures are swallowed and leave the view
	 * unchanged.
	 */
	public final void setBackgroundFromURL(final Context context, final String url, final View view) {
		new BitmapDownloaderTaskV2(context, new String[]{url}, new BitmapDownloaderTaskV2Listener() {
			@Override
			public final void onComplete(final Bitmap[] result) {
				try {
					// Without this check a failed download would pass a null bitmap to
					// BitmapDrawable.
					if(result[0] == null)
						return;
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
						view.setBackground(new BitmapDrawable(context.getResources(), result[0]));
					else
						view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), result[0]));
				} catch (Exception e) {
				}
			}
		}).thread.start();
	}

	/**
	 * Loads the image into the view. Any exception is swallowed, so a failed load cannot crash the
	 * caller.
	 */
	public final void setDrawableFromURL(final Context context, final String url, final ImageView imageView) {
		new BitmapDownloaderTaskV2(context, new String[]{url}, new BitmapDownloaderTaskV2Listener() {
			@Override
			public final void onComplete(final Bitmap[] result) {
				try {
					// A null result clears whatever image the view showed before.
					imageView.setImageBitmap(result[0]);
				} catch (Exception e) {
				}
			}
		}).thread.start();
	}

	/**
	 * A null bitmap is ignored. A put may push the oldest of ten strong entries into the soft
	 * cache.
	 */
	public final void addBitmapToCache(final String path, final Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (sHardBitmapCache) {
                sHardBitmapCache.put(path, bitmap);
            }
        }
    }
}

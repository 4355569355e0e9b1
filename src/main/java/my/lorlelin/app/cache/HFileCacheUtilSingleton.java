package my.lorlelin.app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FileUtil;
import my.lorlelin.app.util.LogHelper;

/**
 * HFileCacheUtilSingleton provides cache folder locations (images, webview cache)
 * and bitmap loading utilities.
 */
public class HFileCacheUtilSingleton {
	public static final String TAG = HFileCacheUtilSingleton.class.getSimpleName();

    // common vars
    private Context mContext = null;
    public String sMainCacheFolder = null;

    /**
     * Location of saved image files.
     */
    public String sImageDirectoryPath = null;

    /**
     * Location of webview cache files.
     */
    public String sWebViewCacheDirectoryPath = null;

    

    /**
     * This is created once by init(Context). getInstance() throws until then.
     */
    private static HFileCacheUtilSingleton mHFileCacheUtilSingleton = null;

    private HFileCacheUtilSingleton(Context applicationContext) {
    	
        mContext = applicationContext;

        // file cache location
        File maincachefolder = null;
        try {
            // External storage may be unavailable and return null here; internal files storage is
            // used in that case.
            maincachefolder = applicationContext.getExternalFilesDir(null);
        } catch (NullPointerException npe) {
            CrashlyticsTraceHelper.logException(npe);
        }
        if (maincachefolder == null)
            maincachefolder = applicationContext.getFilesDir();
        if (maincachefolder != null)
            sMainCacheFolder = maincachefolder.getAbsolutePath();
        else
            sMainCacheFolder = mContext.getFilesDir().getAbsolutePath();
        // For a main folder M this gives M/Pictures for images and M/WebViewCache for webview
        // files.
        sImageDirectoryPath = sMainCacheFolder + "/" + Environment.DIRECTORY_PICTURES;
        sWebViewCacheDirectoryPath = sMainCacheFolder + "/WebViewCache";
        LogHelper.d(TAG, "FileCacheUtilSingleton(Context), sMainCacheFolder: " + sMainCacheFolder + ", sImageDirectoryPath: " + sImageDirectoryPath
                + ", sWebViewCacheDirectoryPath: " + sWebViewCacheDirectoryPath);

        // If a subfolder cannot be created, that path falls back to the main folder, so callers
        // always get a usable directory path.
        if (!FileUtil.createFolder(sImageDirectoryPath)) {
            sImageDirectoryPath = sMainCacheFolder;
        } else {
            // make sure, created images doesnt show up at media gallery
            FileUtil.createFolder(sImageDirectoryPath + "/.nomedia");
        }

        if (!FileUtil.createFolder(sWebViewCacheDirectoryPath)) {
            sWebViewCacheDirectoryPath = sMainCacheFolder;
        } else {
            // make sure, created webview cache file wont show up at media gallery
            FileUtil.createFolder(sWebViewCacheDirectoryPath + "/.nomedia");
        }

    }

    
    /**
     * Later calls keep the first instance and ignore the new context; they only log an error.
     */
    public static synchronized HFileCacheUtilSingleton init(Context applicationContext) {
        if (mHFileCacheUtilSingleton == null) {
            LogHelper.d(TAG, "init(Context), mHFileCacheUtilSingleton: null");
            mHFileCacheUtilSingleton = new HFileCacheUtilSingleton(applicationContext);
        } else {
            LogHelper.e(TAG, "init(Context), mHFileCacheUtilSingleton: NOT null, already init()'ed");
        }

        return mHFileCacheUtilSingleton;
    }

    
    /** Deletes every file under the image and web view cache folders; the folders stay. */
    public final void deleteAllCacheFile() {
        deleteFilesIn(new File(sImageDirectoryPath));
        deleteFilesIn(new File(sWebViewCacheDirectoryPath));
    }

    private static void deleteFilesIn(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesIn(file);
            } else if (!file.delete()) {
                LogHelper.w(TAG, "deleteAllCacheFile(), could not delete " + file.getAbsolutePath());
            }
        }
    }

    public static HFileCacheUtilSingleton getInstance() {
        if (mHFileCacheUtilSingleton == null)
            throw new IllegalStateException("HFileCacheUtilSingleton is not initialized yet, please call init(Context)");

        return mHFileCacheUtilSingleton;
    }

  

    /**
     * Loads a Bitmap from the given File, downsampled so that it fits the given
     * maximum resolution. Returns null if the file can not be read or decoded.
     */
    public static Bitmap loadBitmapFromFile(File imageFile, int maxWidth, int maxHeight) {

        Bitmap aCreatedBitmap = null;

        // imageFile must not be null. A blank path returns null without touching the disk.
        if (imageFile.getPath().trim().length() <= 0) {
            LogHelper.e(TAG, "loadBitmapFromFile(File), File path is NULL or empty");
            aCreatedBitmap = null;
        } else if (!imageFile.exists() || !imageFile.isFile()) {
            LogHelper.e(TAG, "loadBitmapFromFile(File), failed to read Image file because path: \"" + imageFile.getAbsolutePath()
                    + "\" is not exist OR a directory");
            aCreatedBitmap = null;
        } else {

            boolean isImageFileNamedASPNGorBMP = false;
            if ((imageFile.getName().trim().toLowerCase(Locale.US)).endsWith(".png") || (imageFile.getName().trim().toLowerCase(Locale.US)).endsWith(".bmp"))
                isImageFileNamedASPNGorBMP = true;

            int maxSafeImageResolutionWidth = maxWidth;
            int maxSafeImageResolutionHeight = maxHeight;

            // get reusable BitmapFactory.Options object
            BitmapFactory.Options options = HVolleyImageCacheSingleton.getBitmapFactoryOptions();
            if (isImageFileNamedASPNGorBMP)
                options.inPreferredConfig = Bitmap.Config.ARGB_4444; // png and bmp images may have transparency
            else
                options.inPreferredConfig = Bitmap.Config.RGB_565;

            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            try {
                aCreatedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options); // decode bounds only, to read the image resolution
            } catch (Exception e) {
                LogHelper.e(TAG, "FAILED to get image resolution .. abort operation !!!");
                return null;
            }
            options.inJustDecodeBounds = false;

            // calculate inSampleSize from the given max resolution
            int inSampleSize = 1; // dont downsize for start
            {
                // If the bounds pass could not read the file, these are not positive, no
                // downsampling happens, and the decode below yields null.
                int image_real_height = options.outHeight;
                int image_real_width = options.outWidth;

                if (image_real_width > maxSafeImageResolutionWidth || image_real_height > maxSafeImageResolutionHeight) {

                    // Doubles the sample size while either scaled side still exceeds its limit
                    // and stops once both fit. For example, 4000x3000 with a 1000x1000 limit
                    // ends at 4, giving 1000x750. With 4000x1200 it ends at 4, giving 1000x300.
                    while ((image_real_height / (inSampleSize = inSampleSize * 2)) > maxSafeImageResolutionHeight
                            || (image_real_width / inSampleSize) > maxSafeImageResolutionWidth) {
                    }

                }

                LogHelper.d(TAG, "calculateInSampleSize(BitmapFactory.Options, maxWidth: " + maxWidth + ", maxHeight: " + maxHeight
                        + "), image real width*height: " + image_real_width + "*" + image_real_height + ", inSampleSize: " + inSampleSize);

                options.inSampleSize = inSampleSize;
            }

            // retry with a doubled sample size on OutOfMemoryError, up to 16
            boolean enoughMemory = false;
            // Starting from 1, the sample size is tried as 1, 2, 4, 8 and 16. An OutOfMemoryError
            // at 16 or above returns null.
            while (!enoughMemory) {
                try {
                    aCreatedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    enoughMemory = true;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    LogHelper.e(TAG, "loadBitmapFromFile(File), OutOfMemoryError for inScaleSize: " + options.inSampleSize + ", filepath: " + imageFile.getAbsolutePath());
                    if (options.inSampleSize >= 16) {
                        enoughMemory = true;
                        return null;
                    } else
                        options.inSampleSize *= 2;
                }
            }

            // A file that exists but cannot be decoded reaches this point with a null bitmap,
            // which is returned as is.
            if (aCreatedBitmap == null || aCreatedBitmap.getWidth() <= 0) {
                LogHelper.e(TAG, "loadBitmapFromFile(File), FAILED TO LOAD : " + imageFile.getAbsolutePath());
            } else {
                LogHelper.d(TAG, "loadBitmapFromFile(File), loaded Bitmap resolution: " + aCreatedBitmap.getWidth() + "*" + aCreatedBitmap.getHeight()
                        + " : " + imageFile.getAbsolutePath());
            }
        }

        return aCreatedBitmap;
    }

}

/*
 * Decodes image bytes or image files into Bitmaps and turns landscape-shaped results upright. It
 * also offers small drawing, sizing and path helpers for the photo review screens. The byte[]
 * decoder mirrors and rotates according to camera facing and the current screen orientation. The
 * file decoders pick a sample size from the requested bounds, then pass the result through
 * convertRotatedBitmap with the angle read by GetExifOrientation. The remaining helpers are
 * independent static methods that share no state.
 */
package skt.tmall.mobile.photoreview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Review Photo module for Android 에서 사용되는 각종 편리 계산 기능들을 정의
 */
public final class PhotoReviewUtils {	
	/**
	 * Candidate screen widths in pixels that getScreenSize snaps to; on a tie the earlier entry
	 * wins because the loop only replaces on a strictly smaller gap, e.g. width 600 is 120 from
	 * both 480 and 720 and yields 480.
	 */
	public final static int[] DEVICE_SCREEN_VALUE = 
	{480, 720, 1080};	
	
	/**
	 * 전달된 byte[]를 들고 있을 만한 최대한의 사이즈로 Bitmap을 만들어 리턴 - 최대한의 고화질 Bitmap을 리턴
	 */
	public static Bitmap scaleBitmap(Context context, byte[] imageData, int reqWidth, int reqHeight, int cam) { 
		Bitmap bmpTemp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass only fills options.outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
		int scale = 1;
		int width = options.outWidth;
		int height = options.outHeight;
		if (reqWidth > 0 && reqHeight > 0) {
			scale = Math.min(width / reqWidth, height / reqHeight);
		}
		
		options.inJustDecodeBounds = false;						
		// Second pass decodes at full resolution (sample size 1) in ARGB_8888.
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;									
		options.inDither = false;
		
		bmpTemp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
		int nowOrientation = context.getResources().getConfiguration().orientation;
		
		if (bmpTemp != null) {
			// Only a bitmap wider than tall, decoded while the device is in portrait, is
			// transformed; every other case returns the decoded bitmap unchanged, and a failed
			// decode returns null.
			if (bmpTemp.getWidth() > bmpTemp.getHeight() && nowOrientation == Configuration.ORIENTATION_PORTRAIT) {
				Matrix matSrc = new Matrix();
				// mirror horizontally for the front camera
				if (cam == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					Matrix matFlip = new Matrix();
					matFlip.setValues(new float[] {
							-1.0f, 0, 0,
							0, 1.0f, 0,
							0, 0, 1.0f});
					// postConcat puts the mirror first, so the following 90 degree rotation acts
					// on the already mirrored image.
					matSrc.postConcat(matFlip);
				}
				matSrc.postRotate(90);
				
				// flip vertically when camera 0 is front-facing
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
					Camera.getCameraInfo(0, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						if (Camera.getNumberOfCameras() == 1) {
							matSrc.postScale(1.0f, -1.0f);
						}
					}
				}
				else {
					Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
					Camera.getCameraInfo(0, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						matSrc.postScale(1.0f, -1.0f);
					}
				}
				
				// Applies the accumulated matrix with filtering into a new bitmap, so a 1280x720
				// decode comes back 720x1280.
				bmpTemp = Bitmap.createBitmap(bmpTemp, 0, 0, bmpTemp.getWidth(), bmpTemp.getHeight(), matSrc, true);	

			}
		}
		return bmpTemp;
		
	}
	/**
	 * Decodes a file downsampled toward reqWidth x reqHeight, then rotates it by its EXIF angle if
	 * the decoded image is wider than tall.
	 */
	public static Bitmap scaleBitmap(String filePath, int reqWidth, int reqHeight) { 
		Bitmap bmpTemp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int scale = 1;
         
		int width = options.outWidth;
		int height = options.outHeight;

		if (reqWidth > 0 && reqHeight > 0) {
			scale = Math.min(width / reqWidth, height / reqHeight);
			
			// For a landscape file the request is matched against swapped sides, because the
			// result ends up portrait after rotation; e.g. 4000x3000 with a request of 1000x2000
			// gives min(3000/1000, 4000/2000) = 2.
			if(height < width)
				scale = Math.min(height / reqWidth, width / reqHeight);
		}
	    
		// Integer division gives 0 when the image is smaller than the request, so the sample size
		// is clamped to 1 and the file decodes at full size.
		if(scale <= 0)
			scale = 1;
		
		options.inJustDecodeBounds = false;						
		// inSampleSize divides each side, so 2 keeps a quarter of the pixels; the decoder may
		// round values that are not a power of two down.
		options.inSampleSize = scale;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;									
		options.inDither = false;
		
		bmpTemp = BitmapFactory.decodeFile(filePath, options);
		bmpTemp = convertRotatedBitmap(bmpTemp, GetExifOrientation(filePath));
		
		return bmpTemp;
	}
	
	/**
	 * Decodes at one eighth of each side and always asks for 90 degrees, which
	 * convertRotatedBitmap applies only when the result is wider than tall.
	 */
	public static Bitmap getThumbnailBitmap(byte[] imageData) {
		Bitmap bmpTemp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;									
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inSampleSize = 8;	
		
		bmpTemp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
		bmpTemp = convertRotatedBitmap(bmpTemp, 90);
		
		return bmpTemp;
	}
	
	public static Bitmap getThumbnailBitmap(String fileFullPath)
	{
		Bitmap bmpTemp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;									
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inSampleSize = 8;	
		
		bmpTemp = BitmapFactory.decodeFile(fileFullPath, options);
		// Unlike the byte[] variant, the angle comes from the file's EXIF tag.
		bmpTemp = convertRotatedBitmap(bmpTemp, GetExifOrientation(fileFullPath));
		
		return bmpTemp;		
	}

	/**
	 * Returns null for null input and the same object when the bitmap is not wider than tall, so a
	 * portrait-shaped image is never rotated even with a non-zero angle; otherwise it returns a
	 * new rotated bitmap.
	 */
	private static Bitmap convertRotatedBitmap(Bitmap orgBitmap, int degree)
	{
		Matrix matRotate;
		Bitmap retBitmap;
		
		if(orgBitmap == null)
			retBitmap = null;
		else
		{
			retBitmap = orgBitmap;
			if(orgBitmap.getWidth() > orgBitmap.getHeight())
			{
				matRotate = new Matrix();
				matRotate.postRotate(degree);

				retBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matRotate, true);
			}
		}
		return retBitmap;
	}
	
    /**
     * Maps the EXIF orientation tag to 90, 180 or 270; an unreadable file, a missing tag and every
     * other tag value, mirrored ones included, give 0.
     */
    private static int GetExifOrientation(String filepath) 
    {  
        int degree = 0;
        ExifInterface exif = null;
        
        // An IOException leaves exif null, so the method returns 0 instead of throwing.
        try 
        {  
            exif = new ExifInterface(filepath);
        } 
        catch (IOException ex) 
        {  
        }
        
        if (exif != null) 
        {  
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            
            if (orientation != -1) 
            {   
            	switch(orientation) 
            	{  
            		case ExifInterface.ORIENTATION_ROTATE_90:  
            			degree = 90;  
            			break;
            			
            		case ExifInterface.ORIENTATION_ROTATE_180:  
            			degree = 180;  
            			break;
            			
            		case ExifInterface.ORIENTATION_ROTATE_270:  
            			degree = 270; 
            			break;
            	}
            }
        }
        
        return degree;  
    }
    
	/**
	 * Draws an opaque rounded rectangle as a mask, then draws the source with SRC_IN so only
	 * pixels inside the shape remain and the mask colour is replaced. On OutOfMemoryError the
	 * unmodified input object is returned.
	 */
	public static Bitmap createRoundedCornerBitmap(Bitmap bitmap, int cornerRadius) {
  	  if(bitmap == null) {
   	   return null;   
   	  }

   	  try {
   	   Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
   	   Canvas canvas = new Canvas(output);

   	   final Paint paint = new Paint();
   	   final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
   	   final RectF rectF = new RectF(rect);

   	   paint.setAntiAlias(true);
   	   // Clearing to transparent keeps the cut-off corners transparent in the output.
   	   canvas.drawARGB(0, 0, 0, 0);
   	   paint.setColor(0xFF424242);
   	   canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

   	   paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
   	   canvas.drawBitmap(bitmap, rect, rect, paint);

   	   return output;
   	   
   	  } catch (OutOfMemoryError e) {
   		  Log.e("11st-PhotoReviewUtils", "Fail to getRoundedCornerBitmap.", e);
   		  return bitmap;
   	  }
   	 }
	
	/**
	 * Returns a fixed 52x52 pixel bitmap filled with the value passed straight to drawColor as an
	 * ARGB colour, or null on OutOfMemoryError.
	 */
	public static Bitmap createColorBitmap(int colorId) {
	  	  try {
	   	   Bitmap output = Bitmap.createBitmap(52, 52, Bitmap.Config.ARGB_8888);
	   	   Canvas canvas = new Canvas(output);

	   	   Paint paint = new Paint();

	   	   paint.setAntiAlias(true);
	   	   paint.setDither(true);
	   	   paint.setFilterBitmap(true);
	   	   
	   	   canvas.drawColor(colorId);

	   	   return output;
	   	  } catch (OutOfMemoryError e) {
	   		  Log.e("11st-PhotoReviewUtils", "Fail to getFilledColorBitmap.", e);
	   		  return null;
	   	  }
	}

	/**
	 * Converts dp to real pixels, according to the screen density.
	 *
	 * @param dp A number of density-independent pixels.
	 * @return The equivalent number of real pixels.
	 */
	public static float convertDpToPixel(Context context, float dp){
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// densityDpi / 160 is the scale factor, so 4 dp on a 480 dpi screen gives 4 * 3 = 12 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}
	
	/**
	 * 현재 화면 폭에 가장 가까운 DEVICE_SCREEN_VALUE 값을 돌려준다
	 * @return 화면 폭과의 차이가 가장 작은 DEVICE_SCREEN_VALUE 값
	 */
	public static int getScreenSize(Context context)
	{
		// Example: a width of 800 gives gaps of 320, 80 and 280, so 720 is returned.
		int width = ((WindowManager)context.getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

		int ret = -1;

		int gapBefore = Integer.MAX_VALUE;

		for(int i = 0; i < DEVICE_SCREEN_VALUE.length; i++)
		{
			int gapNow = Math.abs(PhotoReviewUtils.DEVICE_SCREEN_VALUE[i] - width);

			if(gapBefore > gapNow)
			{
				ret = PhotoReviewUtils.DEVICE_SCREEN_VALUE[i];
				gapBefore = gapNow;
			}
		}

		if(ret == -1)
			ret = PhotoReviewUtils.DEVICE_SCREEN_VALUE[0];

		return ret;
	}

	/**
	 * Builds a path under the external storage root that ends in a slash, ready for a file name to
	 * be appended; nothing is created on disk.
	 */
	public static String getFolderForStickerData() {
		final String MY_APP_DATA_DIR  =   "/.Hybrid11st/";
		final String MY_APP_STICKER_DIR  =   "pr_sticker/";
		final String PATH_FOR_STICKER = Environment.getExternalStorageDirectory().getAbsolutePath() 
				+ MY_APP_DATA_DIR+MY_APP_STICKER_DIR;
		return PATH_FOR_STICKER;
	}	
	/**
	 * Same layout as the sticker folder, with a different last segment.
	 */
	public static String getFolderForTemplateData() {
		final String MY_APP_DATA_DIR  =   "/.Hybrid11st/";
		final String MY_APP_STICKER_DIR  =   "pr_template/";
		final String PATH_FOR_STICKER = Environment.getExternalStorageDirectory().getAbsolutePath() 
				+ MY_APP_DATA_DIR+MY_APP_STICKER_DIR;
		return PATH_FOR_STICKER;
	}		
	/**
	 * A device counts as a tablet when its screen size class is XLARGE or when its device or model
	 * string contains the listed model code.
	 */
	public static boolean isTablet(Context context) {
		boolean isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		if (Build.DEVICE.contains("SHW-M180") || Build.MODEL.contains("SHW-M180")) {
			// this model is always treated as a tablet
			isTablet = true;
		}
		return isTablet;
	}
	
	/**
	 * Keeps each character Character.isDigit accepts, in order; null gives an empty string, and
	 * "12-34a" gives "1234".
	 */
	public static String getOnlyNum(String str){
		if(str == null)
			return "";
		
		StringBuffer buffer = new StringBuffer();
		
		for(int i=0;i<str.length();i++){
			if(Character.isDigit(str.charAt(i)))
				buffer.append(str.charAt(i));
		}
		
		return buffer.toString();
	}
	
	/**
	 * Recycles the bitmap behind a BitmapDrawable but leaves that drawable on the view, so call it
	 * only when the view will not draw it again.
	 */
	public static void recycleImageView(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}
}

/*
 * Logs through android.util.Log: the e overloads always log, while i, d, v and te log only when
 * isDebug is true. The debug-only methods append the calling method, file and line to the message.
 * printDeviceInfo writes its screen and device details through d, so it prints nothing unless
 * isDebug is set.
 */
package skt.tmall.mobile.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import my.lorlelin.app.preferences.Defines;

public final class Trace {

	/**
	 * Mutable static switch, false by default, that gates every debug-only method and
	 * printDeviceInfo.
	 */
	public static boolean isDebug = false;
    
    public static void e(String tag, String msg, Throwable tr) {
    	Log.e(tag, msg, tr);
    }
    public static void e(String tag, String msg) {
    	Log.e(tag, msg);
    }
    
    public static void i(String tag, String msg) {
    	if (isDebug) {
    		// The Throwable is created inside this method, so frame 0 of its stack is this method
    		// and frame 1 is its caller, which getTraceStr reports.
    		Throwable tr = new Throwable();
    		msg = msg + getTraceStr(tr);
    		Log.i(tag, msg);
    	}
    }
    
    public static void d(String tag, String msg) {
    	
    	if (isDebug) {
    		Throwable tr = new Throwable();
    		msg = msg + getTraceStr(tr);
    		Log.d(tag, msg);
    	}
    	
    }
    
    public static void v(String tag, String msg) {
    	if(isDebug) {
    		Throwable tr = new Throwable();
    		msg = msg + getTraceStr(tr);
    		Log.v(tag, msg);    		
    	}
    }
    
    public static void te(String tag, String msg) {//used to debug traceError info.
    	if (isDebug) {
    		Throwable tr = new Throwable();
    		msg = msg + getTraceStr(tr);
    		Log.e(tag, msg);
    	}
    }
    
    private static String getTraceStr(Throwable tr) {
    	String traceStr = "";
    	
		// Returns an empty suffix when the stack holds fewer than two frames, so the caller frame
		// is never indexed past the end.
		if (tr.getStackTrace().length < 2)
			return "";
		
    	StackTraceElement ste = tr.getStackTrace()[1];
    	traceStr = " at ." + ste.getMethodName() + "(" + ste.getFileName() + ":" + ste.getLineNumber() + ")";
    	return traceStr;
    }
    
    /**
     * Device 관련 useful한 정보를 출력합니다.  
     * @param name  로그 태그
     */
    public static void printDeviceInfo(String name, Context context) {

		Configuration config  = context.getResources().getConfiguration();

		WindowManager w = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);
		int deviceWidth = metrics.widthPixels; 
		int deviceHeight = metrics.heightPixels;

		boolean isLandScape = false;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isLandScape = true;
		}

		// This line always uses its own fixed tag instead of the name passed in.
		Trace.d("11st-Test", "application domain: " + Defines.getDomain());
		Trace.d(name, "Model:" + Build.MODEL + " SDK Version:" + Build.VERSION.SDK_INT);//Android SDK Version Code;
		Trace.d(name, "orientation:" + (isLandScape ? "landscape" : "potrait"));
		Trace.d(name, "width:" + deviceWidth + " height:" + deviceHeight);
		Trace.d(name, "density:" + metrics.density + " dpi:" + metrics.densityDpi + " xDpi:" + metrics.xdpi + " yDpi:" + metrics.ydpi);

		// The mask keeps only the size bits of screenLayout; an undefined size matches no branch
		// and logs nothing.
		int screenLayout = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if(screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			Trace.d(name, "screen layout:" + "xlarge >> tablet !!");
		} else if(screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			Trace.d(name, "screen layout:" + "large");
		} else if(screenLayout == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			Trace.d(name, "screen layout:" + "normal");
		} else if(screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			Trace.d(name, "screen layout:" + "small");
		}
	}

	/**
	 * The stack trace goes to standard error, while logcat gets only the exception's toString.
	 */
	public static void e(String TAG, Exception e) {
		e.printStackTrace();
		Log.e(TAG, e.toString());
	}
}

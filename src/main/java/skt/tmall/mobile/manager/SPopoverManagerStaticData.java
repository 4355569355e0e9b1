/*
 * Converts n dp to pixels for the activity's display, drops the fraction and returns the result as
 * a decimal string; for example, 35 at density 2.0 gives "70".
 */
package skt.tmall.mobile.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public final class SPopoverManagerStaticData {

	public static String getDpFromPixcel(Activity a, int n){
		
		Resources r = a.getResources();
		
		int res = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, r.getDisplayMetrics());
		
		return String.valueOf(res);
	}
}

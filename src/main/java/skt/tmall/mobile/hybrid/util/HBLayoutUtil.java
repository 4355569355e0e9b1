/*
 * Reports whether the device's screen layout size class is XLARGE, treating a null context as not
 * a tablet.
 */
package skt.tmall.mobile.hybrid.util;

import android.content.Context;
import android.content.res.Configuration;

public final class HBLayoutUtil {
	static public boolean isTablet(Context context) {
		if (context == null) {
			return false;
		}

		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}
}

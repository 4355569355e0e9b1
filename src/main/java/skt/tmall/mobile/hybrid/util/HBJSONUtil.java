/*
 * Reads typed view attributes (booleans, sizes and alignments) from a JSONObject, falling back to
 * defaults when a key is absent or empty.
 */
package skt.tmall.mobile.hybrid.util;

import java.util.regex.Pattern;

import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.HBAlign;
import skt.tmall.mobile.hybrid.components.HBHAlign;
import skt.tmall.mobile.hybrid.components.HBVAlign;

public final class HBJSONUtil {
	public static boolean getBoolean(JSONObject json, String name) {
		// optString yields "" for a missing key and "true" for a JSON true, so only a JSON true or
		// the string "true" returns true.
		String strSize = json.optString(name);
		if ("true".equals(strSize))
			return true;
		else
			return false;
	}

	public static int getSize(JSONObject json, String name) {
		int size;
		String strSize = json.optString(name);
		// "auto" and "full" both map to -1. A zero, missing or non-numeric value maps to -2, and
		// any other number passes through unchanged.
		if ("auto".equals(strSize))
			size = -1;
		else if ("full".equals(strSize))
			size = -1;
		else {
			size = json.optInt(name);
			if (size == 0)
				size = -2;
		}

		return size;
	}

	public static HBAlign getAlign(JSONObject json, String name) {
		HBAlign hbAlign = new HBAlign();
		String strAlign = json.optString(name);
		// "right bottom" sets both fields. A single "left" or "right" sets only hAlign, and any
		// other single word sets only vAlign. An empty value falls back to left and top, and words
		// must match enum names or valueOf throws.
		String[] arrAlignString = Pattern.compile("[\\s]+").split(strAlign, 2);
		if (arrAlignString.length >= 2) {
			hbAlign.hAlign = HBHAlign.valueOf(arrAlignString[0]);
			hbAlign.vAlign = HBVAlign.valueOf(arrAlignString[1]);
		} else if (arrAlignString.length == 1 && arrAlignString[0].length() > 0) {
			if (!"left".equals(arrAlignString[0]) && !"right".equals(arrAlignString[0]))
				hbAlign.vAlign = HBVAlign.valueOf(arrAlignString[0]);
			else
				hbAlign.hAlign = HBHAlign.valueOf(arrAlignString[0]);
		} else {
			hbAlign.hAlign = HBHAlign.left;
			hbAlign.vAlign = HBVAlign.top;
		}
		return hbAlign;
	}
}

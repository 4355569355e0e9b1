package skt.tmall.mobile.util;

import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public final class CUtil {

	/**
	 * The server the program talks to, as the settings page shows it: "dev" while a custom server
	 * address is set (PropertiesManager.sCustomeServerIPAddress), else "real".
	 */
	public static String getServerLevel(Context context) {
		String custom = skt.tmall.mobile.manager.PropertiesManager.getInstance().sCustomeServerIPAddress;
		return (custom != null && custom.trim().length() > 0) ? "dev" : "real";
	}
	
	 /**
	    * 숫자 타입 또는 문자열 값을 int로 변환하며, 변환할 수 없으면 기본값을 반환.
	    */
	    public static int convertToInt(Object value, int defaultValue) {
	       // Null gives defaultValue. Numbers are narrowed by intValue, so 3.9 gives 3 and a large
	       // Long wraps. Other objects are parsed from toString, so "12" gives 12, but "3.5" or
	       // "abc" leave defaultValue.
	       if (value != null){
	       	int rtnvalue = defaultValue;
	       	try {
	       		if (value instanceof BigDecimal)
	       			rtnvalue = ((BigDecimal)value).intValue();
	       		else if (value instanceof Integer)
	       			rtnvalue = ((Integer) value).intValue();
	       		else if (value instanceof Double) 
	       			rtnvalue = ((Double) value).intValue();
	       		else if (value instanceof Long) 
	       			rtnvalue = ((Long) value).intValue();
	       		else if (value instanceof Float)
	       			rtnvalue = ((Float) value).intValue();
	       		else if (value instanceof Short)
	       			rtnvalue = ((Short) value).intValue();
	       		else if (value instanceof BigInteger)
	       			rtnvalue = ((BigInteger) value).intValue();
	       		else if (value instanceof Byte)
	       			rtnvalue = ((Byte)value).intValue();
	       		else
	       		rtnvalue = Integer.parseInt(new String(value.toString()));
       		} catch (Exception e){
       			
       		}
       		return rtnvalue;
       	}
       	return defaultValue;
   }
    
    /**
     * Map에서 안전하게 String 객체 값을 꺼내어 반환하는 Util 메소드
     * 
     * @param 		contentItemMap		Map 객체
     * @param		key					해당 String 객체를 포함한 key 값
     * @param		defaultValue		키값이 없거나, 입력가능 value가 없을 경우 대체할 기본 String 값
     * @return		해당 String 값이 반환되거나, null인 경우 기본 String 값(defaultValue)가 반환.
     * */
    public static String convertToString(Map<String, ?> contentItemMap, String key, String defaultValue) {
        try {
            if(contentItemMap != null) {
                if (contentItemMap.get(key) != null) {
                    // A present value is returned trimmed. A missing key, a null value or a map
                    // exception gives defaultValue.
                    return contentItemMap.get(key).toString().trim();
                }
            }
        } catch(Exception e) {
        }
        return defaultValue;
    }
    /**
    * 객체를 안전하게 String 값으로 변환하여 반환하는 Util 메소드
    * 
    * @param 		object				변환할 객체
    * @param		defaultValue		객체가 null이거나, 빈 문자열 또는 "null"일 경우 대체할 기본 String 값
    * @return		해당 String 값이 반환되거나, 변환할 수 없는 경우 기본 String 값(defaultValue)가 반환.
    * */
    public static String convertToString(Object object, String defaultValue) {
        try {
            // Only a String equal to "" or "null" is rejected. The result is not trimmed, so "  "
            // is returned as is.
            if(object != null && !"".equals(object) && !"null".equals(object)) {
                return object.toString();
            }
        } catch(Exception e) {
        }
        return defaultValue;
    }

    public static int getPixel(Context context, float dp) {
    	// Example: 10dp at density 1.5 gives 15 px, and 3dp gives 4.5, which rounds to 5.
    	return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static double convertCurrencyToDouble(String stringValue) {
		double doubleValue = 0.0;
		if (stringValue == null) return doubleValue;
		// Example: "RM 1,234.50" gives 1234.5. Null or unparseable text gives 0.0.
		String newStringValue = stringValue.replaceAll("RM", "")
				.replaceAll(",", "").replaceAll(" ", "").trim();
		try {
			doubleValue = Double.parseDouble(newStringValue);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return doubleValue;
	}
}

/*
 * Sends push-notification requests in two static helpers. PushKeyApi registers the device's push
 * key by POST. Its URL query carries the mode, the optional key, URL-encoded device details as
 * JSON and ApiHelper's default parameters, and the caller's callback gets the raw reply.
 * PushSetApi sends notification settings by GET. On success it stores the resulting permission in
 * HPreferences under BOOLEAN_NOTIFICATION_PERMISSION, then forwards the raw reply. When no
 * explicit on/off value is given, that permission is taken from the last boolean item in the
 * server's group list.
 */
package my.lorlelin.app.api;

import android.content.Context;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.DeviceDetails;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.push.domain.DataType;
import skt.tmall.mobile.push.domain.PushGroupData;
import skt.tmall.mobile.push.domain.PushItemData;
import skt.tmall.mobile.push.domain.PushSettingRootData;

public final class PushModule {
	
	public static class PushKeyApi {
		public static final String TAG = PushKeyApi.class.getSimpleName();
		
		//------------------------------------------------------------------------------------//
		//----------  API caller helper (start request)
		//------------------------------------------------------------------------------------//
		public static void request(final Context context,
								   final String mode,
								   final String pushKey,
								   final VolleyNetUtilSingleton.StringRequestCallback apiListenner) {
			CrashlyticsTraceHelper.d(TAG, "in request()");
			String url = ApiHelper.getApiUrl("key");
			// request
			Map<String, String> paramap = new HashMap<String, String>();
			paramap.put("mode", mode);
			// If device details cannot be serialised or encoded, only the extras parameter is left
			// out and the request still goes out.
			paramap = addDeviceExtraParam(context, paramap);
			
			// A null, empty or whitespace-only key is not sent, so the request can go out without
			// any pushKey parameter.
			if (pushKey != null && pushKey.trim().length() > 0) {
				paramap.put("pushKey", pushKey);
			}
			paramap = ApiHelper.getDefaultParameter(paramap, context);
			url = ApiHelper.buildUrl(url, paramap);
			LogHelper.d(TAG, "sendGCMTokenToServer url = " + url);
			// The request uses POST, but every value travels in the URL query built above.
			VolleyNetUtilSingleton.postString(url, apiListenner);
		}

		private static Map<String, String> addDeviceExtraParam(Context context, Map<String, String> paramap) {
			String encodejson = null;
			try {
				final String json = (new Gson()).toJson(DeviceDetails.getInstance(context));
				// The JSON is URL-encoded here, so the map holds the already encoded text as the
				// extras value.
				encodejson = URLEncoder.encode(json, "UTF-8");
			}
			catch (Exception e) {
				CrashlyticsTraceHelper.logException(e);
			}
			if (encodejson != null)
				paramap.put("extras", encodejson);
			return paramap;
		}
	}
	
	public static class PushSetApi {
		public static final String TAG = PushSetApi.class.getSimpleName();

		public static void request(final Context context,
								   final Boolean showNotification,
								   final String mode,
								   final PushSettingRootData groups,
								   final boolean savepushkey,
								   final VolleyNetUtilSingleton.StringRequestCallback apiListenner) {
			final String url_key = "set";
			String url = Defines.getURL(url_key);
			// request
			Map<String, String> paramap = new HashMap<String, String>();
			// A null showNotification leaves both isAgree and changeAllOption out, and the
			// permission is later read back from the reply instead. For example, true sends
			// isAgree=Y and changeAllOption=Y.
			if (showNotification != null) {
				final String YN = showNotification ? "Y" : "N";
				paramap.put("isAgree", YN);
				paramap.put("changeAllOption", YN);
			}
			paramap.put("mode", mode);
			paramap = ApiHelper.getDefaultParameter(paramap, context);
			if (savepushkey == true) {
				// The token is read only when savepushkey is true. The "" default plus the blank
				// check means no pushKey goes out when none is stored.
				final String pushkey = HPreferences.getString("STRING_GCM_TOKEN_PUSH_KEY_VALUE", "");
				if (pushkey != null && pushkey.trim().length() > 0) {
					paramap.put("pushKey", pushkey);
				}
			}
			if (groups != null) {
				try {
					String json;
					// The groups tree is sent as one JSON string. On JSONException the groups
					// parameter is skipped, but the request is still sent.
					json = groups.toJSONObject().toString();
					paramap.put("groups", json);
				}
				catch (JSONException e) {
					CrashlyticsTraceHelper.logException(e);
				}
			}
			url = ApiHelper.buildUrl(url, paramap);
			LogHelper.d(TAG, "pushSetApi url: " + url);
			VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {
				@Override
				public void onReceived(String url, boolean isSuccessful, String response, String sRetMsg) {
					// The preference changes only on a successful request. A failure leaves the
					// stored value as it was, yet still reaches the caller's callback.
					if (isSuccessful) {
						if (showNotification != null) {
							HPreferences.setBoolean("BOOLEAN_NOTIFICATION_PERMISSION", showNotification);
						} else {
							Boolean isAllowAlert = null;
							PushSettingRootData root = null;
							try {
								// A body that is not a JSON object leaves root null, so nothing is
								// stored.
								root = new PushSettingRootData(new JSONObject(response));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (root != null && root.groups != null) {
								Iterator<PushGroupData> iterGroup = root.groups.iterator();
								while (iterGroup.hasNext()) {
									PushGroupData group = iterGroup.next();
									if (group.items != null) {
										Iterator<PushItemData> iterItem = group.items.iterator();
										while (iterItem.hasNext()) {
											PushItemData item = iterItem.next();
											if (item != null) {
												// Every boolean-typed item overwrites isAllowAlert,
												// so the last one across all groups wins. For
												// example, items bool true, a string, then bool
												// false give false. The cast expects item.value to
												// be a Boolean for bool items.
												if (DataType.bool.equals(item.dataType)) {
													isAllowAlert = ((Boolean) item.value).booleanValue();
												}
											}
										}
									}
								}
							}
							// A reply with no boolean item leaves the stored permission untouched.
							if (isAllowAlert != null) {
								HPreferences.setBoolean("BOOLEAN_NOTIFICATION_PERMISSION", isAllowAlert);
							}
						}
					}
					// The caller always gets the raw reply, whether or not a preference was
					// written.
					apiListenner.onReceived(url, isSuccessful, response, sRetMsg);
				}
			});
		}
	}
}

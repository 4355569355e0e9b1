/*
 * Receives GCM messages, ignores uninstall-tracking probes, and passes each valid push to
 * HPushNotification.handleMessage. The push content comes from the bundle itself when it carries
 * both a non-blank detailUrl and a non-blank pushMsgNo. Otherwise it is fetched by a POST to the
 * "noticeInfo" URL, with msgId and msgType in the query. Every path records a numeric code in
 * mLastError: 101 for a null bundle, 102 for a missing msgID or msgType, 103 for a failed server
 * fetch, 104 for an empty pushMsgNo, 105 for uninstall tracking, or HPushNotification's own code
 * after the hand-off. Failures are also logged to Crashlytics and most are sent to Google
 * Analytics.
 */
package my.lorlelin.app.gcm;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmListenerService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import org.json.JSONObject;

import skt.tmall.mobile.push.domain.PushContentsData;
import skt.tmall.mobile.util.URLUtil;

/***
 * This class receives GCM push messages from GCM server and processes them
 * 
 */

public class HGCMListenerService extends GcmListenerService {
    private static final String TAG = HGCMListenerService.class.getSimpleName();

    /**
     * Reset at the start of each message, so only the latest message's code remains.
     */
    private int mLastError = 0;

    @Override
    public final void onMessageReceived(String from, Bundle data) {
        mLastError = 0;

         
        // Either key marks the message as a tracking ping, which gets no notification.
        boolean bIsUninstallTracking = (data != null && (data.containsKey("af-uinstall-tracking") || data.containsKey("trackUninstall"))) ? true : false;
        if(bIsUninstallTracking == true)
        {
            mLastError = 105;
        }
        else
        {
        if (data == null) {
            try {
                CrashlyticsTraceHelper.e(TAG, "From: %s\nbundle data is null! cannot proceed push notification", from);
                Crashlytics.logException(new RuntimeException("PushNotification received failed"));

                // Wrapped in try so that a failure in logging or analytics cannot escape the
                // callback.
                GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", "Empty Bundle");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            mLastError = 101;
        } else {
            CrashlyticsTraceHelper.d(TAG, "onMessageReceived(from:%s, Bundle:%s)", from, data.toString());
            String msgID = data.getString("msgID");
            String msgType = data.getString("msgType");
            String msg = data.getString("msg");
            // badge is read as a string here and passed through unchanged to handleMessage.
            String badge = data.getString("badge");
            String pushMsgNo = data.getString("pushMsgNo");
            if ( msgID != null && msgType != null ) {
                String detailUrl = data.getString("detailUrl");
                PushContentsData pushContentsData;

                //if the detailUrl or pushMsgNo in the push message is null or empty, then contact server for the payload
                if (detailUrl != null && detailUrl.trim().length() != 0 && pushMsgNo!=null && pushMsgNo.trim().length() != 0) {
                    // Only this path reads the display fields from the bundle. A missing
                    // "isSilent" reads as false.
                    pushContentsData = new PushContentsData();
                    pushContentsData.detailUrl = data.getString("detailUrl");
                    pushContentsData.bannerUrl = data.getString("bannerUrl");
                    pushContentsData.thumbnailUrl = data.getString("thumbnailUrl");
                    pushContentsData.notiTitle = data.getString("notiTitle");
                    // String.valueOf accepts either a Boolean or a String stored under "isSilent";
                    // only the text "true", in any letter case, gives true.
                    pushContentsData.isSilent = Boolean.parseBoolean(String.valueOf(data.get("isSilent")));
                    pushContentsData.pushMsgNo = data.getString("pushMsgNo");
                    // The bundle's "msg" becomes notiMessage on this path, while the server path
                    // fills notiMessage from its own "notiMessage" field.
                    pushContentsData.notiMessage = data.getString("msg");
                    pushContentsData.fromTime = data.getString("fromTime");
                    pushContentsData.toTime = data.getString("toTime");
                } else {
                    //add msgId and msgType parameters to the notice info request
                    String url = Defines.getURL("noticeInfo");
                    try {
                        // Values are URL-encoded as form data; for example, a msgType of "a b" is
                        // sent as "a+b".
                        url = url + "?" + URLEncoder.encode("msgId", "UTF-8") + "=" + URLEncoder.encode(msgID, "UTF-8");
                        url = url + "&" + URLEncoder.encode("msgType", "UTF-8") + "=" + URLEncoder.encode(msgType, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                    // URLUtil extends the encoded query with its own parameters before the request
                    // is sent.
                    url = URLUtil.addHybridParameters(this.getApplicationContext(), url);
                    CrashlyticsTraceHelper.d(TAG, "download push content from server: url:%s", url);

                    pushContentsData = getPushContent(url);
                    // A null result covers network, HTTP and JSON errors inside getPushContent. A
                    // missing pushMsgNo in the reply comes back as "" rather than null, because
                    // getPushContent uses optString, so that case is caught by the isEmpty check
                    // below instead.
                    if (pushContentsData == null || pushContentsData.pushMsgNo==null) {
                        CrashlyticsTraceHelper.e(TAG, "Failed to get pushContent from server. from:%s, bundle:%s", from, data);
                        Crashlytics.logException(new RuntimeException("PushNotification received failed"));

                        GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", null);
                        mLastError = 103;
                        return;
                    }
                }

                pushMsgNo = pushContentsData.pushMsgNo;
                // On the bundle path this cannot trigger, since that path already required a
                // non-blank pushMsgNo. It catches a server reply whose pushMsgNo is empty or
                // absent.
                if (pushMsgNo == null || pushMsgNo.isEmpty()) {
                    CrashlyticsTraceHelper.e(TAG, "pushMsgNo is NULL. from:%s, bundle:%s", from, data);
                    Crashlytics.logException(new RuntimeException("PushNotification received failed"));
                    GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", null);
                    mLastError = 104;
                } else {
                    HPushNotification pushNotification = new HPushNotification();
                    pushNotification.handleMessage(this, msgID, msgType, msg, badge, pushContentsData, pushMsgNo);
                    // Copies the handler's result code, so this service reports the outcome of the
                    // hand-off.
                    mLastError = pushNotification.mLastError;
                }
            } else {
                CrashlyticsTraceHelper.e(TAG, "msgID or/and msgType is NULL, can NOT process to call API. from:%s, bundle:%s", from, data);
                Crashlytics.logException(new RuntimeException("PushNotification received failed"));
                GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", pushMsgNo);
                mLastError = 102;
            }
        }
        }
    }



	
	/**
	 * Sends a POST with a 4-second connect timeout and a 4-second read timeout, reads the whole
	 * body into memory, and maps its JSON keys onto a new PushContentsData. Returns null on any
	 * exception, including an error status that makes getInputStream throw, and on malformed JSON.
	 */
	private static PushContentsData getPushContent(String url){
		
		CrashlyticsTraceHelper.d(TAG, "getPushContent(url) url:%s",url);
		
		InputStream in = null;
		PushContentsData result = null;
		
		try{
			HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
			urlConnection.setReadTimeout(4000);
			urlConnection.setConnectTimeout(4000);
			urlConnection.setRequestMethod("POST");
			urlConnection.connect();
			in = urlConnection.getInputStream();
			
			if(in != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            byte[] buffer = new byte[1024];
	            int len;
	            while((len = in.read(buffer)) != -1) {
	                baos.write(buffer, 0, len);
	            }
	            
	            CrashlyticsTraceHelper.d(TAG, String.format("pushData from Server:%s", baos.toString()));
				
	            PushContentsData temp = new PushContentsData();
	            
	            // baos.toString() decodes the bytes with the platform's default charset.
	            JSONObject json = new JSONObject(baos.toString());
				temp.errCode = json.optString("errCode");
				temp.errMsg = json.optString("errMsg");
				temp.fromTime = json.optString("fromTime");
				temp.toTime = json.optString("toTime");
				temp.popupType = json.optString("popupType");
				temp.title = json.optString("title");
				temp.message = json.optString("message");
				temp.notiTitle = json.optString("notiTitle");
				temp.notiMessage = json.optString("notiMessage");
				temp.thumbnailUrl = json.optString("thumbnailUrl");
				temp.bannerUrl = json.optString("bannerUrl");
				temp.detailUrl = json.optString("detailUrl");
				temp.imgTypCd= json.optString("imgTypCd");
				// optBoolean gives false for a missing key, just as optString gives "" for each
				// missing text key.
				temp.isSilent = json.optBoolean("isSilent");
				temp.pushPopupBtnLabel = json.optString("pushPopupBtnLabel");
				temp.bannerImgTyp = json.optString("bannerImgTyp");
				temp.popupViewType = json.optString("popupViewType");
				temp.popupDuration = json.optString("popupDuration");
				temp.pushMsgNo = json.optString("pushMsgNo");
				
				result = temp;
				CrashlyticsTraceHelper.d(TAG, "result.getPushMsgNo()="+result.pushMsgNo);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		} finally{
			// Only the input stream is closed, and it is closed even when reading or parsing
			// throws.
			if(in != null){
				try{
					in.close();
				}catch(IOException e){
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			}
		}
		
		return result;
	}
}

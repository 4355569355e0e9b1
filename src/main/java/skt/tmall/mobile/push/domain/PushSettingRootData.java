/*
 * Parses the push-settings response root: device, app and member details, login URLs and a list of
 * groups, each handed to PushGroupData.setData. toJSONObject writes the same keys back and nests
 * each group's own JSON. Because optString turns missing keys into empty strings, a parsed
 * instance writes every string key. Only memberInfo and groups can be absent, and memberInfo is
 * written back as a string rather than a nested object.
 */
package skt.tmall.mobile.push.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushSettingRootData
 * response 데이터 parser class.
 *
 */

public final class PushSettingRootData {

        private String osName;
        private String errCode;
        private String errMsg;
        private String mode;
        private String deviceId;
        private String pushKey;
        private String appId;
        private String appVersion;
        private String osVersion;
        private JSONObject memberInfo;
        private String loginUrl;
        private String logoutUrl;
        private boolean isAutoLogin;
        public List<PushGroupData> groups;

        public PushSettingRootData(){

        }

        /**
         * jsonData must not be null; it is dereferenced without a check.
         */
        public PushSettingRootData(JSONObject jsonData){

                this();

                this.errCode = jsonData.optString("errCode");
                this.errMsg = jsonData.optString("errMsg");
                this.mode = jsonData.optString("mode");
                this.deviceId = jsonData.optString("deviceId");
                this.pushKey = jsonData.optString("pushKey");
                this.appId = jsonData.optString("appId");
                this.appVersion = jsonData.optString("appVersion");
                this.osName = jsonData.optString("osName");
                this.osVersion = jsonData.optString("osVersion");
                // memberInfo stays null when the key is missing or its value is not an object.
                this.memberInfo = jsonData.optJSONObject("memberInfo");
                this.loginUrl = jsonData.optString("loginUrl");
                this.logoutUrl = jsonData.optString("logoutUrl");
                // Reads true or the string true as true; anything else, or a missing key, gives
                // false.
                this.isAutoLogin = jsonData.optBoolean("isAutoLogin");
                final JSONArray jsonArray = jsonData.optJSONArray("groups");
                if(jsonArray != null) {
                        this.groups = new ArrayList<>();

                        // A non-object element still adds a group. Its setData returns early and
                        // leaves every field null, so that group serialises as an empty object.
                        for (int i = 0; i < jsonArray.length(); i++) {

                                PushGroupData pushSettingGroupData = new PushGroupData();

                                pushSettingGroupData.setData(jsonArray.optJSONObject(i));

                                this.groups.add(pushSettingGroupData);
                        }
                }
        }

        public final JSONObject toJSONObject() throws JSONException{
                JSONObject jo = new JSONObject();
                if( errCode!=null ){
                    jo.put("errCode", errCode);
                }
                if( errMsg!=null ){
                    jo.put("errMsg", errMsg);
                }
                if( mode!=null ){
                    jo.put("mode", mode);
                }
                if( deviceId!=null ){
                    jo.put("deviceId", deviceId);
                }
                if( pushKey!=null ){
                    jo.put("pushKey", pushKey);
                }
                if( appId!=null ){
                    jo.put("appId", appId);
                }
                if( appVersion!=null ){
                    jo.put("appVersion", appVersion);
                }
                if( osName!=null ){
                    jo.put("osName", osName);
                }
                if( osVersion!=null ){
                    jo.put("osVersion", osVersion);
                }
                if( memberInfo!=null ){
                    // Stored as the object's JSON text, so the output holds an escaped string; for
                    // example, an object {"a":1} is written as the string "{\"a\":1}", not as a
                    // nested object.
                    jo.put("memberInfo", memberInfo.toString());
                }
                if( loginUrl!=null ){
                    jo.put("loginUrl", loginUrl);
                }
                if( logoutUrl!=null ){
                    jo.put("logoutUrl", logoutUrl);
                }
                // Always written, false by default.
                jo.put("isAutoLogin", isAutoLogin);

                if( groups!=null ) {
                        // An empty group list is omitted, just like an absent one.
                        if(groups.size()>0) {
                                Iterator<PushGroupData> iterGroupData = groups.iterator();
                                JSONArray jarr = new JSONArray();
                                while(iterGroupData.hasNext()) {
                                        PushGroupData groupData = iterGroupData.next();
                                        jarr.put(groupData.toJSONObject());
                                }
                                jo.put("groups", jarr);
                        }
                }
                return jo;
        }
        
}

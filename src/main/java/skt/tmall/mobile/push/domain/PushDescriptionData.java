/*
 * Holds four description texts of a push setting item, read from JSON and written back under the
 * same keys.
 */
package skt.tmall.mobile.push.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushDescriptionData
 * response 데이터 parser class.
 */

public final class PushDescriptionData {

    //expanded desc item string
    private String expandedDesc;

    //collapsed desc item string
    private String originDesc;

    private String logoffDesc;

    private String autoLoginDesc;

    public PushDescriptionData() {
    }

    public PushDescriptionData(JSONObject jsonObject) {

        this();

        // optString returns an empty string for a missing key, so after this constructor all four
        // fields are non-null and each appears in toJSONObject. Only the no-argument or null-input
        // path leaves them null, and then they are omitted.
        if(jsonObject != null){
            this.originDesc = jsonObject.optString("originDesc");
            this.expandedDesc = jsonObject.optString("expandedDesc");
            this.logoffDesc = jsonObject.optString("logoffDesc");
            this.autoLoginDesc = jsonObject.optString("autoLoginDesc");
        }

    }
    @Override
    public final String toString() {
        String result = null;
        try {
            result = this.toJSONObject().toString();
        } catch (JSONException e) {
            // If building the JSON fails, the default Object string form is returned instead.
            result = super.toString();
        }
        return result;
    }
    public final JSONObject toJSONObject() throws JSONException{

        JSONObject jo = new JSONObject();
        if( originDesc!=null ) {
            jo.put("originDesc", originDesc);
        }

        if( expandedDesc!=null ){
            jo.put("expandedDesc", expandedDesc);
        }

        if( logoffDesc!=null ){
            jo.put("logoffDesc", logoffDesc);
        }

        if( autoLoginDesc!=null ){
            jo.put("autoLoginDesc", autoLoginDesc);
        }
        return jo;
    }

}

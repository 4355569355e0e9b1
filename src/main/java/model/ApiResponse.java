package model;

import com.alibaba.fastjson.JSONObject;

/**
 * A backend reply as the JSON converter reads it: {"data": {...}}. For secured calls "data" holds
 * the encrypted envelope ({"y","z"}); ResponseHandler puts the decrypted object back with setValue.
 */
public class ApiResponse {
    private JSONObject data;

    public JSONObject getData() {
        return this.data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setValue(JSONObject value) {
        this.data = value;
    }
}

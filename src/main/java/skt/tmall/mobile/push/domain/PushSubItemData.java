/*
 * Holds one sub-item of a push setting item. The constructor parses it from JSON the same way
 * PushItemData.setData parses an item, without needLogin or sub-items. PushItemData.toJSONObject
 * reads its package-visible fields directly.
 */
package skt.tmall.mobile.push.domain;

import org.json.JSONObject;

/**
 * PushSubItemData
 * response 데이터 parser class.
 *
 */

public final class PushSubItemData {

    // SubItems ID
    String itemId;
    // SubItems string
    String title;
    // SubItems 에 대한 설명
    PushDescriptionData desc;
    //value 의 해석 방식을 정하는 데이터 타입
    DataType dataType;
    //name string
    String name;
    //dataType 에 따라 boolean, JSONArray 또는 String
    Object value;

    public PushSubItemData() {
    }

    public PushSubItemData(JSONObject jsonObject) {

        this();

        // A null input leaves every field null.
        if (jsonObject == null)
            return;

        itemId = jsonObject.optString("itemId");
        title = jsonObject.optString("title");

        JSONObject joDesc = jsonObject.optJSONObject("desc");

        desc = new PushDescriptionData(joDesc);

        String strDataType = jsonObject.optString("dataType");
        // The null check always passes because optString returns an empty string, so a missing or
        // unknown dataType ends up as bool through the caught exception.
        if (strDataType != null) {
            try {
                dataType = DataType.valueOf(strDataType);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                dataType = DataType.bool;
            }
        }

        name = jsonObject.optString("name");

        // For bool, a missing value reads as false; timeRange may leave value null; the other
        // types store a string, empty when missing.
        if (DataType.bool.equals(dataType))
            value = jsonObject.optBoolean("value");
        else if (DataType.timeRange.equals(dataType)) {
            value = jsonObject.optJSONArray("value");
        } else if (DataType.list.equals(dataType)) {
            value = jsonObject.optString("value");
        } else if (DataType.url.equals(dataType)) {
            value = jsonObject.optString("value");
        } else {
            value = jsonObject.optString("value");
        }
    }
}

/*
 * Models one push setting item: its texts, description, typed value, login requirement and
 * optional sub-items. setData reads a JSON object and chooses how to read value from dataType.
 * toJSONObject writes the fields back and serialises each PushSubItemData inline from that class's
 * package-visible fields. The value parsing matches the PushSubItemData constructor.
 */
package skt.tmall.mobile.push.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushItemData
 * response 데이터 parser class.
 *
 */
public final class PushItemData {

    //value 의 해석 방식을 정하는 데이터 타입
    public DataType dataType;

    //name string
    private String name;

    private String itemId;

    private String title;

    private PushDescriptionData desc;

    //dataType 에 따라 boolean, JSONArray 또는 String
    public Object value;

    public boolean needLogin;

    //하위 항목 목록
    private List<PushSubItemData> subItems;

    public final JSONObject toJSONObject() throws JSONException{

        JSONObject jo = new JSONObject();
        if( itemId!=null ) {
            jo.put("itemId", itemId);
        }
        if( title!=null ){
            jo.put("title", title);
        }
        if( desc!=null ){
            jo.put("desc", desc.toJSONObject());
        }
        if( dataType!=null ){
            jo.put("dataType", dataType.toString());
        }
        if( name!=null ){
            jo.put("name", name);
        }
        if( value!=null ){
            jo.put("value", value);
        }
        // needLogin is always written, false when it was never set.
        jo.put("needLogin", needLogin);
        if(subItems!=null) {
            int size = subItems.size();
            if(size>0) {
                // Sub-items are written without needLogin or subItems, since PushSubItemData holds
                // neither.
                JSONArray jarr = new JSONArray();
                for(int i = 0; i < size; i++) {
                    PushSubItemData obj = subItems.get(i);
                    JSONObject joSubItem = new JSONObject();
                    if( obj.itemId!=null ) {
                        joSubItem.put("itemId", obj.itemId);
                    }
                    if( obj.title!=null ){
                        joSubItem.put("title", obj.title);
                    }
                    if( obj.desc!=null ){
                        joSubItem.put("desc", obj.desc.toJSONObject());
                    }
                    if( obj.dataType!=null ){
                        joSubItem.put("dataType", obj.dataType.toString());
                    }
                    if( obj.name!=null ){
                        joSubItem.put("name", obj.name);
                    }
                    if( obj.value!=null ){
                        joSubItem.put("value", obj.value);
                    }
                    jarr.put(i, joSubItem);
                }
                jo.put("subItems", jarr);
            }
        }
        return jo;
    }

    /**
     * JSON 데이터로 항목 값을 설정한다.
     */
    public final void setData(JSONObject jsonObject) {

        if (jsonObject == null)
            return;

        itemId = jsonObject.optString("itemId");
        title = jsonObject.optString("title");

        JSONObject joDesc = jsonObject.optJSONObject("desc");

        // desc is created even when the desc object is missing; PushDescriptionData then keeps
        // null fields and serialises as an empty object.
        desc = new PushDescriptionData(joDesc);

        String strDataType = jsonObject.optString("dataType");
        // optString returns an empty string rather than null for a missing key, so this check
        // always passes and valueOf("") throws. A missing or unknown dataType therefore falls back
        // to bool.
        if (strDataType != null) {
            try {
                dataType = DataType.valueOf(strDataType);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                dataType = DataType.bool;
            }
        }

        name = jsonObject.optString("name");

        // For bool, true or the string true gives true, and anything else, including a missing
        // value, gives false. timeRange takes a JSON array, or null if there is none. list, url
        // and any other type keep the value as a string, empty when missing.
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

        needLogin = jsonObject.optBoolean("needLogin");

        final JSONArray jarr = jsonObject.optJSONArray("subItems");
        // Without a subItems array the list is left as it was; elements that are not objects are
        // skipped.
        if (jarr != null) {
            subItems = new ArrayList<>();

            for (int i = 0; i < jarr.length(); i++) {
                final JSONObject jsonObjectSub = jarr.optJSONObject(i);
                if(jsonObjectSub != null) {
                    subItems.add(new PushSubItemData(jsonObjectSub));
                }
            }
        }
    }

}

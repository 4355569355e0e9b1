/*
 * Parses and re-serialises one group of push setting items. setData fills the group's texts and
 * builds one PushItemData per element of the items array. toJSONObject writes everything back
 * under the same keys, delegating each item to its own toJSONObject.
 */
package skt.tmall.mobile.push.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushGroupData
 * response 데이터 parser class.
 *
 */

public final class PushGroupData {

        private String groupId;
        private String title;
        private String header;
        private String footer;
        public List<PushItemData> items;

        public final JSONObject toJSONObject() throws JSONException{

                JSONObject jo = new JSONObject();
                if( groupId!=null ) {
                        jo.put("groupId", groupId);
                }
                if( title!=null ){
                        jo.put("title", title);
                }
                if( header!=null ){
                        jo.put("header", header);
                }
                if( footer!=null ){
                        jo.put("footer", footer);
                }
                if(items!=null) {
                        int size = items.size();
                        // An empty list is omitted, so a round trip turns an empty items array
                        // into no items key at all.
                        if(size>0) {
                                JSONArray jarr = new JSONArray();
                                for(int i = 0; i < size; i++) {
                                        jarr.put(i, items.get(i).toJSONObject());
                                }
                                jo.put("items", jarr);
                        }
                }

                return jo;
        }

        public final void setData(JSONObject jo){

                if (jo == null)
                        return;

                // Missing keys become empty strings rather than null, so toJSONObject writes them
                // back.
                groupId = jo.optString("groupId");
                title = jo.optString("title");
                header = jo.optString("header");
                footer = jo.optString("footer");

                JSONArray jarrItems = jo.optJSONArray("items");
                // Without an items array, the earlier list (or null) is kept. A non-object element
                // gives null from optJSONObject, and PushItemData.setData then returns early, so a
                // blank item is still added at that position.
                if (jarrItems!=null){
                        items = new ArrayList<>();
                        for(int i=0; i<jarrItems.length(); i++) {
                                PushItemData itemData = new PushItemData();
                                itemData.setData(jarrItems.optJSONObject(i));
                                items.add(itemData);
                        }
                }

        }
}

/*
 * Holds one chosen row's index, count, title and price parsed from JSON. Index and count are
 * exposed through ISelectedOptionData, so it can be handled alongside SelectedOptionData. A null
 * object leaves the numbers 0 and the strings null.
 */
package my.lorlelin.app.product.data;

import org.json.JSONObject;

public final class SelectedAddPrdOptionData implements ISelectedOptionData {
    private int idx;
    @Override
    public final int getIdx() {
        return idx;
    }
    public int cnt;
    @Override
    public final int getCnt() {
        return cnt;
    }
    public String title;
    public String price;

    public SelectedAddPrdOptionData(JSONObject jo) {
        if (jo != null) {
            this.idx = jo.optInt("idx");
            this.cnt = jo.optInt("cnt");
            this.title = jo.optString("title");
            this.price = jo.optString("price");
        }
    }
}

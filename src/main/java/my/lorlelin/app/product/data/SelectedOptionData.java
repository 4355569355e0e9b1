/*
 * Holds one chosen row's index, count, title and price parsed from JSON. ISelectedOptionData
 * exposes index and count so these rows share handling with SelectedAddPrdOptionData. A missing
 * key gives 0 or an empty string.
 */
package my.lorlelin.app.product.data;

import org.json.JSONObject;

public final class SelectedOptionData implements ISelectedOptionData {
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

    public SelectedOptionData(JSONObject jo) {
        if (jo != null) {
            this.idx = jo.optInt("idx");
            this.cnt = jo.optInt("cnt");
            this.title = jo.optString("title");
            this.price = jo.optString("price");
        }
    }
}

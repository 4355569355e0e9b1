/*
 * Parses one group of choices from a JSON object: its index, label, value, display type, selected
 * text and selected value, plus an ordered list of OptionData entries. Missing keys fall back to
 * org.json defaults, 0 for numbers and an empty string for text. A null object leaves every field
 * unset and the list empty.
 */
package my.lorlelin.app.product.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OptionGroupData {
    public int idx;
    public String label;
    public String value;
    public String dispType;
    public String selectedText;

    private String  selectedValue;
    public List<OptionData> option = new ArrayList<>();

    public OptionGroupData() {}
    public OptionGroupData(JSONObject jo) {
        this();
        if (jo != null) {
            this.idx = jo.optInt("idx");
            this.label = jo.optString("label");
            this.value = jo.optString("value");
            this.dispType = jo.optString("dispType");
            this.selectedText = jo.optString("selectedText");
            this.selectedValue = jo.optString("selectedValue");
            JSONArray jarrOptions = jo.optJSONArray("option");
            if (jarrOptions != null) {
                for (int j = 0; j < jarrOptions.length(); j++) {
                    // A non-object element yields null here and still becomes an OptionData with
                    // unset fields, so the list keeps the array's length and order.
                    JSONObject joOption = jarrOptions.optJSONObject(j);
                    option.add(new OptionData(joOption));
                }
            }
        }
    }
}

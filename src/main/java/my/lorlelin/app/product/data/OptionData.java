/*
 * Holds one choice's text, value and selected flag read from a JSON object; a null object leaves
 * both strings null and the flag false.
 */
package my.lorlelin.app.product.data;

import org.json.JSONObject;

public final class OptionData {
    public String text;
    public String value;


    private boolean selected;

    public OptionData() {}
    public OptionData(JSONObject jo) {
        this();
        if (jo != null) {
            this.text = jo.optString("text");
            this.value = jo.optString("value");
            this.selected = jo.optBoolean("selected");
        }
    }
}

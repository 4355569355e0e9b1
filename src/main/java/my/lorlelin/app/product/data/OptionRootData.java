/*
 * Turns a JSON response string into a product option model. The string constructor decodes HTML
 * entities, parses the result into a JSONObject and hands it to setData, which fills the scalar
 * fields and six lists. Four lists hold OptionGroupData groups, and two hold chosen rows as
 * SelectedOptionData and SelectedAddPrdOptionData. setData is private and is called only from that
 * constructor, so each model is filled once. The no-argument constructor leaves every list empty
 * and every field at its Java default.
 */
package my.lorlelin.app.product.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionRootData {
    public int code;
    private String eMsg;
    private int maxCnt;
    public String prdName;
    private String optionName;
    private String addPrdName;
    public String optionCnt;
    public String totalPrice;
    public String totalCnt;
    public String dispCartYN;

    public List<OptionGroupData> deliveryTypeOptions = new ArrayList<>();
    public List<OptionGroupData> deliveryChargeOptions = new ArrayList<>();
    public List<OptionGroupData> options = new ArrayList<>();
    public List<OptionGroupData> addPrdOptions = new ArrayList<>();
    public List<SelectedOptionData> selectedOptions = new ArrayList<>();
    public List<SelectedAddPrdOptionData> selectedAddPrdOptions = new ArrayList<>();

    public OptionRootData() {}
    /**
     * Throws JSONException when the decoded text is not a JSON object. A null string fails
     * earlier, at the first replaceAll, with a NullPointerException.
     */
    public OptionRootData(String jsonString) throws JSONException {
        this();
        // HTML entities are decoded before parsing. &quot; becomes a backslash-escaped quote so it
        // stays legal inside JSON strings. &nbsp; is dropped rather than turned into a space.
        // &amp; goes last so "&amp;lt;" decodes once to "&lt;", not all the way to "<".
        jsonString = jsonString.replaceAll("&gt;", ">")
                .replaceAll("&lt;", "<")
                .replaceAll("&frasl;", "/")
                .replaceAll("&quot;", "\\\\\"")
                .replaceAll("&nbsp;", "")
                .replaceAll("&amp;", "&");
        setData(new JSONObject(jsonString));
    }

    /**
     * Numbers are read with optInt, so a missing or non-numeric value becomes 0 unless a default
     * is given. maxCnt is the exception and falls back to 100.
     */
    private void setData(JSONObject jo) {
        this.code = jo.optInt("code");
        this.eMsg = jo.optString("eMsg");
        this.maxCnt = jo.optInt("maxCnt", 100);
        this.prdName = jo.optString("prdName");
        this.optionName = jo.optString("optionName");
        this.addPrdName = jo.optString("addPrdName");
        // The option count, total price and total count stay strings and default to "0" when
        // absent. dispCartYN defaults to "Y". The other text fields default to an empty string.
        this.optionCnt = jo.optString("optionCnt", "0");
        this.totalPrice = jo.optString("totalPrice", "0");
        this.totalCnt = jo.optString("totalCnt", "0");
        this.dispCartYN = jo.optString("dispCartYN", "Y");

        // All six arrays are read the same way. A missing key or a non-array value leaves the list
        // empty. Each element becomes one entry, and a non-object element is parsed from null into
        // an entry with default fields, so list sizes match array lengths.
        JSONArray jarrDeliveryType = jo.optJSONArray("deliveryTypeOptions");
        if (jarrDeliveryType != null) {
            for (int i = 0; i < jarrDeliveryType.length(); i++) {
                JSONObject joDelivery = jarrDeliveryType.optJSONObject(i);
                deliveryTypeOptions.add(new OptionGroupData(joDelivery));
            }
        }

        JSONArray jarrDeliveryCharge = jo.optJSONArray("deliveryChargeOptions");
        if (jarrDeliveryCharge != null) {
            for (int i = 0; i < jarrDeliveryCharge.length(); i++) {
                JSONObject joDelivery = jarrDeliveryCharge.optJSONObject(i);
                deliveryChargeOptions.add(new OptionGroupData(joDelivery));
            }
        }

        JSONArray jarrOptions = jo.optJSONArray("options");
        if (jarrOptions != null) {
            for (int i = 0; i < jarrOptions.length(); i++) {
                JSONObject joOption = jarrOptions.optJSONObject(i);
                options.add(new OptionGroupData(joOption));
            }
        }

        JSONArray jarrAddPrdOptions = jo.optJSONArray("addPrdOptions");
        if (jarrAddPrdOptions != null) {
            for (int i = 0; i < jarrAddPrdOptions.length(); i++) {
                JSONObject joAddPrdOption = jarrAddPrdOptions.optJSONObject(i);
                addPrdOptions.add(new OptionGroupData(joAddPrdOption));
            }
        }

        // The chosen-row lists use the row classes instead of OptionGroupData. Both row classes
        // expose index and count through ISelectedOptionData.
        JSONArray jarrSelectedOptions = jo.optJSONArray("selectedOptions");
        if (jarrSelectedOptions != null) {
            for (int i = 0; i < jarrSelectedOptions.length(); i++) {
                JSONObject joSelectedOption = jarrSelectedOptions.optJSONObject(i);
                selectedOptions.add(new SelectedOptionData(joSelectedOption));
            }
        }

        JSONArray jarrSelectedAddPrdOptions = jo.optJSONArray("selectedAddPrdOptions");
        if (jarrSelectedAddPrdOptions != null) {
            for (int i = 0; i < jarrSelectedAddPrdOptions.length(); i++) {
                JSONObject joSelectedAddPrdOption = jarrSelectedAddPrdOptions.optJSONObject(i);
                selectedAddPrdOptions.add(new SelectedAddPrdOptionData(joSelectedAddPrdOption));
            }
        }
    }

}

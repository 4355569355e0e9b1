/*
 * Base of the component tree, holding each component's name and visibility, plus the static
 * factory that turns one JSON key into components. parseComponents accepts either an array or a
 * single object under the selector key and builds each one through createComponent. It returns
 * them in an insertion-ordered map keyed by name. The selector is used both as the JSON key and as
 * the component type.
 */
package skt.tmall.mobile.hybrid.components;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.impl.HBButton;
import skt.tmall.mobile.hybrid.components.impl.HBView;

/**
 * 기본구조 콤포넌트
 */

public abstract class HBLayout {
    /**
     * Lists the supported selectors with their class names; createComponent compares the selector
     * strings directly and does not read this map.
     */
    public static Map<String, String> supportedComponents = new HashMap<>();

    static {
        supportedComponents.put("view", HBView.class.getName());
        supportedComponents.put("button", HBButton.class.getName());
    }

    private int tag = 0;
    public boolean visibility = true;

    private String name = "";

    public void setData(Activity activity, JSONObject data) {
        // Exact, case-sensitive matches of invisible, hidden, false or n hide the component; any
        // other value, such as "FALSE" or an empty string, makes it visible. A missing key leaves
        // the previous value.
        if (data.has("visibility")) {
            String visibility = data.optString("visibility");

            if ("invisible".equals(visibility) || "hidden".equals(visibility) || "false".equals(visibility) || "n".equals(visibility)) {
                this.visibility = false;
            } else {
                this.visibility = true;
            }
        }

        if (data.has("name"))
            this.name = data.optString("name");
    }

    public static LinkedHashMap<String, HBComponent> parseComponents(Activity activity, JSONObject json,
                                                                       String selector, HBComponent headerComponent) {
        LinkedHashMap<String, HBComponent> mapComponent = null;

        // Returns null when an argument is null or the key is absent; otherwise returns a map that
        // may be empty.
        if (activity != null && json != null && selector != null) {
            Object objComponent = json.opt(selector);

            if (objComponent != null) {
                mapComponent = new LinkedHashMap<>();

                if (objComponent instanceof JSONArray) {
                    JSONArray array = (JSONArray) objComponent;

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject element = array.optJSONObject(i);
                        HBComponent component = createComponent(activity, element, selector, headerComponent);

                        // Entries are keyed by name as it stands after construction; a second
                        // component with the same name replaces the first one's value while
                        // keeping the first one's position in the map.
                        if (component != null)
                            mapComponent.put(((HBLayout) component).name, component);
                    }
                } else if (objComponent instanceof JSONObject) {
                    // Construction failures in the single-object case are printed and swallowed,
                    // leaving an empty map; the array loop has no such handler.
                    try {
                        JSONObject element = (JSONObject) objComponent;
                        HBComponent component = createComponent(activity, element, selector, headerComponent);

                        if (component != null)
                            mapComponent.put(((HBLayout) component).name, component);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return mapComponent;
    }

    private static HBComponent createComponent(Activity activity, JSONObject data,
                                               String component, HBComponent parentComponent) {

        // Selectors other than view and button give null, which the caller drops.
        HBComponent componentInstance = null;

        if ("view".equals(component))
            componentInstance = new HBView(activity, data);

        else if ("button".equals(component))
            componentInstance = new HBButton(activity, data);

        if (componentInstance != null)
            componentInstance.parentComponent = parentComponent;

        return componentInstance;
    }
}

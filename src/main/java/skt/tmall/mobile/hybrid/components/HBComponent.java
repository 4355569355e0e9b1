/*
 * Abstract base for hybrid UI components: it stores layout attributes read from a JSON object,
 * links components into a parent/child tree, and tears that tree down. The constructor reads only
 * bgImage. setData first lets HBLayout parse visibility and name, then fills the remaining fields,
 * registering non-empty background images and any history back or forward request with the
 * HBComponentManager singleton. release detaches each component's view from its parent and
 * recurses through the children before dropping the child map.
 */
package skt.tmall.mobile.hybrid.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;

import skt.tmall.mobile.hybrid.util.HBJSONUtil;
import skt.tmall.mobile.hybrid.util.HBStringUtil;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;

/**
 * 모든 콤포넌트의 상위 클래스
 */

public abstract class HBComponent extends HBLayout {
    /**
     * Set by HBLayout.createComponent to the component passed in as the header; childComponents
     * stays null until assigned and is cleared and nulled by release.
     */
    public HBComponent parentComponent = null;
    public LinkedHashMap<String, HBComponent> childComponents = null;

    private int left = 0;
    private int top = 0;
    private int width = 0;
    private int height = 0;

    private HBAlign position = new HBAlign();
    private HBAlign align = new HBAlign();

    private HBFixed fixed = HBFixed.none;
    private HBSort sort = HBSort.none;

    private boolean remain = false;
    private boolean sizeForChilds = false;
    private boolean paging = false;
    private boolean isLoadDrawables = false;

    private String canvas = "";
    private String bgColor = "";
    public String bgImage = "";
    public String request = "";

    private Activity activity = null;

    /**
     * Only bgImage is read here, and it is not registered with the manager; all other attributes
     * keep their defaults until setData runs.
     */
    public HBComponent(Activity activity, JSONObject data) {
        this.activity = activity;

        if (data != null) {
            if (data.has("bgImage"))
                this.bgImage = data.optString("bgImage");
        }
    }

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void setData(Activity activity, JSONObject data) {
        super.setData(activity, data);

        this.activity = activity;

        // data must be non-null here, unlike in the constructor. Each key overwrites its field
        // only when present, so a later setData call keeps earlier values for keys it omits.
        if (data.has("left"))
            this.left = data.optInt("left");

        if (data.has("top"))
            this.top = data.optInt("top");

        if (data.has("width"))
            this.width = HBJSONUtil.getSize(data, "width");

        if (data.has("height"))
            this.height = HBJSONUtil.getSize(data, "height");

        if (data.has("position"))
            this.position = HBJSONUtil.getAlign(data, "position");

        if (data.has("align"))
            this.align = HBJSONUtil.getAlign(data, "align");

        // valueOf needs the exact enum constant name; any other string throws
        // IllegalArgumentException, which is not caught here.
        if (data.has("fixed"))
            this.fixed = HBFixed.valueOf(data.optString("fixed"));

        if (data.has("sort"))
            this.sort = HBSort.valueOf(data.optString("sort"));

        if (data.has("remain"))
            this.remain = HBJSONUtil.getBoolean(data, "remain");

        if (data.has("sizeForChilds"))
            this.sizeForChilds = HBJSONUtil.getBoolean(data, "sizeForChilds");

        if (data.has("paging"))
            this.paging = HBJSONUtil.getBoolean(data, "paging");

        if (data.has("canvas"))
            this.canvas = data.optString("canvas");

        if (data.has("bgColor"))
            this.bgColor = data.optString("bgColor");

        if (data.has("bgImage")) {
            this.bgImage = data.optString("bgImage");

            // An empty bgImage still overwrites the field but is not registered.
            if (HBStringUtil.isNotEmpty(this.bgImage))
                HBComponentManager.getInstance().addHybridImageURL(this.bgImage);
        }

        if (data.has("request")) {
            this.request = data.optString("request");
            //History Back 버튼 설정
            if (isHistoryScheme(this.request, "back")) {
                // If several components carry a back (or forward) request, the manager keeps the
                // last one to run setData.
                HBComponentManager.getInstance().historyBackButton = this;
            } else if (isHistoryScheme(this.request, "forward")) {
                HBComponentManager.getInstance().historyForwardButton = this;
            }
        }
    }

    // True when the request is an app history/browser scheme with the given command
    private static boolean isHistoryScheme(String request, String command) {
        // Groups 1 to 3 of the shared scheme pattern are read as type, target and action. find()
        // matches anywhere in the string, so a request whose groups give app, browser and back
        // counts as a back request.
        Matcher matcher = HBSchemeManager.getInstance().pattern.matcher(request);

        if (matcher.find()) {
            String type = matcher.group(1);
            String target = matcher.group(2);
            String action = matcher.group(3);

            return "app".equals(type) && ("history".equals(target) || "browser".equals(target)) && command.equals(action);
        }

        return false;
    }

    public void release() {
        this.activity = null;

        // The view is detached before the children are released, and each child then detaches its
        // own view the same way, depth first.
        View view = getView();

        if (view != null) {
            ViewParent parent = view.getParent();

            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

        if (this.childComponents != null) {
            Iterator<String> iter = this.childComponents.keySet().iterator();

            while (iter.hasNext()) {
                HBComponent element = this.childComponents.get(iter.next());

                element.release();
            }

            this.childComponents.clear();
            this.childComponents = null;
        }
    }

    public abstract View getView();

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();

            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Treats the name as a decimal resource id: "12" gives 12, while a non-numeric name or null
     * makes parseInt throw, which is caught, giving -1.
     */
    public static int getLocalResourceId(String resourceName) {
        int resId = -1;

        try {
            resId = Integer.parseInt(resourceName);
        } catch (Exception ex) {
        }

        return resId;
    }

}

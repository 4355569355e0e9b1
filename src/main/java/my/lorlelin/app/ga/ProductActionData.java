/*
 * Holds the fields of a Google Analytics enhanced-ecommerce product action and turns them into a
 * ProductAction, setting a parameter only for each field that is not null. The action name is
 * checked against a fixed list. A null or unlisted action yields null, and an unlisted non-null
 * action is also reported to Crashlytics. Each new instance is recorded in a static slot as the
 * most recent action.
 */
package my.lorlelin.app.ga;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

public final class ProductActionData {

    /**
     * The accepted action names; toProductAction compares them with equals, so the case must match
     * exactly.
     */
    private static final String[] sActionList = {
            "detail", "click", "add", "remove", "checkout", "checkout_option", "purchase", "refund"
    };

    /**
     * Overwritten by every constructor call, so it only ever holds the last instance built.
     */
    private static ProductActionData sLastProductAction;

    /**
     * Product action list name, sent as "&pal"; it is package-private and final, so it is fixed
     * when the object is constructed.
     */
    final String prd_act_list;

    public final String action;
    public Integer     checkout_step;    // &cos
    public String      checkout_option;  // &col
    public String      prd_lst_source;   // &pls
    public String      trans_affiliantion;  // &ta
    public String      trans_id;         // &ti
    public Double      trans_revenue;    // &tr
    public Double      trans_shipping;   // &ts
    public Double      trans_tax;        // &tt

    public ProductActionData(String action, String prdActList) {
        this.action       = action;
        this.prd_act_list = prdActList;
        sLastProductAction = this;
    }

    /**
     * Does a linear scan of sActionList. For example, action "add" matches and gets a
     * ProductAction, while "Add" does not match and returns null after logging. A null action
     * skips the logging and also returns null, so callers must handle a null result.
     */
    public final ProductAction toProductAction() {
        boolean isSuportedAction = false;
        if (action != null) {
            for (String supportedAction : sActionList) {
                if (supportedAction.equals(action)) {
                    isSuportedAction = true;
                    break;
                }
            }
            if (isSuportedAction == false) {
                CrashlyticsTraceHelper.e("Non-supported product action detected. action=%s", action);
                Crashlytics.logException(new RuntimeException("Invalid Product Action detected"));
            }
        }
        ProductAction ret = null;
        if (isSuportedAction) {
            ret = new ProductAction(action);
            if (checkout_step != null) {
                // Numbers are converted to strings because put takes string values; for example,
                // step 2 becomes "2" and revenue 12.5 becomes "12.5".
                ret.put("&cos", Integer.toString(checkout_step));
            }
            if (checkout_option != null) {
                ret.put("&col", checkout_option);
            }
            if (prd_act_list != null) {
                ret.put("&pal", prd_act_list);
            }
            if (prd_lst_source != null) {
                ret.put("&pls", prd_lst_source);
            }
            if (trans_affiliantion != null) {
                ret.put("&ta", trans_affiliantion);
            }
            if (trans_id != null) {
                ret.put("&ti", trans_id);
            }
            if (trans_revenue != null) {
                ret.put("&tr", Double.toString(trans_revenue));
            }
            if (trans_shipping != null) {
                ret.put("&ts", Double.toString(trans_shipping));
            }
            if (trans_tax != null) {
                ret.put("&tt", Double.toString(trans_tax));
            }

        }
        return ret;
    }
}

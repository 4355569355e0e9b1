/*
 * Holds a fixed table of named int constants, some set where they are declared and the rest
 * assigned once in a static initializer. Nothing here computes or changes a value after class
 * initialization, so callers only read these fields.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * A field with a constant initializer is a compile-time constant, so javac copies its value
     * into every class that reads it; changing it here has no effect on callers until they are
     * recompiled.
     */
    public static final int abc_action_bar_home_description = 2131951620;
    /**
     * This blank final is not a constant expression, so readers load it at run time, which first
     * triggers this class's static initializer.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131951622;
    public static final int abc_action_mode_done = 2131951623;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131951638;
    public static final int abc_searchview_description_clear = 2131951639;
    public static final int abc_searchview_description_query = 2131951640;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131951642;
    public static final int abc_searchview_description_voice = 2131951643;
    public static final int abc_shareactionprovider_share_with = 2131951644;
    public static final int abc_shareactionprovider_share_with_application = 2131951645;
    public static final int abc_toolbar_collapse_description = 2131951646;
    public static final int search_menu_title = 2131952852;

    /**
     * The private constructor prevents instances, since the class only carries static fields.
     */
    private R$string() {
    }

    static {
        // Java requires every blank final to be assigned exactly once in this block, or
        // compilation fails. Assignment order does not matter because no assignment reads another
        // field.
        abc_action_bar_up_description = 2131951621;
        abc_menu_ctrl_shortcut_label = 2131951629;
        abc_menu_delete_shortcut_label = 2131951630;
        abc_menu_enter_shortcut_label = 2131951631;
        abc_menu_sym_shortcut_label = 2131951636;
        abc_menu_shift_shortcut_label = 2131951634;
        abc_menu_space_shortcut_label = 2131951635;
        abc_menu_meta_shortcut_label = 2131951633;
        abc_menu_function_shortcut_label = 2131951632;
        abc_menu_alt_shortcut_label = 2131951628;
        abc_prepend_shortcut_label = 2131951637;
        abc_searchview_description_search = 2131951641;
        abc_activitychooserview_choose_application = 2131951625;
        abc_activity_chooser_view_see_all = 2131951624;
        abc_capital_on = 2131951627;
        abc_capital_off = 2131951626;
    }
}

/*
 * Answers whether one named Apptimize feature flag is on. The helper keeps nothing itself: each
 * call asks the SDK again for the flag's current state, so the string names must match the flags
 * set up in Apptimize.
 */
package my.lorlelin.app.util;

import com.apptimize.Apptimize;

/** The Apptimize feature flags the app reads, by name. */
public final class ApptimizeHelper {

    /**
     * Only static methods; not meant to be made.
     */
    private ApptimizeHelper() {
    }

    public static boolean isFeatureFlagSearchNativeEnabled() {
        return Apptimize.isFeatureFlagOn("search_native_feature_flag");
    }

    public static boolean isFeatureFlagMultipleBrandSelectionEnabled() {
        return Apptimize.isFeatureFlagOn("multiple_brand_selection_feature_flag");
    }

    public static boolean isFeatureFlagMultipleLocationSelectionEnabled() {
        return Apptimize.isFeatureFlagOn("multiple_location_selection_feature_flag");
    }

    public static boolean isLove11streetFFEnabled() {
        return Apptimize.isFeatureFlagOn("love_11street_feature_flag");
    }

    public static boolean isRateUsFFEnabled() {
        return Apptimize.isFeatureFlagOn("rate_us_feature_flag");
    }

    public static boolean isWriteFeedbackFFEnabled() {
        return Apptimize.isFeatureFlagOn("write_feedback_feature_flag");
    }

    public static boolean isSearchSortTextWithValue() {
        return Apptimize.isFeatureFlagOn("search_sort_text_with_value_feature_flag");
    }
}

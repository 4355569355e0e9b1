package com.obbeza.presto.deals.ui.completeprofile.type;

/**
 * What a complete-profile prompt asks the user to set up. Each type has two request codes: one for
 * its bottom sheet prompt and one for its setup screen, so a result can be traced back to its type
 * and step. Hosts forward their launcher results under 1042 (mobile sheet) and 1034 (PIN/profile
 * sheet); AddMobileActivity is started under 1043.
 */
public enum CompleteProfileSetupType {
    SETUP_TXN_PIN(1034, 1035),
    SETUP_ALL(1036, 1037),
    SETUP_EMAIL(1038, 1039),
    SETUP_PASSWORD(1040, 1041),
    SETUP_MOBILE_NUM(1042, 1043);

    private final int bottomSheetRequestId;
    private final int setupRequestId;

    CompleteProfileSetupType(int bottomSheetRequestId, int setupRequestId) {
        this.bottomSheetRequestId = bottomSheetRequestId;
        this.setupRequestId = setupRequestId;
    }

    public int getBottomSheetRequestId() {
        return bottomSheetRequestId;
    }

    public int getSetupRequestId() {
        return setupRequestId;
    }

    /**
     * The type whose bottom sheet or setup request code this is, or null for any other code.
     */
    public static CompleteProfileSetupType resolveByRequestId(int requestId) {
        for (CompleteProfileSetupType type : values()) {
            if (type.bottomSheetRequestId == requestId || type.setupRequestId == requestId) {
                return type;
            }
        }
        return null;
    }
}

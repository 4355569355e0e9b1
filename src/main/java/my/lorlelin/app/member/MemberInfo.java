/*
 * Holds the member's fields on one shared MemberInfo from getInstance; reset restores the
 * defaults, which are "N" for the Y/N flags, empty strings and a null userId.
 */
package my.lorlelin.app.member;

public class MemberInfo {
    public static final String TAG = MemberInfo.class.getSimpleName();

    public String isMinorYn;         // 성인미인증 Y
    public String memID;
    public String name;
    public String isAuthYn;          // 성인인증: Y, 미인증: N
    public String isAutoLoginYn;
    public Integer userId;
    public String userType;

    private static MemberInfo sInstance;
    public static MemberInfo getInstance() {
        if (sInstance == null) {
            sInstance = new MemberInfo();
        }
        return sInstance;
    }

    public MemberInfo() {
        reset();
    }

    /**
     * Final, so the constructor's call cannot be overridden. The shared instance is never
     * replaced, so call this to clear it in place.
     */
    public final void reset() {
        isMinorYn = "N";
        memID = "";
        name = "";
        isAuthYn = "N";
        isAutoLoginYn = "N";
        userId = null;
        userType = "";
    }

    @Override
    public String toString() {
        return String.format("IsMinorYn:%s, memID:%s, name:%s, isAuthYn:%s, isAutoLoginYn:%s, userId:%s, userType:%s", isMinorYn, memID, name, isAuthYn, isAutoLoginYn, userId, userType);
    }
}

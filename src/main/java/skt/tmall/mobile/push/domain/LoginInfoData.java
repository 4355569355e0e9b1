/*
 * Reads a login-status response into fields, hands its member info to the shared PreloadData
 * instance, and records the member ID as a crash-report key.
 */
package skt.tmall.mobile.push.domain;

import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import org.json.JSONObject;

import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.Trace;

/**
 * LoginInfoData
 */
public final class LoginInfoData{

    public boolean isLogin;

    public String userId;

    String userNm;

    /**
     * 자동로그인 여부
     */
    public boolean isAutoLogin;

    /**
     * 만 14세 미만 회원 여부.<br>
     * <p/>
     * Y : 미성년자(만 14세 미만 회원) <br>
     * N : 성인(만 14세 이상 회원)<br>
     */
    String isMinorYn;

    private String errCode;

    private String errMsg;

	public LoginInfoData() {
	}

    public LoginInfoData(JSONObject jsonData) {

        this();

        if(jsonData != null) {
			
			JSONObject statusInfo = jsonData.optJSONObject("status");

			// The status object must be present. It is not null-checked.
			Trace.te("LoginInfo" , "statusInfo ; " + statusInfo.toString());
			
			// optString yields an empty string for a missing code or message.
			errCode = statusInfo.optString("code");
			errMsg = statusInfo.optString("message");

            JSONObject resultObject = jsonData.optJSONObject("response");

            // A missing response or memberInfo leaves memberInfo null, and it is still passed to
            // setMemberInfo below.
            JSONObject memberInfo = resultObject != null ? resultObject.optJSONObject("memberInfo") : null;

            PreloadData.getInstance().setMemberInfo(memberInfo);

            if(memberInfo != null) {
                // Only the exact value Y counts as logged in. A missing flag reads as an empty
                // string and gives false, as does a lowercase y.
                isLogin = memberInfo.optString("isAuthYn").equals("Y");
                userNm = CUtil.convertToString(memberInfo.optString("name"), "");
                userId = CUtil.convertToString(memberInfo.optString("memID"), "");
                isMinorYn = CUtil.convertToString(memberInfo.optString("isMinorYn"), "");
                isAutoLogin = memberInfo.optString("isAutoLoginYn").equals("Y");

                // The member ID key is set only when memberInfo is present.
                CrashlyticsTraceHelper.setKey("Member_Id", userId);
            }
        }
    }
}

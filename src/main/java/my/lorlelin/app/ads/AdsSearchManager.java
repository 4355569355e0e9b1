package my.lorlelin.app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;

import my.lorlelin.app.gnb.GnbTop;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.search.SearchType;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.manager.HBComponentManager;

/**
 * 검색창 광고 정책 담당
 */
public class AdsSearchManager implements GnbTop.OnClickSearchListener{
    /**
     * The single instance is created lazily on the first getInstance call and then reused for the
     * rest of the process.
     */
    public static final String TAG = AdsSearchManager.class.getSimpleName();
    private static AdsSearchManager instance = null;

    public String mViewLogRegx = "";
    public String mClickLogRegx = "";
    public String nowString;
    int savedType = -1;
    public int nowType = -1;

    private AdsSearchManager() {

    }

    public static AdsSearchManager getInstance() {
        if(instance == null) {
            instance = new AdsSearchManager();
        }
        return instance;
    }

    /**
     * 특정 키워드가 광고 인지 확인
     * @param keyword 검색키워드
     * @param joAdSearchData 광고 정보
     * @return 광고 유무
     */
    public static boolean isKeywordAdvertising(String keyword, JSONObject joAdSearchData) {
        // 조건::
        //          광고데이터 유무
        //          광고데이터내의 키워드 == 검색키워드
        //          광고데이터내의 광고링크 유무

        boolean bResult = false;

        if(joAdSearchData != null) {
            // The search keyword must equal the ad's "name" exactly, with no trimming or case
            // folding, and the ad must also carry a non-empty "link".
            if(joAdSearchData.optString("name").equals(keyword)) {
                if(joAdSearchData.optString("link").length() > 0) {
                    bResult = true;
                }
            }
        }

        return bResult;
    }

    /**
     * 검색창 갱신
     * @param adKeyword 광고키워드
     * @param joAdSearchData 광고정보
     */
    public final void updateSearchbox(String adKeyword, JSONObject joAdSearchData) {
        LogHelper.d(TAG, "updateSearchbox(Context, text: " + adKeyword + ", JSONObject)");

        GnbTop gnbTop = HBComponentManager.getInstance().gnbTop;

        if(gnbTop != null) {
            if(gnbTop.mBtnSearchInput != null) {
                // The keyword is parsed as HTML, so any markup in it is rendered rather than shown
                // as literal text.
                gnbTop.mBtnSearchInput.setText(Html.fromHtml(adKeyword));
                gnbTop.mAdSearchData = joAdSearchData;
                // Registering this object routes the next tap on the search box to OnClickSearch,
                // which receives the ad data stored on the line above.
                gnbTop.onClickSearchListener = this;
            }

            LogHelper.d(TAG, "requestViewLog(Context, JSONObjec)");
            // The view log is sent whenever the top bar exists, even when the search input is null
            // and no text was set.
            requestLog(mViewLogRegx, joAdSearchData);
        }
    }

    /**
     * The page's search-box ad (app://ads/searchKeywords/<json>): one ad, {"idx", "name",
     * "link"}, with the view and click log templates ("viewLog", "clickLog", placeholders
     * {{idx}} {{name}} {{link}}) when it carries them. Its name goes into the search box.
     */
    public final void showSearchKeywords(Activity activity, String jsonAd) {
        try {
            JSONObject joAdSearchData = new JSONObject(jsonAd);
            mViewLogRegx = joAdSearchData.optString("viewLog", mViewLogRegx);
            mClickLogRegx = joAdSearchData.optString("clickLog", mClickLogRegx);
            nowType = 1;
            nowString = joAdSearchData.optString("name");
            updateSearchbox(nowString, joAdSearchData);
        } catch (JSONException e) {
            LogHelper.e(TAG, "showSearchKeywords(), not an ad: " + jsonAd, e);
        }
    }

    /**
     * A text for the search box (app://ads/searchText/<text>) without a link: a tap on the box
     * searches for it.
     */
    public final void showSearchText(Activity activity, String text) {
        try {
            nowType = 0;
            nowString = text;
            updateSearchbox(text, new JSONObject().put("name", text));
        } catch (JSONException e) {
            LogHelper.e(TAG, "showSearchText(), " + text, e);
        }
    }

    /**
     * GNB의 Text 데이터 초기화
     */
    public static void clear() {
        GnbTop gnbTop = HBComponentManager.getInstance().gnbTop;
        if(gnbTop != null) {
            gnbTop.clearAdSearch();
        }
    }

    /**
     * 1. 광고데이터 유무검사
     * 2. 광고링크 유무검사
     *
     *  - 통과
     *      HBComponentManager.getInstance().loadUrl(adLinkUrl);
     *
     *  - 예외
     *      SearchManager.getInstance().searchKeyword(context, SearchType.TEXT, adKeyword);
     *
     */
    @Override
    public final void OnClickSearch(Context context, String adKeyword, JSONObject joAdSearchData) {
        // An ad link takes priority. With no ad data or an empty link, the tap falls back to a
        // plain text search. The click log is sent only when the link is opened.
        String adLinkUrl = null;

        if(joAdSearchData != null) {
            adLinkUrl = joAdSearchData.optString("link");
            if(adLinkUrl != null && adLinkUrl.length() > 0) {
                HBComponentManager.getInstance().loadUrl(adLinkUrl);
                requestLog(mClickLogRegx, joAdSearchData);
            } else {
                SearchManager.getInstance().searchKeyword(context, SearchType.TEXT, adKeyword);
            }
        } else {
            SearchManager.getInstance().searchKeyword(context, SearchType.TEXT, adKeyword);
        }
    }

    /**
     * 검색창의 광고관련 로그
     * @param url 로그 URL 템플릿
     * @param joAdSearchData 광고정보
     */
    private static void requestLog(String url, JSONObject joAdSearchData) {
        LogHelper.d(TAG, "requestLog(Context, String url, JSONObjec), url: " + url);

        // With an empty template nothing is sent. Each placeholder is replaced only when its field
        // is non-empty; otherwise the literal "{{...}}" stays in the URL.
        if(url != null && url.length() != 0) {
            String idx = "";
            String name = "";
            String link = "";

            idx = joAdSearchData.optString("idx");
            if(idx.length() > 0) {
                url = url.replace("{{idx}}", idx);
            }

            name = joAdSearchData.optString("name");
            if(name.length() > 0) {
                url = url.replace("{{name}}", Uri.encode(name));
            }

            link = joAdSearchData.optString("link");
            if(link.length() > 0) {
                url = url.replace("{{link}}", Uri.encode(link));
            }

            if(url != null && url.trim().length() > 0) {
                LogHelper.d(TAG, "sendLogToServer(String url), url: " + url);
                // A null callback means the response is ignored.
                VolleyNetUtilSingleton.getString(url.trim(), null);
            } else {
                LogHelper.d(TAG, "sendLogToServer(String url), url is either NULL or empty");
            }
        }
    }

}

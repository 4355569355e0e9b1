/*
 * Fills the ten recommendation buttons from a suggestions reply. On a successful reply while the
 * activity is alive, every button is first cleared and disabled. Then each of up to ten entries of
 * the response's "r" array puts its "c" text on the button with the same index, enables that
 * button and colours the part that matches the typed keyword. A failed request only logs the error
 * and leaves the buttons as they were.
 */
package my.lorlelin.app.search;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;

import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecommendKeywordCallback implements VolleyNetUtilSingleton.StringRequestCallback {
    final SearchBoardControl searchBoardControl;
    /**
     * The trimmed text the request was made for, used to find the part of each suggestion to
     * highlight.
     */
    final String searchedKeyword;

    RecommendKeywordCallback(SearchBoardControl searchBoardControl, String searchedKeyword) {
        this.searchBoardControl = searchBoardControl;
        this.searchedKeyword = searchedKeyword;
    }

    @Override
    public final void onReceived(String url, boolean success, String response, String error) {
        LogHelper.d("my11-SearchBoardControl", "onReceive(url: " + url + ", success: " + success + ", String response, String error)");


        if (success) {
            LogHelper.d("my11-SearchBoardControl", "success response: " + response);


            if (searchBoardControl.activity != null && !searchBoardControl.activity.isFinishing()) {
                TextView recommendKeyView;

                // Clearing first means a reply with fewer entries leaves the remaining buttons
                // empty and disabled, and the board's click listener ignores empty text.
                for (int i = 0; i < searchBoardControl.recommendWordList_.length; i++) {
                    recommendKeyView = (TextView) searchBoardControl.viewRecommend.findViewById(searchBoardControl.recommendWordList_[i]);
                    if (recommendKeyView != null) {
                        recommendKeyView.setText("");
                        recommendKeyView.setEnabled(false);
                    }
                }


                try {
                    JSONObject jsonObject = new JSONObject(response.trim());
                    JSONObject responseObj = jsonObject.optJSONObject("response");
                    if (responseObj != null) {
                        JSONArray recommendKeywordArray = responseObj.optJSONArray("r");
                        if (recommendKeywordArray != null && recommendKeywordArray.length() > 0) {
                            String keyword;
                            JSONObject keywordObj;
                            int totalCount = recommendKeywordArray.length();
                            final ArrayList<String> keywordList = new ArrayList<String>();
                            // The cap of 10 matches the ten ids in recommendWordList_; entry i
                            // always goes to button i, so a blank "c" at index 2 leaves the third
                            // button empty between filled ones.
                            for (int i = 0; i < 10 && i < totalCount; i++) {
                                if (recommendKeywordArray.get(i) != null) {
                                    keywordObj = recommendKeywordArray.getJSONObject(i);
                                    // optString returns an empty string, not null, for a missing
                                    // "c", so the length check below is what skips such entries.
                                    if (keywordObj != null && keywordObj.optString("c") != null) {
                                        keyword = keywordObj.optString("c");
                                        if (keyword != null && keyword.length() > 0) {
                                            LogHelper.d("my11-SearchBoardControl", "keyword " + i + " = '" + keyword + "'");

                                            recommendKeyView = (TextView) searchBoardControl.viewRecommend.findViewById(searchBoardControl.recommendWordList_[i]);
                                            if (recommendKeyView != null) {
                                                recommendKeyView.setEnabled(true);

                                                // highlight the typed keyword inside the suggestion
                                                int startIdx = keyword.toLowerCase().indexOf(searchedKeyword.toLowerCase());
                                                if (startIdx == -1) {
                                                    recommendKeyView.setText(keyword);
                                                } else {
                                                    int endIdx = startIdx + searchedKeyword.length();
                                                    SpannableStringBuilder builder = new SpannableStringBuilder(keyword);
                                                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f22a2b")), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    recommendKeyView.setText(builder);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop there: buttons filled before it keep their
                    // text, and later ones stay cleared.
                    e.printStackTrace();
                }


            } else {
                LogHelper.e("my11-SearchBoardControl", "Cancel update recommend keywords. activity: " + searchBoardControl.activity);
            }
        } else {
            LogHelper.e("my11-SearchBoardControl", "error message: " + error);
        }
    }
}

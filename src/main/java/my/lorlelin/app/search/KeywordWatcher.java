/*
 * Reacts to each edit of the search field. It shows the delete button only while the trimmed text
 * is non-empty. For a non-empty keyword it shows the recommendation list and requests suggestions
 * from the recommendKeyword service, and the reply goes to a RecommendKeywordCallback that fills
 * the ten word buttons. An empty keyword only hides the list, and no request is made while the
 * board's activity is missing or finishing.
 */
package my.lorlelin.app.search;

import android.app.Activity;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import skt.tmall.mobile.manager.PropertiesManager;

final class KeywordWatcher implements TextWatcher {
    final SearchBoardControl searchBoardControl;
    final Activity activity;

    KeywordWatcher(SearchBoardControl searchBoardControl, Activity activity) {
        this.searchBoardControl = searchBoardControl;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from the board's field, not from the Editable argument, so a board
        // whose init has not run is skipped.
        if (searchBoardControl.editText != null) {
            String keyword = searchBoardControl.editText.getText().toString();
            if (keyword != null) {
                // Trimming means a text of spaces only counts as empty, so typing "  " hides both
                // the delete button and the list.
                keyword = keyword.trim();
            }
            if (searchBoardControl.btnDelete != null) {
                if (keyword.length() > 0) {
                    searchBoardControl.btnDelete.setVisibility(View.VISIBLE);
                } else {
                    searchBoardControl.btnDelete.setVisibility(View.GONE);
                }
            }

            if ("".equals(keyword)) {
                searchBoardControl.viewRecommend.setVisibility(View.GONE);
            } else {
                // The request is sent only while the activity exists and is not finishing;
                // otherwise the list keeps its current contents.
                if (searchBoardControl.activity != null && !searchBoardControl.activity.isFinishing()) {
                    if (keyword != null && keyword.trim().length() > 0) {
                        LogHelper.d("my11-SearchBoardControl", "recommend valid keyword: " + keyword);
                        searchBoardControl.viewRecommend.setVisibility(View.VISIBLE);
                        if (keyword != null && keyword.trim().length() > 0) {
                            LogHelper.d("my11-SearchBoardControl", "requestRelatedRecommendKeywords(" + keyword + ")");
                            // The URL is the recommendKeyword base, then ?Q=, then the trimmed
                            // keyword, URL-encoded.
                            String url = new StringBuilder().append(PropertiesManager.getInstance().getURL("recommendKeyword")).append("?Q=").append(Uri.encode(keyword.trim())).toString();
                            LogHelper.d("my11-SearchBoardControl", "url: " + url);
                            // The callback receives the trimmed keyword to highlight; earlier
                            // suggestion texts stay on the buttons until it clears them on a
                            // successful reply.
                            VolleyNetUtilSingleton.getString(url, new RecommendKeywordCallback(searchBoardControl, keyword));


                        } else {
                            LogHelper.e("my11-SearchBoardControl", "requestRelatedRecommendKeywords(String keyword), keyword is either NULL or empty");
                        }

                    } else {
                        LogHelper.d("my11-SearchBoardControl", "recommend invalid " + " keyword: " + keyword);
                        Button recommendKeyView;

                        for (int i = 0; i < searchBoardControl.recommendWordList_.length; i++) {
                            recommendKeyView = (Button) searchBoardControl.viewRecommend.findViewById(searchBoardControl.recommendWordList_[i]);
                            if (recommendKeyView != null) {
                                recommendKeyView.setText("");
                                recommendKeyView.setEnabled(false);
                            }
                        }
                    }
                } else {
                    LogHelper.e("my11-SearchBoardControl", "Cancel refresh recommend view. activity: " + searchBoardControl.activity);
                }

            }

        }

    }
}

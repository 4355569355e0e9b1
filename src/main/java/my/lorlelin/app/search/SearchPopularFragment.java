/*
 * Shows the popular keywords as a plain ListView whose adapter gets the active keyword board. The
 * keywords are read from the board's popular data when the page is built; if that data or its
 * response or topKeyword part is missing, an empty array is used and the list is simply empty. Any
 * change of scroll state closes the keyboard through the board.
 */
package my.lorlelin.app.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The popular keywords page of the keyword board: the ranked keywords of the popular search
 * answer that the board holds ({"response": {"topKeyword": [{"topKeywordNm": ...}, ...]}}).
 */
public final class SearchPopularFragment extends Fragment {

    /**
     * The page index goes into the arguments under "position"; onCreateView does not read it.
     */
    public static SearchPopularFragment newInstance(int position) {
        SearchPopularFragment f = new SearchPopularFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A board must be active when the view is built, since it is used below without a null
        // check.
        final SearchBoardControl board = SearchBoardControl.getActiveInstance();
        ListView listView = new ListView(getActivity());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Called on each state change, including the return to idle, so the keyboard is closed
            // when scrolling starts and again when it stops.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrolling the keywords closes the keyboard, as on the recent page
                board.closeKeyboard(null);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Starts empty so the adapter always gets an array.
        JSONArray keywords = new JSONArray();
        JSONObject popular = board.getSearchDataPopular();
        if (popular != null) {
            JSONObject response = popular.optJSONObject("response");
            if (response != null && response.optJSONArray("topKeyword") != null) {
                keywords = response.optJSONArray("topKeyword");
            }
        }
        listView.setAdapter(new PopularKeywordAdapter(getActivity(), keywords, board));
        return listView;
    }
}

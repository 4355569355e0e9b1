/*
 * Shows the recent searches held by the search manager singleton in a list, and closes the search
 * keyboard whenever the list's scroll state changes. The adapter is given the active
 * SearchBoardControl, and each onCreateView call builds the list again from the manager's current
 * data.
 */
package my.lorlelin.app.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

@SuppressLint("ValidFragment")
public final class SearchLastFragment extends Fragment {

    private List<RecentSearchVO> recentSearchVOList = new ArrayList<>();
    private RecentSearchAdapter adapterRecentSearch = null;
    private ListView listViewLast = null;
    public static SearchLastFragment newInstance(int position) {
        SearchLastFragment f = new SearchLastFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's params are not resolved against the
        // container.
        ViewGroup root = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_last, null);
        listViewLast = (ListView) root.findViewById(R.id.listViewLast);
        listViewLast.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on every scroll state change, including the return to idle, and closes the
                // keyboard through the active board.
                SearchBoardControl.getActiveInstance().closeKeyboard(null);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The adapter receives the manager's list itself; setData then passes the same list again,
        // and notifyDataSetChanged redraws the rows.
        this.recentSearchVOList = SearchManager.getInstance().arrRecentSearchVO;
        this.adapterRecentSearch = new RecentSearchAdapter(getActivity(),
                this.recentSearchVOList, SearchBoardControl.getActiveInstance());
        listViewLast.setAdapter(this.adapterRecentSearch);
        this.recentSearchVOList = SearchManager.getInstance().arrRecentSearchVO;
        if (this.listViewLast != null && this.adapterRecentSearch != null) {
            this.adapterRecentSearch.setData(this.recentSearchVOList);
            this.adapterRecentSearch.notifyDataSetChanged();
        }
        return root;
    }
}

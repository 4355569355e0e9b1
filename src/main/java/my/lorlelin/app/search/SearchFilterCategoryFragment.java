/*
 * Shows a search result's category tree as a vertical list with the root at the top as an "All"
 * entry, marks the chosen category and scrolls it into view. newInstance parcels the root and the
 * selected category into the arguments, onCreate reads them back and takes the root's
 * subcategories as the list, and onCreateView builds the adapter from them. Without a list, it
 * shows a single "Empty." row instead.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.util.Common;

public final class SearchFilterCategoryFragment extends Fragment {
    /**
     * Null when no root arrived; onCreateView then shows the placeholder adapter.
     */
    private List<ICategoryInterface> mCategoryList;
    public CategoryAdapter adapter;
    LinearLayoutManager layoutManager;
    private SearchResultSummaryJson.SearchCategory selectedCategory;
    SearchResultSummaryJson.SearchCategory rootCategory;

    public SearchFilterCategoryFragment() {
    }

    public static SearchFilterCategoryFragment newInstance(
            SearchResultSummaryJson.SearchCategory rootCategory, SearchResultSummaryJson.SearchCategory selected) {
        SearchFilterCategoryFragment fragment = new SearchFilterCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_category_list", rootCategory);
        args.putParcelable("arg_selected", selected);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rootCategory = getArguments().getParcelable("arg_category_list");
            if (rootCategory != null) {
                mCategoryList = rootCategory.getSubCategories();
            }
            selectedCategory = getArguments().getParcelable("arg_selected");
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
                                   Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_filter_category_list, parent, false);
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        if (mCategoryList != null) {
            // The root is renamed and inserted at index 0 so it appears first as the option
            // covering every category; it is also handed to the adapter as the root.
            rootCategory.name = "All";
            mCategoryList.add(0, rootCategory);
            adapter = new CategoryAdapter(mCategoryList, selectedCategory, rootCategory);
            recyclerView.setAdapter(adapter);
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            recyclerView.addItemDecoration(new LineDividingItemDecoration(getContext()));
            // The position is looked up in the adapter's flat list of displayed rows; NO_POSITION
            // means the selection is not in it.
            int pos = adapter.flatList.indexOf(adapter.selected);
            // Before the first layout pass, both visible-position calls return NO_POSITION, so any
            // selection that is found gets scrolled to.
            if (pos == RecyclerView.NO_POSITION ||
                    (pos >= layoutManager.findFirstCompletelyVisibleItemPosition()
                            && pos <= layoutManager.findLastCompletelyVisibleItemPosition())) {
                // nothing selected, or the selection is already fully visible
            } else {
                // The offset places the selected row 100dp below the top of the list rather than
                // flush with the edge.
                layoutManager
                        .scrollToPositionWithOffset(pos, Common.dpToPx(100));
            }
        } else {
            // A placeholder adapter with exactly one full-size, centred "Empty." row; nothing
            // needs binding, so onBindViewHolder does nothing.
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
                    TextView textView = new TextView(parent.getContext());
                    textView.setText("Empty.");
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    textView.setGravity(Gravity.CENTER);
                    return new RecyclerView.ViewHolder(textView) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

                }

                @Override
                public int getItemCount() {
                    return 1;
                }
            });
        }
        return view;
    }

}

/*
 * Shows the chosen search category as a vertical chain of rows. Each ancestor comes first,
 * followed by a thin grey divider, and the selected category comes last, indented by its level.
 * setSelectedCategory rebuilds that chain from the search summary, sets the label text and then
 * tells the single listener. Each row's remove button carries its category and that category's
 * parent as view tags. Clicking it calls setSelectedCategory again with the parent, so the
 * selection climbs one level, and removing a top-level row clears it to "All".
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.databinding.SearchCategoryFilterItemBinding;
import my.lorlelin.app.databinding.ViewCategorySearchBinding;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;

public class SearchCategoryView extends FrameLayout {
    /**
     * Assigned only in init outside edit mode, so setSelectedCategory must only be called on a
     * runtime instance, never in the layout editor.
     */
    ViewCategorySearchBinding binding;

    public SearchCategoryView(Context context) {
        super(context);
        // Every constructor funnels into init, so the content is built the same way whichever
        // inflation path creates the view.
        init();
    }

    public SearchCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if(!isInEditMode()) {
            // Inflated with attachToRoot false and then added explicitly by addView at the end of
            // init.
            binding = (ViewCategorySearchBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_category_search, this, false);
            // Runs after each layout pass of the label, so the button's height cap follows any
            // later change to the label's text size.
            binding.txtChange.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Keep the change button no taller than the label's text
                    binding.btnChange.setMaxHeight((int)((TextView)v).getTextSize());
                }
            });
            FontHelper.setRobotoRegularFont(binding.txtChange);
            FontHelper.setRobotoRegularFont(binding.txtTitle);
            addView(binding.getRoot());
        }
    }

    /**
     * Null means no category filter is applied.
     */
    ICategoryInterface currentSelectedCategory = null;

    /**
     * Fired at the end of every setSelectedCategory call, including calls with null and calls made
     * from a row's remove button.
     */
    public interface ValueChangeListener<T> {
        void onValueChanged();
    }

    ValueChangeListener<SearchCategoryView> valueChangeListener;

    public void setValueChangeListener(ValueChangeListener<SearchCategoryView> valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * When selectedCategory is non-null, searchResultSummaryJson must be non-null too. Clearing
     * the rows first keeps repeated calls from stacking old rows.
     */
    public final void setSelectedCategory(final ICategoryInterface selectedCategory, final SearchResultSummaryJson searchResultSummaryJson) {
        this.currentSelectedCategory = selectedCategory;

        binding.categoryListLayout.removeAllViews();
        if(selectedCategory != null) {
            // Ancestor rows are added in the order these helpers return them; null entries in the
            // result are skipped below.
            List<Long> categoryList = SearchResultHelper.getParents(selectedCategory.getId(), searchResultSummaryJson.mCategoryList);
            List<ICategoryInterface> allCategoriesFromId = SearchResultHelper.getAllCategoriesFromId(categoryList, searchResultSummaryJson);

            binding.txtChange.setText("Change");

            if (allCategoriesFromId != null) {
                for (ICategoryInterface item : allCategoriesFromId) {
                    if (item != null) {
                        binding.categoryListLayout.addView(makeCategoryItem(item, searchResultSummaryJson).getRoot());
                        // Each ancestor row gets a 1dp divider inset 15dp on both sides; the
                        // selected row added last has none below it.
                        View view = new View(getContext());
                        view.setBackgroundColor(Color.parseColor("#e0e0e0"));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Common.dpToPx(1));
                        layoutParams.leftMargin = Common.dpToPx(15);
                        layoutParams.rightMargin = Common.dpToPx(15);
                        binding.categoryListLayout.addView(view, layoutParams);
                    }
                }
            }
            binding.categoryListLayout.addView(makeCategoryItem(selectedCategory, searchResultSummaryJson).getRoot());
        } else {
            // With no selection the list stays empty and the label reads "All".
            binding.txtChange.setText("All");
        }
        if(valueChangeListener != null) {
            valueChangeListener.onValueChanged();
        }
    }

    private SearchCategoryFilterItemBinding makeCategoryItem(
            final ICategoryInterface category,
            final SearchResultSummaryJson searchResultSummaryJson) {
        // Inflating against categoryListLayout with attachToRoot false still gives the root layout
        // params from that parent, which the MarginLayoutParams casts below depend on.
        SearchCategoryFilterItemBinding searchCategoryFilterItemBinding =
                (SearchCategoryFilterItemBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()),
                        R.layout.search_category_filter_item,
                        binding.categoryListLayout, false);
        // Indent example: level 1 or 2 hides the level icon at 20dp, level 3 shows it at 30dp, and
        // level 4 or deeper shows it at 45dp.
        if(category.getLevel() <= 2) {
            searchCategoryFilterItemBinding.imgLevel.setVisibility(GONE);
            ((MarginLayoutParams)searchCategoryFilterItemBinding.getRoot().getLayoutParams())
                    .leftMargin = Common.dpToPx(20);
        } else {
            searchCategoryFilterItemBinding.imgLevel.setVisibility(VISIBLE);
            ((MarginLayoutParams)searchCategoryFilterItemBinding.getRoot().getLayoutParams())
                    .leftMargin = category.getLevel() == 3 ? Common.dpToPx(30) : Common.dpToPx(45);
        }
        searchCategoryFilterItemBinding.txtCategory.setText(category.getName());
        // The category and its parent are stored on the button itself, so the click handler reads
        // them from the clicked view.
        searchCategoryFilterItemBinding.imgRemove.setTag(R.id.tag_category, category);
        Long parentId = category.getParentId();
        if(parentId != null) {
            ICategoryInterface parent = searchResultSummaryJson.getCategory(parentId);
            searchCategoryFilterItemBinding.imgRemove.setTag(R.id.tag_parent_category, parent);
        } else {
            // A null parent tag makes removing this row clear the whole selection.
            searchCategoryFilterItemBinding.imgRemove.setTag(R.id.tag_parent_category, null);
        }
        // The click rebuilds the list, which removes this row along with all the others before the
        // parent's chain is drawn.
        searchCategoryFilterItemBinding.imgRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ICategoryInterface category = (ICategoryInterface)v.getTag(R.id.tag_category);
                final ICategoryInterface parent = (ICategoryInterface)v.getTag(R.id.tag_parent_category);

                // Removing a category falls back to its parent
                setSelectedCategory(parent, searchResultSummaryJson);
            }
        });
        FontHelper.setRobotoRegularFont(searchCategoryFilterItemBinding.txtCategory);
        return searchCategoryFilterItemBinding;
    }
}

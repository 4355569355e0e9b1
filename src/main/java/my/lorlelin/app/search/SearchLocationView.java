/*
 * A compound view that shows the chosen locations as removable rows, with a label that reads "All"
 * when none are chosen and "Change" otherwise. setSelectedLocations rebuilds the rows from the
 * given list and then notifies the listener. Each row's remove button deletes its location from
 * that same list and calls setSelectedLocations again, so the listener also fires after every
 * removal. getSelectedLocations returns that list.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.databinding.SearchBrandFilterItemBinding;
import my.lorlelin.app.databinding.ViewLocationSearchBinding;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;

public class SearchLocationView extends FrameLayout {
    ViewLocationSearchBinding binding;
    /**
     * The same instance passed to setSelectedLocations; remove clicks change it in place.
     */
    List<ILocationInterface> locationInterfaces;
    SearchCategoryView.ValueChangeListener<SearchLocationView> valueChangeListener;
    public SearchLocationView(Context context) {
        super(context);
        init();
    }

    public SearchLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchLocationView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * In the layout editor's edit mode nothing is inflated and binding stays null, so
     * setSelectedLocations works only on a real runtime view.
     */
    private void init() {
        if (!isInEditMode()) {
            binding = DataBindingUtil
                    .inflate(LayoutInflater.from(getContext()), R.layout.view_location_search, this, false);
            FontHelper.setRobotoRegularFont(binding.txtChange);
            FontHelper.setRobotoRegularFont(binding.txtTitle);
            this.addView(binding.getRoot());
        }
    }

    public void setValueChangeListener(SearchCategoryView.ValueChangeListener<SearchLocationView> valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setSelectedLocations(List<ILocationInterface> mValues) {
        this.locationInterfaces = mValues;
        // Old rows are cleared first, so each call draws the list fresh rather than appending to
        // it.
        binding.locationListLayout.removeAllViews();
        if (mValues == null || mValues.isEmpty()) {
            binding.txtChange.setText("All");
        } else {
            binding.txtChange.setText("Change");
            for (final ILocationInterface item : mValues) {
                SearchBrandFilterItemBinding itemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.search_brand_filter_item, this, false);
                itemBinding.txtBrand.setText(item.getName());
                // The location is tagged on the button under R.id.text so the click handler
                // removes that exact object.
                itemBinding.imgRemove.setTag(R.id.text, item);
                itemBinding.imgRemove.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationInterfaces.remove(view.getTag(R.id.text));
                        setSelectedLocations(locationInterfaces);
                    }
                });
                FontHelper.setRobotoRegularFont(itemBinding.txtBrand);
                binding.locationListLayout.addView(itemBinding.getRoot());
                // A 1dp grey divider follows every row except the last; for example, three
                // locations get dividers after the first two.
                if (mValues.indexOf(item) != mValues.size() - 1) {
                    View view = new View(getContext());
                    view.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    binding.locationListLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, Common.dpToPx(1));
                }
            }
        }
        // Fires on every call, including when the list is null or empty.
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged();
        }
    }

    public List<ILocationInterface> getSelectedLocations() {
        return locationInterfaces;
    }
}

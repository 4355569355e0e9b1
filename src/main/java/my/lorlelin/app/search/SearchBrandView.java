/*
 * Shows a list of selected brands, each row with a remove button, under a label that reads "All"
 * when none are selected and "Change" otherwise. setSelectedBrands stores the list, sorts it by
 * name and rebuilds all rows. A remove tap takes that brand out of the same list and rebuilds
 * again. Every rebuild, including one after a removal, notifies the registered
 * ValueChangeListener.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.databinding.SearchBrandFilterItemBinding;
import my.lorlelin.app.databinding.ViewBrandSearchBinding;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;

public class SearchBrandView extends FrameLayout {
    ViewBrandSearchBinding binding;
    List<IBrandInterface> brandInterfaces;
    SearchCategoryView.ValueChangeListener<SearchBrandView> valueChangeListener;

    public SearchBrandView(Context context) {
        super(context);
        init();
    }

    public SearchBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchBrandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // In the layout editor nothing is inflated and binding stays null.
        if (isInEditMode()) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_brand_search, this, false);
        FontHelper.setRobotoRegularFont(binding.txtChange);
        FontHelper.setRobotoRegularFont(binding.txtTitle);
        addView(binding.getRoot());
    }

    public void setValueChangeListener(SearchCategoryView.ValueChangeListener<SearchBrandView> valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setSelectedBrands(List<IBrandInterface> brandInterfaces) {
        // The caller's list is kept, not copied, and is sorted in place below, so the caller sees
        // the new order and any later removals.
        this.brandInterfaces = brandInterfaces;
        binding.brandListLayout.removeAllViews();
        if (brandInterfaces == null || brandInterfaces.isEmpty()) {
            binding.txtChange.setText("All");
        } else {
            Collections.sort(brandInterfaces, new Comparator<IBrandInterface>() {
                @Override
                public int compare(IBrandInterface lhs, IBrandInterface rhs) {
                    // String.compareTo is case-sensitive, so "Zara" sorts before "adidas".
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
            binding.txtChange.setText("Change");
            for (IBrandInterface brandInterface : brandInterfaces) {
                SearchBrandFilterItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.search_brand_filter_item, this, false);
                itemBinding.txtBrand.setText(brandInterface.getName());
                // The brand is stored on its remove button so the click can tell which entry to
                // remove.
                itemBinding.imgRemove.setTag(R.id.unbinder, brandInterface);
                itemBinding.imgRemove.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove(Object) uses equals and takes out the first equal entry; the
                        // recursive call then rebuilds the rows and notifies the listener.
                        SearchBrandView.this.brandInterfaces.remove(v.getTag(R.id.unbinder));
                        setSelectedBrands(SearchBrandView.this.brandInterfaces);
                    }
                });
                FontHelper.setRobotoRegularFont(itemBinding.txtBrand);
                binding.brandListLayout.addView(itemBinding.getRoot());
                // A 1dp grey divider follows each row but the last, so three brands give three
                // rows and two dividers; indexOf finds the first equal entry.
                if (brandInterfaces.indexOf(brandInterface) != brandInterfaces.size() - 1) {
                    View divider = new View(getContext());
                    divider.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    binding.brandListLayout.addView(divider, MarginLayoutParams.MATCH_PARENT, Common.dpToPx(1));
                }
            }
        }

        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged();
        }
    }

    public List<IBrandInterface> getSelectedBrands() {
        // Returns the same list that was passed in, sorted and with removals applied.
        return brandInterfaces;
    }
}

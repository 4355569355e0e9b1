/*
 * Lets the user edit search filters (shipping option, category, brands, locations, price range and
 * a search-within-results text), all held in the shared searchInput that starts from the launching
 * intent. Views write into searchInput as they change, through text watchers, value-change
 * listeners and the binding's Handlers, while updateViews pushes searchInput back into the views.
 * A Gson copy of the starting input lets back-press ask before discarding edits. Sub-screens are
 * started with the current input under request code 48, and their result replaces searchInput.
 */
package my.lorlelin.app.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.databinding.ActivitySearchFilterNewBinding;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;

import skt.tmall.mobile.util.AlertUtil;

public class SearchFilterActivity extends Activity {

    private static final String TAG = SearchFilterActivity.class.getSimpleName();
    ActivitySearchFilterNewBinding binding;
    Handlers handlers;
    TextWatcher txtSearchInResultWatcher;
    TextWatcher txtMinPriceWatcher;
    TextWatcher txtMaxPriceWatcher;
    /**
     * Read from the intent; supplies the category tree, brands and locations that the ids in
     * searchInput are resolved against in updateViews.
     */
    SearchResultSummaryJson searchResultSummaryJson = null;
    /**
     * The live filter state that every watcher and listener writes into and that updateViews reads
     * from.
     */
    public SearchInput searchInput;
    /**
     * Snapshot taken in onCreate and compared in onBackPressed; onActivityResult does not refresh
     * it.
     */
    SearchInput originalSearchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // setContentView below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter_new);
        // Must come before updateViews, which reaches onShippingSelected through
        // binding.mHandlers.
        binding.setHandlers(handlers = new Handlers());

        binding.txtMinPrice.setPrefix("RM");
        binding.txtMaxPrice.setPrefix("RM");

        binding.txtMinPrice.setPrefixTextColor(Color.parseColor("#B2B2B2"));
        binding.txtMaxPrice.setPrefixTextColor(Color.parseColor("#B2B2B2"));

        binding.searchCategoryView.setValueChangeListener(new SearchCategoryViewValueChangeListener());
        binding.searchBrandView.setValueChangeListener(new SearchBrandViewValueChangeListener());
        binding.searchLocationView.setValueChangeListener(new SearchLocationViewValueChangeListener());

        // The search-text watcher stays attached during updateViews, so setting that field's text
        // writes the same text back into searchInput and refreshes the Clear button.
        binding.txtSearchInResult.addTextChangedListener(txtSearchInResultWatcher = new SearchInResultTextWatcher());
        binding.txtMinPrice.addTextChangedListener(txtMinPriceWatcher = new MinPriceTextWatcher());
        binding.txtMaxPrice.addTextChangedListener(txtMaxPriceWatcher = new MaxPriceTextWatcher());

        FontHelper.setRobotoRegularBoldFont(binding.btnApply);
        FontHelper.setRobotoRegularBoldFont(binding.txtFilter);
        FontHelper.setRobotoRegularFont(binding.btnClear);
        FontHelper.setRobotoRegularFont(binding.txtShipping);
        FontHelper.setRobotoRegularFont(binding.rbAll);
        FontHelper.setRobotoRegularFont(binding.rbConditionalShipping);
        FontHelper.setRobotoRegularFont(binding.rbFreeShipping);
        FontHelper.setRobotoRegularFont(binding.txtPrice);
        FontHelper.setRobotoRegularFont(binding.txtMaxPrice);
        FontHelper.setRobotoRegularFont(binding.txtMinPrice);

        FontHelper.setRobotoRegularFont(binding.lblSearchInResult);
        FontHelper.setRobotoRegularFont(binding.txtSearchInResult);

        searchInput = SearchResultHelper.getSearchAttributesFromIntent(getIntent());
        searchResultSummaryJson = SearchResultHelper.getSearchResultFromIntent(getIntent());

        {
            // A JSON round trip builds a separate object with the same data; a plain assignment
            // would alias searchInput, so isDataEqual in onBackPressed would always see no change.
            Gson gson = new Gson();
            originalSearchInput = gson.fromJson(gson.toJson(searchInput), SearchInput.class);
        }

        // Both searchInput and searchResultSummaryJson must be set first, since updateViews reads
        // each of them.
        updateViews();

        binding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            int lineCount = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only width changes matter; height-only layout passes return early.
                int oldWidth = oldRight - oldLeft;
                int newWidth = right - left;

                if (oldWidth == newWidth) {
                    return;
                }

                int newLineCount = binding.rbConditionalShipping.getLineCount();

                // Compared with the stored count, which starts at -1.
                if (lineCount == newLineCount) {
                    return;
                }

                // When the conditional-shipping label wraps past two lines, the other two buttons
                // give up their equal weight and shrink to their content with a 48dp floor, so
                // they stop taking equal shares of the row.
                if (newLineCount > 2) {
                    int minWidth = Common.dpToPx(48);
                    {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) binding.rbAll.getLayoutParams();
                        lp.weight = 0.0f;
                        lp.width = RadioGroup.LayoutParams.WRAP_CONTENT;
                        binding.rbAll.setLayoutParams(lp);
                        binding.rbAll.setMinWidth(minWidth);
                    }

                    {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) binding.rbFreeShipping.getLayoutParams();
                        lp.weight = 0.0f;
                        lp.width = RadioGroup.LayoutParams.WRAP_CONTENT;
                        binding.rbFreeShipping.setLayoutParams(lp);
                        binding.rbFreeShipping.setMinWidth(minWidth);
                    }
                } else {
                    {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) binding.rbAll.getLayoutParams();
                        lp.weight = 1.0f;
                        lp.width = 0;
                        binding.rbAll.setLayoutParams(lp);
                        binding.rbAll.setMinWidth(0);
                    }

                    {
                        RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) binding.rbFreeShipping.getLayoutParams();
                        lp.weight = 1.0f;
                        lp.width = 0;
                        binding.rbFreeShipping.setLayoutParams(lp);
                        binding.rbFreeShipping.setMinWidth(0);
                    }

                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the header layout does not shift
     * when the first filter is set.
     */
    final void updateButtons() {
        binding.btnClear.setVisibility(SearchResultHelper.anyFilterEnabled(searchInput) ?
                View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 48 is the code startFilteringActivity uses; a cancelled or other result leaves
        // searchInput as it was.
        if (requestCode == 48 && resultCode == Activity.RESULT_OK) {
            // Replaces the whole state object; originalSearchInput keeps the onCreate snapshot.
            searchInput = SearchResultHelper.getSearchAttributesFromIntent(data);
            CrashlyticsTraceHelper.d(TAG, new Gson().toJson(searchInput));
            updateViews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Each field is a possible keyboard owner, so the keyboard is hidden for all three before
        // the screen leaves.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.txtMaxPrice.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.txtMinPrice.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.txtSearchInResult.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Asks only when the starting input had at least one applied filter and the current input
        // differs; starting with no filters, back closes at once even after edits.
        if (SearchResultHelper.getTotalAppliedFilters(originalSearchInput) != 0
                && !originalSearchInput.isDataEqual(searchInput)) {

            AlertUtil alertUtil = new AlertUtil(this, "Close without saving?",
                    "It seems that you've made some changes. Closing this will discard any changes that you've made.");

            alertUtil.setNegativeButton("Cancel", null);
            alertUtil.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Calls the superclass handler directly so this override, and its dialog, is
                    // not entered again.
                    SearchFilterActivity.super.onBackPressed();
                }
            });
            alertUtil.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes searchInput into every view; onShippingSelected is called directly so the button
     * colors and Clear-button state are applied whether or not the group fires its own callback.
     */
    public final void updateViews() {
        // check the stored shipping option and apply it through the handler
        switch (searchInput.shipping) {
            case ALL:
                binding.rbAll.setChecked(true);
                binding.mHandlers.onShippingSelected(binding.rgpShipping, binding.rbAll.getId());
                break;
            case FREESHIP:
                binding.rbFreeShipping.setChecked(true);
                binding.mHandlers.onShippingSelected(binding.rgpShipping, binding.rbFreeShipping.getId());
                break;
            case CONDFREESHIP:
                binding.rbConditionalShipping.setChecked(true);
                binding.mHandlers.onShippingSelected(binding.rgpShipping, binding.rbConditionalShipping.getId());
                break;
        }

        // The deepest level set wins: with small null, medium 5 and large 2, the selection is 5.
        Long selectedSearchCategory = null;

        if (searchInput.smallSearchCategoryId != null) {
            selectedSearchCategory = searchInput.smallSearchCategoryId;
        } else if (searchInput.mediumSearchCategoryId != null) {
            selectedSearchCategory = searchInput.mediumSearchCategoryId;
        } else if (searchInput.largeSearchCategoryId != null) {
            selectedSearchCategory = searchInput.largeSearchCategoryId;
        }

        ICategoryInterface selectedCat = null;

        // With no id set, null is passed and the view shows no selected category.
        if (selectedSearchCategory != null) {
            List<ICategoryInterface> subCats = searchResultSummaryJson.rootCategory.getSubCategories();
            selectedCat = SearchResultHelper.getInterfaceFromId(selectedSearchCategory, subCats);
        }
        binding.searchCategoryView.setSelectedCategory(selectedCat, searchResultSummaryJson);

        {
            // Each stored id is matched against the summary's brands; ids the summary lacks are
            // dropped, order follows mBrandList, and a repeated id adds the brand once per
            // occurrence.
            List<IBrandInterface> selectedBrands = new ArrayList<>();

            if (searchInput.mBrandList != null) {
                for (Long brandId : searchInput.mBrandList) {
                    for (IBrandInterface brandInterface : searchResultSummaryJson.filter.brands) {
                        if (brandId.equals(brandInterface.getId())) {
                            selectedBrands.add(brandInterface);
                        }
                    }
                }
            }

            binding.searchBrandView.setSelectedBrands(selectedBrands);
        }

        {
            // Same matching as brands, against the summary's locations.
            List<ILocationInterface> selectedLocations = new ArrayList<>();

            if (searchInput.mLocationList != null) {
                for (Long locationId : searchInput.mLocationList) {
                    for (ILocationInterface locationInterface : searchResultSummaryJson.filter.locations) {
                        if (locationId.equals(locationInterface.getId())) {
                            selectedLocations.add(locationInterface);
                        }
                    }
                }
            }

            binding.searchLocationView.setSelectedLocations(selectedLocations);
        }

        // Detached so that setting the texts does not validate mid-update, when min is already set
        // but max still holds old text.
        binding.txtMinPrice.removeTextChangedListener(txtMinPriceWatcher);
        binding.txtMaxPrice.removeTextChangedListener(txtMaxPriceWatcher);

        // Null or zero shows an empty field; BigDecimal.equals compares scale too, so 0.00 is not
        // ZERO and is shown as "0.00".
        binding.txtMinPrice.setText(searchInput.mPriceMin == null || BigDecimal.ZERO.equals(searchInput.mPriceMin) ? "" : searchInput.mPriceMin.toString());
        binding.txtMaxPrice.setText(searchInput.mPriceMax == null || BigDecimal.ZERO.equals(searchInput.mPriceMax) ? "" : searchInput.mPriceMax.toString());

        // Clears any error left from earlier input, since the texts now match searchInput.
        setPriceErrorText(null);

        binding.txtMinPrice.addTextChangedListener(txtMinPriceWatcher);
        binding.txtMaxPrice.addTextChangedListener(txtMaxPriceWatcher);

        binding.txtSearchInResult.setText(searchInput.mSearchInResult != null ? searchInput.mSearchInResult : "");
    }

    /**
     * Copies the category view's current selection into the three category ids of searchInput.
     */
    final void updateSelectedCategory() {
        SearchResultHelper.insertSelectedCategoryIntoSearchInput(
                binding.searchCategoryView.currentSelectedCategory,
                searchInput,
                searchResultSummaryJson);
    }

    final void updateSelectedBrands() {
        // A fresh list each time, so an empty selection gives an empty list, never null.
        searchInput.mBrandList = new ArrayList<>();
        for (IBrandInterface brandInterface : binding.searchBrandView.getSelectedBrands()) {
            searchInput.mBrandList.add(brandInterface.getId());
        }
    }

    final void updateSelectedLocations() {
        searchInput.mLocationList = new ArrayList<>();
        for (ILocationInterface locationInterface : binding.searchLocationView.getSelectedLocations()) {
            searchInput.mLocationList.add(locationInterface.getId());
        }
    }

    /**
     * Parses both price fields into searchInput and stops at the first failure: an empty field
     * means no bound (null). If min fails to parse, max is not read and keeps its previous value.
     * Min "50" with max "20" stores both, shows the error and returns false; equal values pass
     * because only compareTo > 0 is rejected.
     */
    final boolean validatePricesAndUpdateSearchInput() {
        String minStr = binding.txtMinPrice.getText().toString();

        if (minStr.isEmpty()) {
            searchInput.mPriceMin = null;
        } else {
            try {
                searchInput.mPriceMin = new BigDecimal(minStr);
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
                searchInput.mPriceMin = null;
                setPriceErrorText("Please make sure minimum price is a valid number.");
                return false;
            }
        }

        String maxStr = binding.txtMaxPrice.getText().toString();

        if (maxStr.isEmpty()) {
            searchInput.mPriceMax = null;
        } else {
            try {
                searchInput.mPriceMax = new BigDecimal(maxStr);
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
                searchInput.mPriceMax = null;
                setPriceErrorText("Please make sure maximum price is a valid number.");
                return false;
            }
        }

        if (searchInput.mPriceMax != null && searchInput.mPriceMin != null) {
            if (searchInput.mPriceMin.compareTo(searchInput.mPriceMax) > 0) {
                setPriceErrorText("Max. value must be higher than Min. value");
                return false;
            }
        }

        // Reached only when both parse and are in order, so any earlier message is hidden.
        setPriceErrorText(null);

        return true;
    }

    /**
     * Copies every view into searchInput; only the price step can fail, and its result is
     * returned.
     */
    public final boolean validateAndGetSearchInputUpdatesFromViews() {
        updateSelectedCategory();
        updateSelectedBrands();
        updateSelectedLocations();

        searchInput.mSearchInResult = binding.txtSearchInResult.getText().toString();

        return validatePricesAndUpdateSearchInput();
    }

    /**
     * Syncs the views into searchInput, then passes it and the summary to activityClass; the reply
     * arrives in onActivityResult under code 48.
     */
    public final void startFilteringActivity(Class activityClass) {
        validateAndGetSearchInputUpdatesFromViews();

        Intent intent = SearchResultHelper.putSearchAttributesIntoIntent(
                new Intent(this, activityClass),
                searchInput);

        intent = SearchResultHelper.putSearchResultIntoIntent(intent, searchResultSummaryJson);

        startActivityForResult(intent, 48);
    }

    public final class Handlers {
        /** The screen the binding's click callbacks act on. */
        public final SearchFilterActivity activity = SearchFilterActivity.this;

        public Handlers() {
        }

        /** The reset dialog's confirm button: every filter back to its default. */
        public final DialogInterface.OnClickListener newResetFiltersListener() {
            // Clears every filter field, with brand and location lists set to empty rather than
            // null, then redraws through updateViews, which also resets the shipping radio group
            // to All.
            return new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    SearchFilterActivity activity = getActivity();
                    activity.searchInput.largeSearchCategoryId = null;
                    activity.searchInput.mediumSearchCategoryId = null;
                    activity.searchInput.smallSearchCategoryId = null;
                    activity.searchInput.mBrandList = new ArrayList<>();
                    activity.searchInput.mLocationList = new ArrayList<>();
                    activity.searchInput.shipping = SearchInput.Shipping.ALL;
                    activity.searchInput.mPriceMin = null;
                    activity.searchInput.mPriceMax = null;
                    activity.searchInput.mSearchInResult = null;

                    activity.updateViews();
                }
            };
        }

        final SearchFilterActivity getActivity() {
            return SearchFilterActivity.this;
        }

        /**
         * Maps the checked id to a shipping value; an unknown id leaves shipping as it was but
         * still recolors the buttons.
         */
        public final void onShippingSelected(RadioGroup radioGroup, int checkedId) {
            if (checkedId == binding.rbAll.getId()) {
                searchInput.shipping = SearchInput.Shipping.ALL;
            } else if (checkedId == binding.rbFreeShipping.getId()) {
                searchInput.shipping = SearchInput.Shipping.FREESHIP;
            } else if (checkedId == binding.rbConditionalShipping.getId()) {
                searchInput.shipping = SearchInput.Shipping.CONDFREESHIP;
            }

            // Non-RadioButton children are skipped; the checked button gets one text color and
            // every other button another.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View child = radioGroup.getChildAt(i);
                if (child instanceof RadioButton) {
                    if (child.getId() == checkedId) {
                        ((RadioButton) child).setTextColor(Color.parseColor("#4E6CCC"));
                    } else {
                        ((RadioButton) child).setTextColor(Color.parseColor("#757575"));
                    }
                }
            }

            updateButtons();
        }
    }

    /**
     * Null hides the message with GONE; a message is shown and the scroll view jumps to the
     * location view's position.
     */
    private void setPriceErrorText(String error) {
        if (error == null) {
            binding.txtPriceError.setVisibility(View.GONE);
        } else {
            binding.txtPriceError.setVisibility(View.VISIBLE);
            binding.txtPriceError.setText(error);

            binding.scrollView.scrollTo(
                    (int) binding.searchLocationView.getX(),
                    (int) binding.searchLocationView.getY());
        }
    }

    private final class SearchInResultTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Keeps searchInput in step with each edit, so the Clear button reflects text typed so
            // far.
            searchInput.mSearchInResult = binding.txtSearchInResult.getText().toString();
            updateButtons();
        }
    }

    private final class MinPriceTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Every keystroke re-parses both price fields, so the error text updates live.
            validatePricesAndUpdateSearchInput();
            updateButtons();
        }
    }

    private final class MaxPriceTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            validatePricesAndUpdateSearchInput();
            updateButtons();

            // After an edit to max, an empty min is filled with "1" with its watcher detached, so
            // that write triggers no validation.
            if (binding.txtMinPrice.getText().length() == 0) {
                binding.txtMinPrice.removeTextChangedListener(txtMinPriceWatcher);
                binding.txtMinPrice.setText("1");
                binding.txtMinPrice.addTextChangedListener(txtMinPriceWatcher);
            }
        }
    }

    /**
     * Each of these listeners copies its view's selection into searchInput and then refreshes the
     * Clear button.
     */
    private final class SearchCategoryViewValueChangeListener implements SearchCategoryView.ValueChangeListener<SearchCategoryView> {
        @Override
        public final void onValueChanged() {
            updateSelectedCategory();
            updateButtons();
        }
    }

    private final class SearchBrandViewValueChangeListener implements SearchCategoryView.ValueChangeListener<SearchBrandView> {
        @Override
        public final void onValueChanged() {
            updateSelectedBrands();
            updateButtons();
        }
    }

    private final class SearchLocationViewValueChangeListener implements SearchCategoryView.ValueChangeListener<SearchLocationView> {
        @Override
        public final void onValueChanged() {
            updateSelectedLocations();
            updateButtons();
        }
    }
}

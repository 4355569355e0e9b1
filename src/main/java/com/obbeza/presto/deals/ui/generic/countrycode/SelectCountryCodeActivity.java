/*
 * Screen for picking a mobile country code and returning it to the caller. onCreate first inflates
 * the layout and sets up the adapter, then binds the view model, which observes the list and load
 * state, wires the pull-to-refresh and back button, and starts the first load. Tapping a country
 * puts it in the result intent with RESULT_OK and finishes. Callers start the screen with
 * getStartIntent and read the choice with resolveOnActivityResult.
 */
package com.obbeza.presto.deals.ui.generic.countrycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectCountryCodeBinding;

import com.obbeza.presto.deals.utils.RecyclerViewDefaults;
import com.obbeza.presto.deals.utils.SwipeRefreshStyler;

import common.android.arch.resource.ResourceResult;

import java.util.List;

import my.lorlelin.app.R;

public class SelectCountryCodeActivity extends BaseCountryCodeActivity {


    private SelectCountryCodeBinding binding;

    private void setRefreshState(ResourceResult resourceResult) {
        // The refresh spinner stays visible while the state is not terminal, such as during
        // LOADING.
        binding.refreshLayout.setRefreshing(!resourceResult.getState().isTerminalState());
    }

    private void submitCountries(List<CountryListItem> countries) {
        RecyclerView.Adapter<?> adapter = binding.countryList.getAdapter();
        // A missing or different adapter fails instanceof, and the list is then dropped.
        if (adapter instanceof CountryCodeAdapter) {
            ((CountryCodeAdapter) adapter).submitList(countries);
        }
    }

    private void bindViewModel() {
        // CountryCodeViewModel has only a three-argument constructor, so creation goes through the
        // default factory wrapped in the base class.
        final CountryCodeViewModel viewModel = new ViewModelProvider(this).get(CountryCodeViewModel.class);
        viewModel.countryList.observe(this, countries -> onCountriesChanged(this, countries));
        viewModel.resourceState.observeConsuming(this, resourceResult -> onRefreshStateChanged(this, resourceResult));

        binding.backButton.setOnClickListener(this::onCloseClicked);
        // Pull-to-refresh calls the same method, which skips the load while one is still LOADING.
        binding.refreshLayout.setOnRefreshListener(viewModel::loadCountryCode);

        viewModel.loadCountryCode();
    }

    private void setupRecyclerView() {
        // Assigns binding, so this method must run before bindViewModel and the observers that
        // read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country_code);

        RecyclerView recyclerView = binding.countryList;
        RecyclerViewDefaults.applyDefaultStyle(recyclerView);
        // The listener receives the UICountry passed by the adapter's country rows and returns it
        // as the result.
        recyclerView.setAdapter(new CountryCodeAdapter(item -> returnResult((UICountry) item)));
        SwipeRefreshStyler.applyDefaults(binding.refreshLayout);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void returnResult(UICountry item) {
        // Read back with getParcelableExtra under the same key in resolveOnActivityResult.
        Intent intent = new Intent().putExtra(ARG_RESULT_COUNTRY, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void onCountriesChanged(SelectCountryCodeActivity activity, List<CountryListItem> countryListItems) {
        activity.submitCountries(countryListItems);
    }

    public static void onRefreshStateChanged(SelectCountryCodeActivity activity, ResourceResult resourceResult) {
        activity.setRefreshState(resourceResult);
    }

    private static final String ARG_RESULT_COUNTRY = "arg_result_country";


    public static Intent getStartIntent(Context context) {
        return new Intent(context, SelectCountryCodeActivity.class);
    }

    @Nullable
    public static UICountry resolveOnActivityResult(int resultCode, @Nullable Intent data) {
        // Returns null when the user backs out without a pick, or when no data intent came back.
        if (resultCode == RESULT_OK && data != null) {
            return data.getParcelableExtra(ARG_RESULT_COUNTRY);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and adapter must exist before the view model starts delivering data.
        setupRecyclerView();
        bindViewModel();
    }
}

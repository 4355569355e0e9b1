/*
 * Tells the user their balance is below the amount needed and offers a top-up. The caller passes a
 * message and the required amount as extras. initView draws the hero section from them.
 * bindListeners wires the buttons and starts observing the view model's combined balance, and
 * onResume asks the view model to reload the balance each time the screen returns. A top-up
 * launched from here is relayed back: its result code and data become this activity's result and
 * the activity closes. Back navigation closes with RESULT_CANCELED.
 */
package com.obbeza.presto.deals.ui.generic.insufficientbalance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.Objects;

import app.binding.InsufficientBalanceBinding;
import app.binding.SectionGenericHeroBinding;

import my.lorlelin.app.R;

import wallet.BalanceState;
import wallet.InsufficientBalanceObserver;

public
class GenericInsufficientBalanceActivity extends InjectableGenericInsufficientBalanceActivity {

    private InsufficientBalanceBinding binding;

    private GenericCombinedBalanceViewModel viewModel;

    /**
     * Static entry that rewrites the warning text for a balance state; bindListeners builds the
     * InsufficientBalanceObserver with this activity.
     */
    public static void renderBalance(GenericInsufficientBalanceActivity activity, BalanceState balance) {
        activity.displayRequiredAmount(balance);
    }

    private void setWarningText(String requiredAmount) {
        final String warnText = getString(R.string.below_required_balance_warning, requiredAmount);
        binding.messageText.setText(AppUtils2.getBoldSpannable(warnText, requiredAmount));
    }

    /**
     * Passes the launching intent back as result data, so the caller still gets the extras it
     * sent.
     */
    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }

    private void bindListeners() {
        // Must run after initView, since it uses binding. It also sets viewModel, which onResume
        // needs and which therefore must exist before the first resume.
        viewModel = new ViewModelProvider(this)
                .get(GenericCombinedBalanceViewModel.class);

        viewModel.combinedBalance.observe(this, new InsufficientBalanceObserver(this));

        binding.confirmButton.setOnClickListener(this::openTopUp);
        Toolbar toolbar = binding.errorLayout.toolbar;

        toolbar.setNavigationOnClickListener(this::onNavigateBack);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    private void displayRequiredAmount(BalanceState balance) {
        final String requiredAmount = AppUtils2.getCorrectAmountWithCurrency(this, balance.amount);
        setWarningText(requiredAmount);
    }

    private void onNavigateBack(View view) {
        finishWithCancel();
    }

    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openTopUp(View view) {
        Intent intent = new Intent(this, EMoneyTopUpSelectionActivity.class);
        // Request code 1003 is matched in onActivityResult to forward the top-up outcome.
        startActivityForResult(intent, 1003);
    }

    public static Intent getStartIntent(Context context, String message, String requestedAmount) {
        return new Intent(context, GenericInsufficientBalanceActivity.class)
                .putExtra("giba_title", message)
                .putExtra("giba_min_balance", requestedAmount);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_insufficient_balance);
        Intent intent = getIntent();
        initToolBarData(binding.errorLayout, true, intent.getIntExtra("giba_title", R.string.app_name));
        String title = intent.getStringExtra("giba_title");
        if (title != null) {
            binding.errorLayout.titleText.setText(title);
        }
        setToolBarElevation(binding.errorLayout, 0f);
        setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);

        SectionGenericHeroBinding heroBinding = binding.heroSection;
        heroBinding.heroSubtitle.setText(getString(R.string.insufficient_balance));
        String requestedAmount = intent.getStringExtra("giba_min_balance");
        // A missing giba_min_balance extra throws NullPointerException here, so callers must use
        // getStartIntent with a non-null amount.
        Objects.requireNonNull(requestedAmount);
        heroBinding.heroTitle.setText(getString(R.string.insufficient_balance_request_top_up, requestedAmount));
        heroBinding.heroImage.setImageResource(R.drawable.ic_insufficient_balance);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code leaves this screen open. For 1003 the top-up's result code and
        // data pass straight through: RESULT_OK from the top-up becomes this activity's RESULT_OK,
        // and it then closes.
        if (requestCode == 1003) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the shown amount after returning from help or the
        // top-up screen.
        viewModel.loadCurrentBalance();
    }
}

/*
 * Shows a full-screen error with an optional caller-supplied message and detail, and closes itself
 * when the retry button is tapped. Callers build the launch intent with one of the getStartIntent
 * overloads. onCreate then inflates the layout and copies any extras into the text views.
 */
package com.obbeza.presto.deals.ui.generic.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.binding.ActivityGenericErrorBinding;

import my.lorlelin.app.R;

public class GenericErrorActivity extends BaseActivity {
    private ActivityGenericErrorBinding binding;

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_error);
        binding.retryButton.setOnClickListener(this::onClickOk);

        Intent intent = getIntent();
        // An extra that is absent or null stays null here, so the layout's own text remains; the
        // no-argument getStartIntent relies on this.
        String customMessage = intent.getStringExtra("gea_title");
        if (customMessage != null)
            binding.errorMessage.setText(customMessage);
        String customDetail = intent.getStringExtra("gea_detail");
        if (customDetail != null)
            binding.errorTitle.setText(customDetail);
    }

    /**
     * Only finishes, without setting a result.
     */
    public void onClickOk(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, GenericErrorActivity.class);
    }

    public static Intent getStartIntent(Context context, String errorTitle, String errorDetail) {
        return new Intent(context, GenericErrorActivity.class)
                .putExtra("gea_title", errorTitle)
                .putExtra("gea_detail", errorDetail);
    }
}

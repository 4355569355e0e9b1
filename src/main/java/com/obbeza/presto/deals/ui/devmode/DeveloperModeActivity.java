/*
 * Fills a data-bound form from the injected DevConfig when created and writes every field back
 * when Save is tapped. Three check boxes map to the web-view switches. Four radio buttons map to
 * the endpoint modes through radioIdFor and checkedMode, which must stay exact inverses of each
 * other. The text field holds the endpoint itself.
 */
package com.obbeza.presto.deals.ui.devmode;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.binding.DeveloperModeBinding;

import my.lorlelin.app.R;

/**
 * Developer mode, opened from the version label of HelpActivity: the web-view switches of
 * {@link DevConfig} and the endpoint that mall pages are pointed at. Save stores them and closes.
 */
public class DeveloperModeActivity extends Hilt_DeveloperModeActivity {

    @Inject
    DevConfig devConfig;
    private DeveloperModeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_developer_mode);
        bindViews();
    }

    private void bindViews() {
        binding.titleText.setText("Developer mode");
        binding.subtitleText.setText("Mall web view endpoint");
        binding.checkBoxFirst.setText("Show URL trace window");
        binding.checkBoxSecond.setText("Show touch cross-hair");
        binding.checkBoxThird.setText("Open unknown URL schemes outside the app");
        binding.radioFirst.setText("Off");
        binding.radioSecond.setText("Replace host");
        binding.radioThird.setText("Replace scheme, host and port");
        binding.radioFourth.setText("Replace origin and prefix the path");

        binding.checkBoxFirst.setChecked(devConfig.isWebViewUrlTraceWindowEnabled());
        binding.checkBoxSecond.setChecked(devConfig.isWebViewTouchCrossHairEnabled());
        binding.checkBoxThird.setChecked(devConfig.isWebViewLoadingUnknownSchemeExternallyEnabled());
        binding.radioGroup.check(radioIdFor(devConfig.getMallWebViewEndpointMode()));
        binding.inputText.setText(devConfig.getMallWebViewEndpoint());
        binding.actionButton.setText("Save");
        binding.actionButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Maps ENDPOINT_HOST, ENDPOINT_ORIGIN and ENDPOINT_BASE to the second, third and fourth
     * buttons. Every other stored value, ENDPOINT_OFF included, selects the first button.
     */
    private int radioIdFor(int mode) {
        switch (mode) {
            case DevConfig.ENDPOINT_HOST:
                return binding.radioSecond.getId();
            case DevConfig.ENDPOINT_ORIGIN:
                return binding.radioThird.getId();
            case DevConfig.ENDPOINT_BASE:
                return binding.radioFourth.getId();
            default:
                return binding.radioFirst.getId();
        }
    }

    /**
     * Compares the checked id with each button. No selection, where getCheckedRadioButtonId
     * returns -1, gives ENDPOINT_OFF, and so does the first button. Example: with the third button
     * checked, this returns ENDPOINT_ORIGIN.
     */
    private int checkedMode() {
        int checkedId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedId == binding.radioSecond.getId()) return DevConfig.ENDPOINT_HOST;
        if (checkedId == binding.radioThird.getId()) return DevConfig.ENDPOINT_ORIGIN;
        if (checkedId == binding.radioFourth.getId()) return DevConfig.ENDPOINT_BASE;
        return DevConfig.ENDPOINT_OFF;
    }

    private void onSaveClick(View v) {
        devConfig.setWebViewUrlTraceWindowEnabled(binding.checkBoxFirst.isChecked());
        devConfig.setWebViewTouchCrossHairEnabled(binding.checkBoxSecond.isChecked());
        devConfig.setWebViewLoadingUnknownSchemeExternallyEnabled(binding.checkBoxThird.isChecked());
        // The endpoint is trimmed before it is stored, so surrounding spaces never reach the URL
        // rewrite. An empty field with a mode chosen still leaves isMallWebViewEndpointOverridden
        // false.
        devConfig.setMallWebViewEndpoint(checkedMode(), binding.inputText.getText().toString().trim());
        // The preferences are written with apply(), so the new values can be read at once from the
        // same SharedPreferences even though the disk write happens later.
        finish();
    }
}

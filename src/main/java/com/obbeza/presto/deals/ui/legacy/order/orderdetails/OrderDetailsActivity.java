/*
 * Shows one order's details and drives its self redemption. onCreate subscribes to bus event 15,
 * inflates the layout, wires the view model's four event streams and then parses the "json" intent
 * extra into an OrderDetailsBean that the view model holds and the layout binds to. The redeem
 * button asks for camera permission and opens the scanner. Its result, or event 15, stores
 * merchantRefNum and switches the screen to the payment panel. Confirm sends the redemption code
 * with merchantRefNum to be finalised, and success opens the status screen and closes this one.
 */
package com.obbeza.presto.deals.ui.legacy.order.orderdetails;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.OrderDetailsBean;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import app.livedata.LiveDataBus;

import app.binding.OrderDetailsBinding;

import my.lorlelin.app.R;

import permission.PermissionRequester;

import ui.widget.AppToast;

/**
 * The base class runs injection from a context-available listener, which fires inside
 * super.onCreate, so pucToast is already set when the rest of onCreate runs.
 */
public class OrderDetailsActivity extends OrderDetailsBaseActivity {

    private OrderDetailsBinding binding;
    /**
     * Package-private so the member injector in this package can assign it; onNetworkError and
     * onDealDetailsShare both dereference it.
     */
    AppToast pucToast;

    private OrderDetailsViewModel viewModel;
    private com.obbeza.presto.deals.widget.dialog.IntroDialog cashBackIntroDialog;

    /**
     * Taken from the parsed deal info in bindDetails and sent as is by onDealDetailsShare.
     */
    private String dealRefNum;
    /**
     * Null until a scan result for request code 4 or bus event 15 supplies it;
     * onDealDetailsConfirm sends whatever value it holds at that moment.
     */
    private String merchantRefNum;

    /**
     * Built in a field initializer with this activity, so it exists before onCreate and is ready
     * when the redeem button is tapped.
     */
    private final PermissionRequester cameraPermission = new PermissionRequester(this, Manifest.permission.CAMERA);

    /**
     * Reads the redemption code from the bean that bindDetails stored, so it only works after
     * initView has run.
     */
    private void launchScanner() {
        // 4 is both the scan type and the request code checked in onActivityResult
        startActivityForResult(
                ScanActivity.getStartIntent(
                        this,
                        4,
                        viewModel.getDetailsBean().getRedemptionInfo().getRedemptionCode()
                ),
                4
        );
    }

    /**
     * Reads the cached "dealsNearByWebUrls" string, parses it, and logs the name and URL of each
     * entry in its "dealsShared" array; when parsing yields null nothing is logged.
     */
    private void logSharedDealUrls() {
        com.obbeza.presto.deals.bean.LinkItem linkItem;
        String json = AppUtils2.getGeneralStringInfoFromAcache(this, "dealsNearByWebUrls");
        JSONObject shareObj = JSON.parseObject(json);
        if (null != shareObj) {
            JSONArray dealsSharedList = shareObj.getJSONArray("dealsShared");
            for (int i = 0; i < dealsSharedList.size(); i++) {
                linkItem = new com.obbeza.presto.deals.bean.LinkItem((JSONObject) dealsSharedList.get(i));
                Logger.i("OrderDetails", "urlName: " + linkItem.getName());
                Logger.i("OrderDetails", "url: " + linkItem.getUrl());
            }
        }
    }

    private void hideProgress() {
        dismissPWProgressDialog();
    }

    private void subscribeToRedeemValidation() {
        // event 15 delivers the merchant reference of a validated self redemption
        LiveDataBus.subscribe(
                15,
                OrderDetailsActivity.this,
                data -> OrderDetailsActivity.this.onRedeemValidated(data)
        );
    }

    /**
     * The provider uses the Hilt factory from the base class, and each stream is observed with
     * this activity as owner, so callbacks are tied to its lifecycle.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(OrderDetailsViewModel.class);
        OrderDetailsViewModel.ViewEvents events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, data -> onNetworkError(data));
        events.getLoadingLive().observe(this, data -> onLoadingChanged((boolean) data));
        events.getShareDealSuccess().observe(this, data -> onShareDealSuccess(data));
        events.getRedeemFinaliseSuccess().observe(this, data -> onRedeemSuccess(data));
    }

    /**
     * Makes the same toolbar and panel switch as the request-code-4 branch of onActivityResult, so
     * the two paths must stay in step; the payload is cast to String, and any other type throws.
     */
    private void onRedeemValidated(Object data) {
        String validated = (String) data;
        Logger.d("self redeem validate " + validated);
        merchantRefNum = validated;
        initToolBarData(binding.includeToolbar, R.string.order_details_order_redemption);
        binding.layoutItems.setVisibility(View.GONE);
        binding.layoutHeader.setVisibility(View.GONE);
        binding.layoutShipping.setVisibility(View.GONE);
        binding.layoutPayment.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the progress dialog directly, whatever the loading stream reports later.
     */
    private void onNetworkError(PrestoNetworkError networkError) {
        pucToast.setTextAndShow(networkError.getMessage());
        dismissPWProgressDialog();
    }

    /**
     * The dialog is built on the first tap and reused after that; createView runs on every tap.
     */
    private void onCashBackIntroClick(View view) {
        if (null == cashBackIntroDialog) {
            cashBackIntroDialog = new IntroDialog(this, "cashBackIntroImages");
        }
        cashBackIntroDialog.createView();
    }

    private void onLoadingChanged(boolean data) {
        if (data) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * The details come from the "json" extra, which must parse to a JSON object, because
     * bindDetails calls toJSONString on the result.
     */
    private void initView() {
        initToolBarData(binding.includeToolbar, R.string.order_details_title);
        setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        binding.cardSummary.setBackgroundResource(R.drawable.home_banner_back);
        binding.textValue2.setOnClickListener(v -> OrderDetailsActivity.this.onCashBackIntroClick(v));

        JSONObject detailsObj = JSON.parseObject(getIntent().getStringExtra("json"));
        bindDetails(detailsObj);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    /**
     * The response is ignored; finish removes this screen, so going back from the status screen
     * does not return to the redeemed order.
     */
    private void onRedeemSuccess(JSONObject response) {
        Intent intent = new Intent(OrderDetailsActivity.this, LegacyStatusActivity.class);
        intent.putExtra("type", "redeemSuccess");
        startActivity(intent);
        finish();
    }

    private void onShareDealSuccess(JSONObject response) {
        AppUtils2.intentShare(OrderDetailsActivity.this, null, JsonObjectUtils.getStringValue(response, "linkUrlMessage"), null);
    }

    private void showProgress() {
        showPWProgressDialog();
    }

    /**
     * Serialises the object and parses it again into OrderDetailsBean; dealRefNum is kept for
     * sharing, and the bean is given to the view model before the binding receives it, so bound
     * expressions see the bean.
     */
    private void bindDetails(JSONObject orderDetailsObj) {
        String jsonStr = orderDetailsObj.toJSONString();
        OrderDetailsBean detailsBean = JSON.parseObject(jsonStr, OrderDetailsBean.class);
        dealRefNum = detailsBean.getDealInfo().getDealRefNum();
        viewModel.setDetailsBean(detailsBean);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeViewModel must come before initView, because bindDetails writes into viewModel.
        subscribeToRedeemValidation();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        observeViewModel();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("scan result", requestCode + "--" + resultCode);
        // A null result intent leaves the screen unchanged; resultCode is not checked, so any
        // intent returned for request 4 switches to the payment panel.
        if (null != data) {
            if (requestCode == 4) {
                merchantRefNum = data.getStringExtra("merchantRefNum");
                initToolBarData(binding.includeToolbar, R.string.order_details_order_redemption);
                binding.layoutItems.setVisibility(View.GONE);
                binding.layoutHeader.setVisibility(View.GONE);
                binding.layoutShipping.setVisibility(View.GONE);
                binding.layoutPayment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * merchantRefNum is still null here if neither a scan nor event 15 has supplied one.
     */
    public void onDealDetailsConfirm(View view) {
        viewModel.redeemFinalise(
                viewModel.getDetailsBean().getRedemptionInfo().getRedemptionCode(),
                merchantRefNum
        );
    }

    public void onDealDetailsRedeem(View view) {
        // Whether permission was already held or granted after asking, the scanner opens; on
        // refusal nothing happens.
        cameraPermission.request(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                launchScanner();
            }

            @Override
            public void onPermissionNotGranted() {
            }
        });
    }

    public void onDealDetailsShare(View view) {
        // Sharing needs a stored login token; when it is missing or empty, a "login" toast shows
        // and no request is sent.
        String loginToken = PreferenceUtils.getString(this, "user", "user_login_token", null);
        if (TextUtils.isEmpty(loginToken)) {
            pucToast.setTextAndShow("login");
            return;
        }

        viewModel.shareDeal(dealRefNum);
    }

    /**
     * Only logs the cached shared-deal links and changes nothing on screen.
     */
    public void onViewDealClick(View view) {
        logSharedDealUrls();
    }
}

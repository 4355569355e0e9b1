/*
 * Shows a paged image dialog. A constructor gathers items, either URL strings or drawable ids,
 * from cached JSON or bundled drawables. createView builds a PwDialog around a ViewPager with a
 * circle indicator on its first call, then shows the dialog on every call. An optional
 * LotteryUserInfo reveals a presenter row whose texts open links in a browser or open the payment
 * web view.
 */
package com.obbeza.presto.deals.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.presto.deals.bean.BannerInfo;
import com.obbeza.presto.deals.ui.calvovia.LotteryUserInfo;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.CacheUtils;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.IntroDialogContainerBinding;
import app.onboarding.OnboardingPagerAdapter;

public class IntroDialog implements PwDialog.PwDialogButtonListener, PwDialog.CustomViewInitializer {

	/**
	 * A raw list holding String URLs or Integer drawable ids, passed unchanged to the pager
	 * adapter.
	 */
	private final List items;
	private final Context context;
	/**
	 * Built once on the first createView call and then reused, so later arguments are ignored.
	 */
	private PwDialog dialog;
	
	public IntroDialog(Context context, String key) {
		// Uses count 0 and the general cache. If nothing is cached, only the cashBackIntroImages
		// key yields items.
		this(context, key, 0, false);
	}
	
	private void onFaqClicked(LotteryUserInfo lotteryUserInfo, View v) {
		openBrowser(lotteryUserInfo.getFaqPdfUrl());

	}

	private void onTncClicked(LotteryUserInfo lotteryUserInfo, View v) {
		openBrowser(lotteryUserInfo.getTncPdfUrl());

	}

	private void onHowToSpendClicked(LotteryUserInfo lotteryUserInfo, View v) {
		openPaymentPage(context.getString(R.string.dmc_go_details_title), lotteryUserInfo.getHowToSpendUrl());
	}

	/**
	 * A missing browser app is logged instead of being thrown.
	 */
	private void openBrowser(String url) {
		Intent browserIntent = AppUtils.getBrowserIntent(context, url);
		try {
			context.startActivity(browserIntent);
		} catch (ActivityNotFoundException e) {
			Logger.logException(e);
		}
	}

	private void openPaymentPage(String title, String url) {
		Intent pgeIntent = PaymentWebViewActivity.getStartIntent(context, url, title, "MINI00001", true);
		context.startActivity(pgeIntent);
	}

	/**
	 * Each lambda captures lotteryUserInfo, so URLs are read when a text is tapped.
	 */
	private void bindClickListeners(IntroDialogContainerBinding binding, LotteryUserInfo lotteryUserInfo) {
		binding.presenter.privacyText.setOnClickListener(v -> onFaqClicked(lotteryUserInfo, v));
		binding.presenter.termsText.setOnClickListener(v -> onTncClicked(lotteryUserInfo, v));
		binding.presenter.noticeText.setOnClickListener(v -> onHowToSpendClicked(lotteryUserInfo, v));
	}
	
	public IntroDialog(Context context, String key, int count, boolean dynamic) {
		String jsonString;
		// dynamic selects the wallet cache instead of the general cache for the same key.
		if (!dynamic)
			jsonString = CacheUtils.getGeneralStringInfoFromAcache(context, key);
		else
			jsonString = CacheUtils.getWalletInfoFromACache(context, key);
		List items = new ArrayList();
		if (!TextUtils.isEmpty(jsonString)) {
			BannerInfo introBanner = null;
			try {
				// The cached text may be a JSON array of banners. If parsing fails, the failure is
				// logged and introBanner stays null.
				List<BannerInfo> banners = JsonObjectUtils.parseArray(jsonString, BannerInfo.class);
				introBanner = ListUtils.first(banners);
			} catch (Exception e) {
				Logger.w("Fail to get PaIntro object.");
			}
			// Without a parsed banner, the cached text itself is treated as the URL list.
			// Splitting on commas and trimming turns "a.png, b.png" into "a.png" and "b.png".
			String imageUrl = introBanner != null ? introBanner.getImagePath() : jsonString;
			String[] urlList = imageUrl.split(",");
			for (int i = 0; i < urlList.length; i++)
				items.add(urlList[i].trim());
		} else {
			switch (key) {
			case "cashBackIntroImages":
				items.add(R.drawable.cashback_help_1);
				items.add(R.drawable.cashback_help_2);
				items.add(R.drawable.cashback_help_3);
				break;
			default:
				// Tries drawables named after the lowercased key plus a 1-based index. With key
				// "Tips" and count 3, it tries tips1, tips2 and tips3, and skips any name whose id
				// is 0.
				for (int i = 0; i < count; i++) {
					String resName = key.toLowerCase() + (i + 1);
					int resid = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
					if (resid != 0) {
						items.add(resid);
					}
				}
			}
			
		}
		this.context = context;
		this.items = items;
	
	}



	public IntroDialog(Context context, List<Object> items) {
		this.context = context;
		this.items = items;
	}

	public void createView() {
		createView(null, false);
	}

	@Override
	public void initCustomerView(RelativeLayout view, View viewById, int pwDialogId) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.height = DisplayUtils.getScreenHeight(context) / 2;
		view.setLayoutParams(layoutParams);
	}

	public void createView(LotteryUserInfo lotteryUserInfo, boolean disableCaching) {
		if (dialog == null) {
			IntroDialogContainerBinding binding= DataBindingUtil
					.inflate(LayoutInflater.from(context), R.layout.intro_dialog_container,
							null, false);
			ViewPager pager = binding.pager;
			CircleIndicator indicator = binding.indicator;
			pager.setAdapter(new OnboardingPagerAdapter(context, items, "",
					disableCaching));
			indicator.setViewPager(pager);
			// The presenter row shows only when lottery info is given.
			int visibility  = lotteryUserInfo== null? View.GONE : View.VISIBLE;
			binding.presenter.getRoot().setVisibility(visibility);
			if(lotteryUserInfo != null)
			{
				bindClickListeners(binding, lotteryUserInfo);

			}
			// A single page hides the indicator. An empty or multi-page list keeps it visible.
			if(items!= null && items.size() == 1)
			{
				indicator.setVisibility(View.GONE);
			}
			// Id 115 identifies this dialog in callbacks. This object serves as both the content
			// initializer and the button listener.
			dialog = new PwDialog(context)
					.setPWDialogId(115)
					.setPWDialogContentView(binding.getRoot(), this)
					.setOnPWDialogClickListener(IntroDialog.this)
					.setPWDialogPositiveButton(R.string.order_details_cash_back_intro)
					.setPWDialogPositiveButtonColor(R.color.presto_white)
					.pwDialogCreate();
			dialog.setBtnGroupBack(R.drawable.dialog_bg_red_content_bottom_corner);
		}

		dialog.pwDialogShow();
	}
	
	@Override
	public void onPWDialogButtonClicked(int pwDialogId, int buttonId) {
		// do nothing
		
	}

}

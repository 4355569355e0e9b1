/*
 * Footer with five text links: login or logout, PC version, customer service, user agreement and
 * privacy policy. Each link sends an analytics event and opens a URL taken from PreloadData.
 * setLoginText chooses the login label from the stored member info, and the click handler reads
 * that same label back to decide between login and logout.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;

public final class MainFooterView extends LinearLayout {
	private final String TAG = "MainFooterView";
	
	private final Context mContext;
	private TextView tvLogin;
	private TextView tvPcVersion;
	private TextView tvCustomerService;
	private TextView tvUserAgree;
	private TextView tvPrivacy;
	
	public MainFooterView(Context context) {
		super(context);
		
		mContext = context;
		inflate(mContext, R.layout.main_footer_view, this);

		tvLogin = (TextView)findViewById(R.id.tvLogin);
		tvLogin.setOnClickListener(onClick);
		
		tvPcVersion = (TextView)findViewById(R.id.tvPcversion);
		tvPcVersion.setOnClickListener(onClick);
		
		tvCustomerService = (TextView)findViewById(R.id.tvCustomerService);
		tvCustomerService.setOnClickListener(onClick);
		
		tvUserAgree = (TextView)findViewById(R.id.tvUserAgree);
		tvUserAgree.setOnClickListener(onClick);
		
		tvPrivacy = (TextView)findViewById(R.id.tvPrivacy);
		tvPrivacy.setOnClickListener(onClick);

		setLoginText();
	}

	/**
	 * The logout text appears only when member info exists and its isAuthYn value is exactly "Y";
	 * a missing or different value gives the login text. Callers must call this again after member
	 * info changes, because the click handler does not relabel the view.
	 */
	public final void setLoginText() {
		if(PreloadData.getInstance().memberInfo!= null && PreloadData.getInstance().memberInfo.optString("isAuthYn").equals("Y")) {
			LogHelper.d(TAG, "home_logout");
			tvLogin.setText(mContext.getString(R.string.menu_logout));
		} else {
			LogHelper.d(TAG, "home_login");
			tvLogin.setText(mContext.getString(R.string.menu_login));
		}			
	}
	
	final OnClickListener onClick = new OnClickListener(){
		@Override
		public final void onClick(View v) {
			
			String moveUrl= "";
			
			switch (v.getId()) {
			case R.id.tvLogin:
				//로그인 링크 클릭 GA
				if(tvLogin.getText().equals(mContext.getString(R.string.menu_login))) {
					GaWrapper.getInstance().sendEvent("Footer", "Footer", "AccountOperation","Login");
					moveUrl = PreloadData.getInstance().getUrl("loginUrl");
					
					//==========Appsflyer 'Login' Event Log
					AppsFlyerHelper.trackLogin(getContext());
				}else {
					//로그아웃 링크 클릭 GA
					GaWrapper.getInstance().sendEvent("Footer", "Footer", "AccountOperation","Logout");
					moveUrl = PreloadData.getInstance().getUrl("logoutUrl");
					
					PreloadData.getInstance().setMemberInfo(null);
				}				
				break;
			case R.id.tvPcversion:
				//PC버젼 링크 클릭 GA
				GaWrapper.getInstance().sendEvent("Footer", "Footer", "View","PCVersion");
				moveUrl = PreloadData.getInstance().getUrl("pcHomeUrl");
				LogHelper.d(TAG, "PC VERSION link is clicked: " + moveUrl);
				
				break;
			case R.id.tvCustomerService:
				//고객센터 링크 클릭 GA
				GaWrapper.getInstance().sendEvent("Footer", "Footer", "View","CustomerService");
				moveUrl = PreloadData.getInstance().getUrl("customerUrl");
								
				break;
			case R.id.tvUserAgree:				
				//이용약관 클릭 했을 때
				GaWrapper.getInstance().sendEvent("Footer", "Footer", "View","UserAgreement");
				moveUrl = PreloadData.getInstance().getUrl("serviceUsageUrl");
				LogHelper.d(TAG, "USER AGREEMENT link is clicked: " + moveUrl);
								
				break;
			case R.id.tvPrivacy:
				
				//개인정보정책 클릭 GA
				GaWrapper.getInstance().sendEvent("Footer", "Footer", "View","PrivatePolicy");
				moveUrl = PreloadData.getInstance().getUrl("privacyPolicyUrl");
				
				break;
			default:
				break;
			}
						
			// An empty moveUrl means the tapped view matched no case, so nothing is loaded.
			if(!moveUrl.equals("")) {
				if (moveUrl.contains("{{returnURL}}")){
					try {
						// The placeholder is replaced by the home URL encoded as UTF-8, so a/b?c=1
						// becomes a%2Fb%3Fc%3D1. If encoding throws, the URL is loaded with the
						// placeholder still in it.
						moveUrl = moveUrl.replace("{{returnURL}}", URLEncoder.encode(PreloadData.getInstance().getHomeUrl(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}					
				}
				HBComponentManager.getInstance().loadUrl(moveUrl);
			}

			
		}
	};

	
}

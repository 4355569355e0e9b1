/*
 * Base screen for photo review activities: it installs a shared layout with a header and a
 * navigation bar, and places subclass content inside a body container. Subclasses call
 * setContentView after super.onCreate. The overrides below then inflate or add their views into
 * the body instead of replacing the whole window. The other lifecycle overrides only log and call
 * through to super.
 */
package my.lorlelin.app.photoreview;

import my.lorlelin.app.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.util.Trace;

public abstract class PhotoReviewBaseActivity extends HBBaseActivity {

	protected ViewGroup mHeader;
	
	/**
	 * Receives all subclass content through the two setContentView overrides, so it must be found
	 * before a subclass sets its content.
	 */
	private ViewGroup mBody;
	
	Button mBtnNaviBarLeft, mBtnNaviBarRight;
	
	TextView mTxtNaviBarTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Trace.te("11st-PhotoReviewBaseActivity", "onCreate " + this);
		// super is used here because the overridden setContentView below would add into mBody,
		// which is still null at this point.
		super.setContentView(R.layout.activity_photoreview_base);
		mBody = (ViewGroup) this.findViewById(R.id.layout_photoreview_body);
		mHeader = (ViewGroup) this.findViewById(R.id.layout_photoreview_header);
		mTxtNaviBarTitle = (TextView) findViewById(R.id.txt_NaviBar_Title);
		mBtnNaviBarLeft = (Button) findViewById(R.id.btn_NaviBar_Left);
		mBtnNaviBarRight = (Button) findViewById(R.id.btn_NaviBar_Right);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Trace.d("11st-PhotoReviewBaseActivity",
				"onNewIntent " + this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Trace.d("11st-PhotoReviewBaseActivity",
				"onResume " + this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Trace.d("11st-PhotoReviewBaseActivity",
				"onStart " + this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Trace.d("11st-PhotoReviewBaseActivity",
				"onStart " + this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Trace.d("11st-PhotoReviewBaseActivity",
				"onPause " + this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Trace.d("11st-PhotoReviewBaseActivity",
				"onStop " + this);
	}
	
	/**
	 * Inflates with mBody as the parent, so the layout root is attached under the body; calling
	 * this before onCreate finds mBody has no container to use.
	 */
	@Override
	public void setContentView(int layoutResID) {
		getLayoutInflater().inflate(layoutResID, mBody);
	}
	
	@Override
	public void setContentView(View view) {
		mBody.addView(view);
	}
}

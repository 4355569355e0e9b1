/*
 * Compound view that shows either a numeric discount with its type label and divider line, or a
 * special section in their place. setData is the entry point: on its first call it inflates one of
 * two layouts into this view, chosen by the type argument, and caches the child views. Each call
 * then toggles visibility by whether the text parses as a number.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.lorlelin.app.R;

public class DiscountView extends LinearLayout {
	private final Context mContext;
	private String TAG = "DiscountView";
	
	private int mType = 0;
	private View mainLayout = null;
	
	private View layoutDiscnt;
	private View layoutSpecial;
	
	private TextView tvDiscnt;
	private TextView tvDisType;
	private View viewLine;
	private TextView tvSpecial;
	
	public DiscountView(Context context) {
		super(context);
		
		this.mContext = context;
	}
	
	public DiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.mContext = context;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// A StackOverflowError thrown while drawing is logged and swallowed, so the frame is left
		// partly drawn instead of crashing.
		try {
			super.draw(canvas);
		} catch (StackOverflowError e) {
			Log.e(TAG, "UI-StackOverFlow -> ignore further drawing");
		}
	}
	
	private void initLayout() {
		// mType must be set before this runs; with type 0 view_discnt is inflated into this view
		// instead of view_discnt2.
		if(mType==0) {
			mainLayout = View.inflate(mContext, R.layout.view_discnt, this);
		} else {
			mainLayout = View.inflate(mContext, R.layout.view_discnt2, this);
		}
		
		layoutDiscnt = findViewById(R.id.layoutDiscnt);
		layoutSpecial = findViewById(R.id.layoutSpecial);
		
		tvDiscnt = (TextView) findViewById(R.id.tvDiscnt);
		tvDisType = (TextView) findViewById(R.id.tvDisType);
		viewLine = findViewById(R.id.view_line);
		tvSpecial = (TextView) findViewById(R.id.tvSpecial);
	}
	
	/**
	 * Any string Double.parseDouble accepts counts as numeric, e.g. "30" or "12.5"; "SALE" makes
	 * it return false.
	 */
	private boolean checkNum(String s) {
		try {
			Double.parseDouble(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		
		return true;
	}
	
	public void setData(String discnt, int type) {
		mType = type;
		// mType is set first because initLayout reads it; inflation happens once, so a later call
		// with another type keeps the first layout.
		if (mainLayout == null) {
			initLayout();
		}
		
		// Only the numeric branch writes the text; null and non-numeric input both hide the
		// discount parts and show layoutSpecial.
		if (discnt != null) {
			if (checkNum(discnt)) {
				tvDiscnt.setText(discnt);
				layoutDiscnt.setVisibility(VISIBLE);
				viewLine.setVisibility(VISIBLE);
				tvDisType.setVisibility(VISIBLE);
				layoutSpecial.setVisibility(GONE);
			} else {
				layoutDiscnt.setVisibility(GONE);
				viewLine.setVisibility(GONE);
				tvDisType.setVisibility(GONE);
				layoutSpecial.setVisibility(VISIBLE);
			}
		} else {
			layoutDiscnt.setVisibility(GONE);
			viewLine.setVisibility(GONE);
			tvDisType.setVisibility(GONE);
			layoutSpecial.setVisibility(VISIBLE);
		}
		
	}
}

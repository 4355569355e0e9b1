/*
 * Product card layout that inflates its item layout and looks up its thumbnail, badge, title and
 * price views. It sets a default thumbnail image and strikes through the original-price text. Its
 * draw override catches a StackOverflowError from drawing the view tree and logs it instead of
 * letting it propagate.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.lorlelin.app.R;

public class ProductItemView extends LinearLayout {
	private final Context mContext;

	private ViewGroup viewImgArea;
	private FadeInNetworkImageView ivThumb;
	private TextView ivItemNo;
	private DiscountView viewDiscnt;
	private ImageView ivFreeShipping;
	private TextView tvItemTitle;
	private View layoutStrike;
	private TextView tvStrikeCost;
	private TextView tvSale;
	private TextView tvCost;
	private ImageView ivSoldoutThumb;

	public ProductItemView(Context context) {
		super(context);
		mContext = context;
		initLayout();
	}

	public ProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initLayout();
	}

	private void initLayout() {
		inflate(mContext, R.layout.product_item_view, this);

		viewImgArea = (ViewGroup) findViewById(R.id.viewImgArea);
		ivThumb = (FadeInNetworkImageView) findViewById(R.id.ivThumb);
		ivThumb.setDefaultImageResId(R.drawable.left_icon);
		ivItemNo = (TextView) findViewById(R.id.ivItemNo);
		viewDiscnt = (DiscountView) findViewById(R.id.viewDiscnt);
		ivFreeShipping = (ImageView) findViewById(R.id.ivFreeShipping);
		tvItemTitle = (TextView) findViewById(R.id.tvItemTitle);
		layoutStrike = findViewById(R.id.layoutStrike);
		tvStrikeCost = (TextView) findViewById(R.id.tvStrikeCost);
		tvSale = (TextView) findViewById(R.id.tvSale);
		tvCost = (TextView) findViewById(R.id.tvCost);
		ivSoldoutThumb = (ImageView)findViewById(R.id.ivSoldoutThumb);

		// OR-ing in the flag keeps any paint flags the layout already set.
		tvStrikeCost.setPaintFlags(tvStrikeCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	@Override
	public void draw(Canvas canvas){
		try {
			super.draw(canvas);
		} catch (StackOverflowError e) {
			Log.e("ProductItemView", "UI-StackOverFlow -> ignore further drawing");
		}
	}
}

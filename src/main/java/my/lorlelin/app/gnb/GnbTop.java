package my.lorlelin.app.gnb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import my.lorlelin.app.R;
import my.lorlelin.app.openmenu.OpenMenuManager;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.util.FontHelper;
import skt.tmall.mobile.manager.HBComponentManager;

/**
 * The top bar over the home tabs (global navigation bar): the category menu on the left, the shop
 * name (home), the search box and the my-page menu on the right. AdsSearchManager puts an ad
 * keyword into the search box; a tap on the box then goes to onClickSearchListener with that ad,
 * otherwise it opens the keyword board.
 */
public class GnbTop extends LinearLayout implements View.OnClickListener {

    /** Receives the tap on the search box while an ad keyword is shown in it. */
    public interface OnClickSearchListener {
        void OnClickSearch(Context context, String adKeyword, JSONObject joAdSearchData);
    }

    public Activity mActivity;
    public TextView mBtnLeftMenu;
    public TextView mBtnHome;
    public TextView mBtnSearchInput;
    public TextView mBtnRightMenu;
    public JSONObject mAdSearchData;
    public OnClickSearchListener onClickSearchListener;

    public GnbTop(Context context) {
        this(context, null);
    }

    public GnbTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        mBtnLeftMenu = addButton("\u2630", 0);
        mBtnHome = addButton(context.getString(R.string.app_name), 0);
        FontHelper.setRobotoMediumFont(mBtnHome);
        mBtnSearchInput = addButton("", 1);
        mBtnSearchInput.setGravity(Gravity.CENTER_VERTICAL);
        mBtnSearchInput.setBackgroundColor(0xFFF0F0F0);
        mBtnSearchInput.setHint("Search products");
        mBtnSearchInput.setTextColor(Color.DKGRAY);
        mBtnRightMenu = addButton("\u263A", 0);
    }

    private TextView addButton(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(dp(8), dp(6), dp(8), dp(6));
        view.setSingleLine(true);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (mActivity == null) {
            return;
        }
        if (v == mBtnLeftMenu) {
            OpenMenuManager.getInstance().openLeftMenu(mActivity);
        } else if (v == mBtnRightMenu) {
            OpenMenuManager.getInstance().openRightMenu(mActivity);
        } else if (v == mBtnHome) {
            HBComponentManager.getInstance().goHome();
        } else if (v == mBtnSearchInput) {
            if (onClickSearchListener != null && mAdSearchData != null) {
                onClickSearchListener.OnClickSearch(mActivity, mBtnSearchInput.getText().toString(), mAdSearchData);
            } else {
                SearchManager.startSearchMode(mActivity);
            }
        }
    }

    /** Takes the ad keyword out of the search box; the next tap opens the keyword board again. */
    public final void clearAdSearch() {
        mAdSearchData = null;
        onClickSearchListener = null;
        if (mBtnSearchInput != null) {
            mBtnSearchInput.setText("");
        }
    }
}

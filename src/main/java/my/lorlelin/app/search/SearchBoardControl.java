/*
 * A full-screen search board view. init inflates the search_board layout into it, finds the search
 * field and buttons, and wires the listener classes to them, which all call back into this board's
 * fields and methods. A search from the search or enter key, the search button or a recommended
 * word goes through searchKeyword. That method either closes the board with the trimmed keyword as
 * the activity's result or shows an alert for an empty one. SearchPagerAdapter serves the Recent /
 * Popular pages once PopularSearchCallback has the popular data, and every constructor records the
 * new board in a static field read by getActiveInstance.
 */
package my.lorlelin.app.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONObject;

import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.view.CustomEditText;

public class SearchBoardControl extends FrameLayout{
    View layout;
    CustomEditText editText = null;
    ImageButton btnSearch = null;
    ImageButton btnDelete = null;
    TextView btnKeyboardCancel = null;
    /**
     * Set by each constructor to the newest board and not reset by this class; null until one is
     * built.
     */
    static SearchBoardControl instance = null;
    /**
     * The page listener installed by PopularSearchCallback; null until the popular data has
     * arrived.
     */
    ViewPager.OnPageChangeListener mOnPageChangedListener;



    public SearchBoardControl(Context context) {
        super(context);
        SearchBoardControl.instance = this;
    }

    public SearchBoardControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchBoardControl.instance = this;
    }

    public SearchBoardControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SearchBoardControl.instance = this;
    }

    /**
     * Builds the board inside this view for the activity: the search field with its listeners,
     * the delete, search and cancel buttons, and the recommended keywords. The recent / popular
     * pages come up once the popular keywords have arrived (newPopularListener).
     */
    public final void init(FragmentActivity activity) {
        // Most methods need init to have run first: closeSearchBoard and searchKeyword use
        // activity and editText, which stay null until here.
        this.activity = activity;
        layout = inflate(activity, R.layout.search_board, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = (CustomEditText) layout.findViewById(R.id.txtSearch);
        btnSearch = (ImageButton) layout.findViewById(R.id.btn_search);
        btnDelete = (ImageButton) layout.findViewById(R.id.btn_delete);
        btnKeyboardCancel = (TextView) layout.findViewById(R.id.btn_keyboard_cancel);
        viewRecommend = (ScrollView) layout.findViewById(R.id.view_recommend);

        editText.addTextChangedListener(new KeywordWatcher(this, activity));
        editText.setOnKeyListener(new EditTextKeyListener(this));
        editText.setOnFocusChangeListener(new EditTextFocusListener(this));
        editText.setOnTouchListener(new EditTextTouchListener(this));
        editText.setListener(new EditTextBackKeyListener(this));
        btnSearch.setOnClickListener(new SearchButtonListener(this));
        btnDelete.setOnClickListener(new DeleteButtonListener(this));
        btnKeyboardCancel.setOnClickListener(new KeyboardCancelListener(this));
        // Must follow the lookup of viewRecommend, which it reads; recommendClickListener is
        // already set, because field initialisers run at construction.
        initLayoutRecommendView();
    }

    /** Puts the keyword the board was opened with (may be null) into the field, cursor at its end. */
    public final void setImageKeyword(Activity activity, String keyword) {
        if (keyword != null && editText != null) {
            editText.setText(keyword);
            editText.setSelection(editText.getText().length());
        }
    }

    /** The answer to the popular keywords request: it fills the recent / popular pages. */
    public final VolleyNetUtilSingleton.StringRequestCallback newPopularListener() {
        return new PopularSearchCallback(this);
    }

    /**
     * Returns the board recorded by the last constructor call, or null if none has been built.
     */
    public static SearchBoardControl getActiveInstance() {
        return instance;
    }

    /**
     * Does nothing before init, while editText is still null.
     */
    public final void requestFocusTo() {
        if (editText != null) {
            if (editText.isFocused() == false) {
                editText.requestFocus();
            }
        }


    }

    public final class SearchPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Two real pages repeated 2000 times give 4000 positions; even positions are Recent search
         * and odd ones are Popular search.
         */
        final int realCount = 2;
        final int PAGER_REPEAT_COUNT = 2000;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);


        }

        @Override
        public final CharSequence getPageTitle(int position) {
            String title = null;
            if (position % realCount == 0) {
                title = "Recent search";
            } else {
                title = "Popular search";
            }
            return title;
        }

        @Override public final int getCount() {
            return realCount * PAGER_REPEAT_COUNT;
        }

        @Override
        public final Fragment getItem(final int position) {
            Fragment fragment = null;
            final int pos = position % realCount;
            // Positions 0 to 9 get an empty Fragment. From 10 on, an even position gets
            // SearchLastFragment and an odd one SearchPopularFragment, both given pos (0 or 1) and
            // not the raw position.
            if (position < 10) {
                fragment = new Fragment();
            } else {

                if (pos == 0) {
                    String posString = String.valueOf(position);
                    fragment = SearchLastFragment.newInstance(pos);
                } else if (pos == realCount - 1) {
                    String posString = String.valueOf(position);
                    fragment = SearchPopularFragment.newInstance(pos);
                }
            }

            return fragment;
        }

    }


    /**
     * Ends the search: hides the keyboard, sets RESULT_OK with searchType TEXT and searchValue
     * keyword (null from the cancel button), finishes the activity and removes the current
     * analytics screen.
     */
    public final synchronized void closeSearchBoard(String keyword) {
        LogHelper.d("my11-SearchBoardControl", "closeSearchBoard");
        editText.clearFocus();
        // Clearing focus first also hides the cursor through EditTextFocusListener.
        closeKeyboard(editText);
        Intent intent = new Intent();
        intent.putExtra("searchType", SearchType.TEXT.value);
        intent.putExtra("searchValue", keyword);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        GaWrapper.getInstance().removeScreen();
    }


    /**
     * Hides the soft keyboard for the window holding view, or the search field when view is null;
     * when both are null nothing happens.
     */
    public final void closeKeyboard(View view) {


        if (view == null) {
            view = editText;
        }

        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Set by init; the activity whose result closeSearchBoard sets and which it finishes.
     */
    FragmentActivity activity = null;

    /**
     * The parsed popular keywords reply and whether it has arrived; both are set only by
     * PopularSearchCallback.
     */
    JSONObject searchDataPopular;
    boolean finishedPopular = false;

    public JSONObject getSearchDataPopular() {
        return searchDataPopular;
    }


    /**
     * The ten suggestion buttons in order; index i shows the i-th entry of a suggestions reply.
     * KeywordWatcher, RecommendKeywordCallback and initLayoutRecommendView all walk this array.
     */
    final int[] recommendWordList_ = {R.id.word1,
            R.id.word2,
            R.id.word3,
            R.id.word4,
            R.id.word5,
            R.id.word6,
            R.id.word7,
            R.id.word8,
            R.id.word9,
            R.id.word10};

    final void initLayoutRecommendView() {
        for (int i = 0; i < recommendWordList_.length; i++) {
            View view = viewRecommend.findViewById(recommendWordList_[i]);
            if (view != null) {
                view.setOnClickListener(recommendClickListener);
            }
        }
    }


    ScrollView viewRecommend = null;
    /**
     * Searches for a tapped suggestion's trimmed text; empty text is ignored, so an emptied button
     * raises no invalid-content alert.
     */
    private final OnClickListener recommendClickListener = new OnClickListener() {

        @Override
        public final void onClick(View view) {

            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                String keyword = textView.getText().toString().trim();
                if (keyword.length() > 0) {
                    searchKeyword(view, keyword);

                    // GA
                    GaWrapper.getInstance().sendClickEventWithoutvalue("Search", "Recommend>Keywords");
                }

            }

        }

    };


    /**
     * Trims the keyword and closes the board with it when non-empty, so "  bag " is returned as
     * "bag". Null or blank text instead shows an invalid-content alert with one dismissing button,
     * and only while the activity is alive.
     */
    protected final void searchKeyword(View view, String keyword) {
        LogHelper.d("my11-SearchBoardControl", "search keyword: " + keyword + " view: " + view);
        if (keyword != null) {
            keyword = keyword.trim();
        }
        if (keyword != null && keyword.length() > 0) {
            // search keyword
            closeSearchBoard(keyword);
        } else {
            if (activity != null && !activity.isFinishing()) {
                AlertUtil alert = new AlertUtil(activity, my.lorlelin.app.R.string.alert_invalid_content);
                alert.setPositiveButton(my.lorlelin.app.R.string.alert_invalid_yes, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show(activity);
            }
        }
    }


    /**
     * Logs the result code of a soft-input request, then defers to the base class; the null
     * handler given to the superclass means results are delivered on whatever thread sends them.
     */
    @SuppressLint("ParcelCreator")
    public class SoftInputResultReceiver extends ResultReceiver {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            LogHelper.e("my11-SearchBoardControl", "keyborad onReceiveResult resultCode:" + resultCode);
            super.onReceiveResult(resultCode, resultData);
        }

        protected SoftInputResultReceiver() {
            super(null);
        }
    }
}

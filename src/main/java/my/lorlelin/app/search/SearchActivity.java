/*
 * Opens the search screen. It checks the preloaded data, sets the layout and prepares the search
 * board with an optional keyword from the intent. It then focuses the board and requests the
 * popular keyword list.
 */
package my.lorlelin.app.search;

import android.os.Bundle;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import skt.tmall.mobile.hybrid.activity.HBBaseActivity;

/**
 * 검색 화면
 */
public class SearchActivity extends HBBaseActivity {
	/** 클래스명 */
	private static final String TAG = SearchActivity.class.getSimpleName();

	private SearchBoardControl mSearchBoardControl = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// PreloadData validate check
		if (PreloadData.validatePreloadData(this) == false) {
			// Returning before setContentView leaves mSearchBoardControl null, which onResume
			// checks for.
			return;
		}

		LogHelper.d(TAG, "onCreate()");
		setContentView(R.layout.base_search);

		mSearchBoardControl = (SearchBoardControl)findViewById(R.id.search_board_main);

		// getStringExtra gives null when the extra is absent, and the value is passed on
		// unchanged.
		String searchkeyword = getIntent().getStringExtra("INTENT_SEARCH_KEYWORD");
		mSearchBoardControl.init(this);

		mSearchBoardControl.setImageKeyword(this, searchkeyword);

		mSearchBoardControl.requestFocusTo();
		String searchPopularListUrl = Defines.getURLWithCommonParameter("URL_SEARCH_POPULAR", mSearchBoardControl.getContext());
		// The response is handed to the board's listener when the request completes.
		VolleyNetUtilSingleton.getString(searchPopularListUrl, mSearchBoardControl.newPopularListener());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mSearchBoardControl != null) {
			mSearchBoardControl.requestFocusTo();
		}
	}
}

/*
 * Keeps one shared list of recent keyword searches, read lazily from a serialized file through
 * FileUtil when the instance is first made, and written back after each add or single removal.
 * searchKeyword trims the keyword, records it, then builds the results URL from a SearchInput and
 * loads it in the hybrid browser. Every method that reads or changes the list is synchronized on
 * the instance. Clearing deletes the file instead of writing an empty list.
 */
package my.lorlelin.app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.util.LogHelper;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.util.FileUtil;

/**
 * Runs a keyword search in the hybrid browser and keeps the recent searches (newest first, one
 * entry a keyword, at most MAX_RECENT), saved in the app's files so they outlive the process.
 */
public final class SearchManager {

    private static final String TAG = SearchManager.class.getSimpleName();
    /** SearchActivity's request code; MainActivity.onActivityResult hands its result on. */
    public static final int REQUEST_SEARCH = 78;
    private static final String RECENT_FILE = "recent_search.dat";
    private static final int MAX_RECENT = 20;

    private static SearchManager sInstance;
    public ArrayList<RecentSearchVO> arrRecentSearchVO = new ArrayList<>();
    /**
     * Set before the file is read, so an absent or unreadable file is read only once;
     * removeAllRecentSearch sets it too, so a later load cannot bring back cleared entries.
     */
    private boolean mLoaded;

    private SearchManager() {
    }

    public static synchronized SearchManager getInstance() {
        if (sInstance == null) {
            sInstance = new SearchManager();
            // Filling the list here means callers see the stored searches at once; the load calls
            // in the mutating methods then return early.
            sInstance.load(my.lorlelin.app.Mobile11stApplication.getMyAppContext());
        }
        return sInstance;
    }

    /** Opens the keyword board; its result comes back to the activity with REQUEST_SEARCH. */
    public static void startSearchMode(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SearchActivity.class), REQUEST_SEARCH);
    }

    @SuppressWarnings("unchecked")
    private synchronized void load(Context context) {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        Object stored = FileUtil.readFileToObject(context, RECENT_FILE);
        // Anything read back that is not an ArrayList leaves the list as it is.
        if (stored instanceof ArrayList) {
            arrRecentSearchVO.clear();
            arrRecentSearchVO.addAll((ArrayList<RecentSearchVO>) stored);
        }
    }

    private synchronized void save(Context context) {
        // Writes a copy of the list, so the stored object is not the live one.
        FileUtil.writeObjectToFile(context, new ArrayList<>(arrRecentSearchVO), RECENT_FILE);
    }

    /** Loads the search results page for the keyword and records it as a recent search. */
    public void searchKeyword(Context context, SearchType type, String keyword) {
        // A null, empty or whitespace-only keyword neither records a search nor loads a page.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        LogHelper.d(TAG, "searchKeyword(" + type + ", " + keyword + ")");
        RecentSearchVO recent = new RecentSearchVO();
        // Trimming makes " shoes " and "shoes" the same entry when duplicates are removed.
        recent.keyword = keyword.trim();
        recent.searchType = type;
        recent.searchDate = new Date();
        addRecentSearch(context, recent);

        SearchInput input = new SearchInput();
        input.mKeyword = recent.keyword;
        // The grid or list choice comes from the "gridList" preference, with SearchInput's own
        // default when it was never saved.
        input.isGrid = SearchResultHelper.getSharedPref(context).getBoolean("gridList", input.isGrid);
        HBComponentManager.getInstance().loadUrl(SearchResultHelper.createSearchUrlFromSearchAttributes(input));
    }

    public synchronized void addRecentSearch(Context context, RecentSearchVO recent) {
        if (recent == null || recent.keyword == null || recent.keyword.length() == 0) {
            return;
        }
        load(context);
        // Walks backwards so a removal does not skip the element after it; every earlier entry
        // with the same keyword (exact, case-sensitive) goes, so [a, b, c] plus b becomes [b, a,
        // c].
        for (int i = arrRecentSearchVO.size() - 1; i >= 0; i--) {
            if (recent.keyword.equals(arrRecentSearchVO.get(i).keyword)) {
                arrRecentSearchVO.remove(i);
            }
        }
        arrRecentSearchVO.add(0, recent);
        // With 20 entries held, a new keyword pushes the list to 21 and the oldest one is dropped.
        while (arrRecentSearchVO.size() > MAX_RECENT) {
            arrRecentSearchVO.remove(arrRecentSearchVO.size() - 1);
        }
        save(context);
    }

    public synchronized void removeRecentSearch(Context context, int position) {
        load(context);
        // A position outside the list is ignored and nothing is written.
        if (position >= 0 && position < arrRecentSearchVO.size()) {
            arrRecentSearchVO.remove(position);
            save(context);
        }
    }

    /** Clears the recent searches; with showMessage a toast tells the user. */
    public synchronized void removeAllRecentSearch(Context context, boolean showMessage) {
        mLoaded = true;
        arrRecentSearchVO.clear();
        context.deleteFile(RECENT_FILE);
        if (showMessage) {
            Toast.makeText(context, "Recent searches deleted", Toast.LENGTH_SHORT).show();
        }
    }
}

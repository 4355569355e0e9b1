/*
 * Static helpers for the search screens. They pass a SearchInput and a SearchResultSummaryJson
 * between components under fixed Intent and Bundle extra keys. They also convert between the web
 * search URL's query parameters and a SearchInput, count and detect the active filters, and
 * resolve category ids and parent chains. The parse and build methods use the same query keys, and
 * prices are held divided by 100 in SearchInput and multiplied back for the URL. The grid
 * preference and the search history share one private SharedPreferences file, and history writes
 * are serialized on the class lock.
 */
package my.lorlelin.app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import my.lorlelin.app.data.CategoryJson;
import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

public class SearchResultHelper {

  /**
   * Looks up each id through responseJson and returns the categories sorted by ascending level, so
   * lower-level categories come first. Returns null when either argument is null, and an empty
   * list when ids is empty.
   */
  public static List<ICategoryInterface> getAllCategoriesFromId(List<Long> ids, SearchResultSummaryJson responseJson) {
    List<ICategoryInterface> categories = null;
    if (ids != null && responseJson != null) {
      categories = new ArrayList<>();
      for (Long l : ids) {
        categories.add(responseJson.getCategory(l));
      }
      Collections.sort(categories, new Comparator<ICategoryInterface>() {
        @Override
        public int compare(ICategoryInterface m1, ICategoryInterface m2) {
          return m1.getLevel() - m2.getLevel();
        }
      });
    }
    return categories;
  }

	/**
	 * Climbs the parent chain through getParent, starting above catId, so catId itself is never in
	 * the result. For example, the chain 7 → 5 → 2 gives [5, 2], nearest ancestor first. Returns
	 * null when catId has no parent, not an empty list.
	 */
	public static List<Long> getParents(long catId, CategoryListJson cats) {
		CategoryJson foundCat = cats.getParent(catId);
		if(foundCat != null){
			List<Long> foundCats = new ArrayList<Long>();
			foundCats.add(foundCat.id);
			// find parents of parent
			while (true){
				foundCat = cats.getParent(foundCat.id);
				if (foundCat == null) {
					break;
				}
				foundCats.add(foundCat.id);
			}
			return foundCats;
		} else {
			return null;
		}
	}

  /**
   * Any exception while unparcelling is logged and turns into a null result. The Bundle variants
   * use the same "EXTRA_SEARCH_ATTR" key, so a value put into a Bundle that later becomes an
   * Intent's extras reads back the same way.
   */
  public static SearchInput getSearchAttributesFromIntent(Intent intent) {
    SearchInput incomingSearchInput = null;
    try {
      incomingSearchInput = intent.getParcelableExtra("EXTRA_SEARCH_ATTR");
    } catch (Exception e) {
      CrashlyticsTraceHelper.logException(e);
    }
    return incomingSearchInput;
  }

  public static Intent putSearchAttributesIntoIntent(Intent intent, SearchInput input) {
    intent.putExtra("EXTRA_SEARCH_ATTR", input);
    return intent;
  }

  public static SearchInput getSearchAttributesFromBundle(Bundle intent) {
    SearchInput incomingSearchInput = null;
    try {
      incomingSearchInput = intent.getParcelable("EXTRA_SEARCH_ATTR");
    } catch (Exception e) {
      CrashlyticsTraceHelper.logException(e);
    }
    return incomingSearchInput;
  }

  public static Bundle putSearchAttributesIntoBundle(Bundle bundle, SearchInput input) {
    bundle.putParcelable("EXTRA_SEARCH_ATTR", input);
    return bundle;
  }



  /**
   * Stored under "EXTRA_SEARCH_RESULT", the key that both result getters read.
   */
  public static Intent putSearchResultIntoIntent(Intent intent, SearchResultSummaryJson result) {
    intent.putExtra("EXTRA_SEARCH_RESULT", result);
    return intent;
  }

  public static SearchResultSummaryJson getSearchResultFromIntent(Intent intent) {
    SearchResultSummaryJson searchResult = null;
    try {
      searchResult = intent.getParcelableExtra("EXTRA_SEARCH_RESULT");

    } catch (Exception e) {
      CrashlyticsTraceHelper.logException(e);
    }
    return searchResult;
  }

  public static SearchResultSummaryJson getSearchResultFromBundle(Bundle intent) {
    SearchResultSummaryJson searchResult = null;
    try {
      searchResult = intent.getParcelable("EXTRA_SEARCH_RESULT");
    } catch (Exception e) {
      CrashlyticsTraceHelper.logException(e);
    }
    return searchResult;
  }

  public static Bundle putSearchResultIntoBundle(Bundle intent, SearchResultSummaryJson result) {
    intent.putParcelable("EXTRA_SEARCH_RESULT", result);
    return intent;
  }


  // Generate search attributes from the exiting URL
  public static SearchInput makeSearchAttributeFromUrl(String url){
    // Returns null only when parsing throws. After that, each field is set only from its own query
    // parameter, so a missing parameter leaves the SearchInput default, except for the two prices,
    // which are forced to zero.
    Uri currentUri = null;
    try{
      currentUri = Uri.parse(url);
    } catch (Exception e){
      CrashlyticsTraceHelper.logException(e);
      return null;
    }

    SearchInput input = new SearchInput();
    // Keyword

    input.mKeyword = currentUri.getQueryParameter("kwd");
    // FreeShip and CondFreeShip
    String freeShip = currentUri.getQueryParameter("dlvType");
    // A missing or empty dlvType means ALL. A value that matches neither web parameter leaves
    // shipping at whatever SearchInput starts with.
    if (TextUtils.isEmpty(freeShip)) {
      input.shipping = SearchInput.Shipping.ALL;
    } else if (SearchInput.Shipping.FREESHIP.webParam.equals(freeShip)) {
      input.shipping = SearchInput.Shipping.FREESHIP;
    } else if (SearchInput.Shipping.CONDFREESHIP.webParam.equals(freeShip)) {
      input.shipping = SearchInput.Shipping.CONDFREESHIP;
    }

    // Grid or List
    String gridList = currentUri.getQueryParameter("viewType");
    // "I" selects grid and "L" selects list. Any other value keeps the default.
    if (gridList != null) {
      if (gridList.equals("I")) {
        input.isGrid = true;
      } else if (gridList.equals("L")) {
        input.isGrid = false;
      }
    }

    // Sorting
    String filterKey = "sortCd";
    String filter = currentUri.getQueryParameter(filterKey);
    if(filter != null){
      // The first Sorting whose param equals the value wins. An unknown code leaves sorting unset.
      for(SearchInput.Sorting sort : SearchInput.Sorting.values()){
        if(filter.equals(sort.param)){
          input.sorting = sort;
          break;
        }
      }
    }

    // Brand name
    List<String> brandKeys = currentUri.getQueryParameters("brandCode");
    // Each entry is parsed separately, so a bad one is logged and skipped without losing the rest.
    // For example, brandCode=12&brandCode=x&brandCode= gives [12].
    if (brandKeys != null) {
      input.mBrandList = new ArrayList<>();
      for (String key : brandKeys) {
        try {
          if (!key.isEmpty()) {
            input.mBrandList.add(Long.parseLong(key));
          }
        } catch (Exception e) {
          CrashlyticsTraceHelper.logException(e);
        }
      }
    }

    // Location List
    List<String> locations = currentUri.getQueryParameters("province");
    if (locations != null) {
      input.mLocationList = new ArrayList<>();
      for(String location : locations){
        try {
          if (!location.isEmpty()) {
            input.mLocationList.add(Long.parseLong(location));
          }
        } catch (Exception e) {
          CrashlyticsTraceHelper.logException(e);
        }
      }
    }

    // Price Max
    String maxPrice = currentUri.getQueryParameter("maxPrice");
    // The URL carries prices in hundredths, so maxPrice=12550 becomes 125.5. A missing or
    // unparsable value leaves zero, which the filter checks treat as unset.
    input.mPriceMax = BigDecimal.ZERO;
    if (maxPrice != null && !maxPrice.isEmpty()) {
      try {
        input.mPriceMax = new BigDecimal(maxPrice).divide(new BigDecimal("100"));
      } catch (Exception e) {
        CrashlyticsTraceHelper.logException(e);
      }
    }

    // Price Min
    String minPrice = currentUri.getQueryParameter("minPrice");
    input.mPriceMin = BigDecimal.ZERO;
    if (minPrice != null && !minPrice.isEmpty()) {
      try {
        input.mPriceMin = new BigDecimal(minPrice).divide(new BigDecimal("100"));
      } catch (Exception e) {
        CrashlyticsTraceHelper.logException(e);
      }
    }

	  input.mSearchInResult = currentUri.getQueryParameter("inSearch");

    // SmallCategory (Lowest Depth)
    String sCtgrType = currentUri.getQueryParameter("sCtgrNo");
    // MediumCategory
    String mCtgrType = currentUri.getQueryParameter("mCtgrNo");
    // LargeCategory
    String lCtgrType = currentUri.getQueryParameter("lCtgrNo");

    // Only one category level is taken, from the most specific nonzero one. For example,
    // sCtgrNo=0&mCtgrNo=30&lCtgrNo=2 sets only mediumSearchCategoryId=30 with type "mCtgrNo".
    // isNonZeroId has already parsed the value, so a non-numeric id falls through to the next
    // level.
    if (sCtgrType != null && !sCtgrType.isEmpty() && isNonZeroId(sCtgrType)) {
      try {
        input.mSearchCategoryType = "sCtgrNo";
        input.smallSearchCategoryId = Long.valueOf(sCtgrType);
      } catch (Exception e) {
        CrashlyticsTraceHelper.logException(e);
      }
    } else if (mCtgrType != null && !mCtgrType.isEmpty() && isNonZeroId(mCtgrType)) {
      try {
        input.mSearchCategoryType = "mCtgrNo";
        input.mediumSearchCategoryId = Long.valueOf(mCtgrType);
      } catch (Exception e) {
        CrashlyticsTraceHelper.logException(e);
      }
    } else if (lCtgrType != null && !lCtgrType.isEmpty() && isNonZeroId(lCtgrType)) {
      try {
        input.mSearchCategoryType = "lCtgrNo";
        input.largeSearchCategoryId = Long.valueOf(lCtgrType);
      } catch (Exception e) {
        CrashlyticsTraceHelper.logException(e);
      }
    }

    // A non-numeric pageNum is logged and pageNo keeps its default.
    try {
      String pageNo = currentUri.getQueryParameter("pageNum");
      if (pageNo != null) {
        input.pageNo = Integer.parseInt(pageNo);
      }
    } catch (Exception e) {
      CrashlyticsTraceHelper.logException(e);
    }

    return input;
  }

  /**
   * A non-numeric value is logged and reported as false, the same as zero.
   */
  private static boolean isNonZeroId(String value) {
    try {
      return Long.parseLong(value) != 0;
    } catch (NumberFormatException e) {
      CrashlyticsTraceHelper.logException(e);
      return false;
    }
  }

  /**
   * Sets input.mKeyword to "" when it is null, so the caller's object is modified.
   */
  public static String createSearchUrlFromSearchAttributes(SearchInput input){
    String url;
    if(input.mKeyword == null){
      input.mKeyword = "";
    }

    String encodedKeyword = Uri.encode(input.mKeyword);
    // The {{kwd}} placeholder is escaped as a regex, and quoteReplacement keeps any $ or \ in the
    // keyword literal. The keyword is percent-encoded before it is inserted.
    url = PreloadData.getInstance().getUrl("searchUrl").replaceAll("\\{\\{kwd\\}\\}", Matcher.quoteReplacement(encodedKeyword));

    // The template's own query is kept in currentUri and re-appended at the end, after the app's
    // parameters. clearQuery on the builder does not touch it.
    Uri currentUri = Uri.parse(url);
    Uri.Builder b = currentUri.buildUpon();

    // Clear all the original search parameters
    b.clearQuery();
    // View type (Grid or List)
    b.appendQueryParameter("viewType", input.isGrid ? "I" : "L");
    // Sorting
    if(input.sorting != null){
      b.appendQueryParameter("sortCd", input.sorting.param);
    }
    // Shipping
    b.appendQueryParameter("dlvType", input.shipping.webParam);
    // Brand List
    if(input.mBrandList != null){
      for(Long key: input.mBrandList){
        b.appendQueryParameter("brandCode", key.toString());
      }
    }

    if(input.mLocationList != null){
      for(Long l : input.mLocationList){
        b.appendQueryParameter("province", l.toString());
      }
    }

    if(input.mPriceMax != null){
      // Converts back to hundredths, so 125.5 becomes "12550". A zero price is still sent as "0"
      // because only null is skipped.
      b.appendQueryParameter("maxPrice", priceToWebParam(input.mPriceMax));
    }
    if(input.mPriceMin != null){
      b.appendQueryParameter("minPrice", priceToWebParam(input.mPriceMin));
    }

	  // The same search-in-result text is sent as both inSearch and previousKwd, along with
	  // researchFlag=true.
	  if (input.mSearchInResult != null) {
		  b.appendQueryParameter("inSearch", input.mSearchInResult);
		  b.appendQueryParameter("previousKwd", input.mSearchInResult);
      b.appendQueryParameter("researchFlag", "true");
	  }

    // Search Category
    // SmallCategory
    if(input.smallSearchCategoryId != null) {
      b.appendQueryParameter("sCtgrNo", input.smallSearchCategoryId.toString());
    }
    // MediumCategory
    if(input.mediumSearchCategoryId != null) {
      b.appendQueryParameter("mCtgrNo",input.mediumSearchCategoryId.toString());
    }
    // BigCategory
    if(input.largeSearchCategoryId != null){
      b.appendQueryParameter("lCtgrNo",input.largeSearchCategoryId.toString());
    }
    if(input.mSearchCategoryType != null){
      b.appendQueryParameter("ctgrType",input.mSearchCategoryType);
    }

    // page number
    if(input.pageNo > 0) {
      b.appendQueryParameter("pageNum", ""+input.pageNo);
    }

    // The template's non-empty parameters are appended after the app's. A key that exists in both
    // places therefore appears twice, and empty template values are dropped.
    Set<String> keys = currentUri.getQueryParameterNames();
    for(String key : keys){
      List<String> values = currentUri.getQueryParameters(key);
      for(String value : values){
        if(value != null && !value.isEmpty()){
          b.appendQueryParameter(key, value);
        }
      }
    }
    return b.build().toString();
  }

  /**
   * Multiplies by 100 and rounds half-up to a whole number, so 12.345 becomes 1234.5 and then
   * "1235". toPlainString keeps large values such as 1E+3 out of exponent form.
   */
  public static String priceToWebParam(BigDecimal price){
    BigDecimal hundred = new BigDecimal("100");
    price= price.multiply(hundred);
    price = price.setScale(0, BigDecimal.ROUND_HALF_UP);
    return price.toPlainString();
  }

  /**
   * On RESULT_OK, searchType must name a SearchType constant, otherwise valueOf throws
   * IllegalArgumentException. Nothing is searched when either extra is missing. Any other result
   * code only pops the analytics screen.
   */
  public static void onSearchActivityResult(Activity context, int resultCode, Intent data){
    if (resultCode == Activity.RESULT_OK) {
      CrashlyticsTraceHelper.d("SearchResultHelper", "onActivityResult() from Search Activity");
      String searchType = data.getStringExtra("searchType");
      String searchKey = data.getStringExtra("searchValue");
			CrashlyticsTraceHelper.d("SearchResultHelper", "searchKey " + searchKey);
      if (searchType != null && searchKey != null) {
        SearchType type = SearchType.valueOf(searchType);
        SearchManager.getInstance().searchKeyword(context.getApplicationContext(), type, searchKey);
      }
    } else {
      GaWrapper.getInstance().removeScreen();
    }
  }


	  /**
	   * Counts filter groups, not values. Several brands count once, and any category level counts
	   * once. Max and min price together count once, and a min price of exactly 1 is ignored.
	   * BigDecimal.equals compares scale too, so a min of 1.00 does count. For example, brands [3,
	   * 4], FREESHIP and min 1 give 2.
	   */
	  public static int getTotalAppliedFilters(SearchInput input){
    int totalFilters = 0;
    // input can be null
		if (input == null) {
			return totalFilters;
		}

	  // the search-in-result keyword is counted as a filter too
	  if (!TextUtils.isEmpty(input.mSearchInResult)) {
	  	totalFilters++;
		}

    if(input.largeSearchCategoryId != null || input.mediumSearchCategoryId != null || input.smallSearchCategoryId != null){
      totalFilters++;
    }
    if(input.mBrandList != null && !input.mBrandList.isEmpty()){
      totalFilters++;
    }
    if(input.mLocationList != null && !input.mLocationList.isEmpty()){
      totalFilters++;
    }
    if((input.mPriceMax != null && !BigDecimal.ZERO.equals(input.mPriceMax)) ||
        (input.mPriceMin != null && !BigDecimal.ZERO.equals(input.mPriceMin) && !BigDecimal.ONE.equals(input.mPriceMin)) ){
      totalFilters++;
    }
    if(input.shipping != null && input.shipping != SearchInput.Shipping.ALL){
      totalFilters++;
    }
    return totalFilters;
  }

  /**
   * Depth-first search through getSubCategories that returns the first category whose id matches,
   * or null. id must be non-null.
   */
  public static ICategoryInterface getInterfaceFromId(Long id, List<ICategoryInterface> iCategoryInterfaceList) {
    ICategoryInterface toReturn = null;
    if(iCategoryInterfaceList != null) {
      for (ICategoryInterface currentCategory : iCategoryInterfaceList) {
        if (id.equals(currentCategory.getId())) {
          toReturn = currentCategory;
          break;
        } else {
          toReturn = getInterfaceFromId(id, currentCategory.getSubCategories());
          if(toReturn != null){
            break;
          }
        }
      }
    }
    return toReturn;
  }

  /**
   * Unlike getTotalAppliedFilters, this counts any nonzero min price, including 1, and it needs a
   * non-null input.
   */
  public static boolean anyFilterEnabled(SearchInput searchAttributes) {
    return (searchAttributes.mLocationList != null && !searchAttributes.mLocationList.isEmpty())
        || searchAttributes.largeSearchCategoryId != null
        || searchAttributes.mediumSearchCategoryId != null
        || searchAttributes.smallSearchCategoryId != null
        || (searchAttributes.mBrandList != null && !searchAttributes.mBrandList.isEmpty())
        || (searchAttributes.shipping != null && searchAttributes.shipping != SearchInput.Shipping.ALL)
        || (searchAttributes.mPriceMax != null && !searchAttributes.mPriceMax.equals(BigDecimal.ZERO))
	      || (searchAttributes.mPriceMin != null && !searchAttributes.mPriceMin.equals(BigDecimal.ZERO))
	      || !TextUtils.isEmpty(searchAttributes.mSearchInResult);
  }

  /**
   * Written with apply, so the write to the shared preferences file is asynchronous.
   */
  public static void setGridListPreference(Context context, boolean isGrid){
    getSharedPref(context).edit().putBoolean("gridList", isGrid).apply();
  }

  public static SharedPreferences getSharedPref(Context context) {
    // Keyed by the class's full name, so the grid preference and the search history live in one
    // file.
    return context.getSharedPreferences(SearchResultHelper.class.getName(), Context.MODE_PRIVATE);
  }
	public static void logSearchHistory(final Context context, final SearchInput newInput) {
		// Runs off the calling thread at priority 3, below the normal 5. The class lock makes the
		// read-modify-write of the history atomic with respect to other calls in this process.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (SearchResultHelper.class) {
				SharedPreferences sharedPref = getSharedPref(context);
				String historyList = sharedPref.getString("searchHistory", "[]");
				Gson gson = new Gson();
				List<Pair<SearchInput, Long>> listInput = null;
				Type listType = new TypeToken<List<Pair<SearchInput, Long>>>() {}.getType();
				listInput = gson.fromJson(historyList, listType);
				// The history is stored as a JSON array of (input, timestamp) pairs. Trimming
				// happens before the append, so the list settles at 21 entries: 21 entries drop to
				// 20, then grow back to 21.
				if (listInput.size() > 20) {
					//remove first from list
					listInput.remove(0);
				}
				listInput.add(new Pair<>(newInput, System.currentTimeMillis()));
				sharedPref.edit().putString("searchHistory", gson.toJson(listInput)).apply();
				}
			}
		});
		t.setPriority(3);
		t.start();
	}

	// This modifies SearchInput to add the selectedCategory to the ID list. However, the search will not be triggered immediateley
	public static void insertSelectedCategoryIntoSearchInput(ICategoryInterface selectedCategory, SearchInput currentInput, SearchResultSummaryJson searchResultJson){
		// First of all, clear the current selected Categories
		currentInput.clearCategories();
		// Selected null category, do nothing
		if(selectedCategory != null){
			// Walks upward from the selected category through
			// searchResultJson.getCategory(parentId). Level 4 fills small, level 3 fills medium,
			// and level 2 fills large and stops. Any other level stops without setting anything,
			// as does a missing parent. For example, selecting level-4 category 40 under 30 (level
			// 3) under 20 (level 2) sets all three ids.
			ICategoryInterface cat = selectedCategory;
			boolean shouldContinueIteration = true;
			while(cat != null && shouldContinueIteration) {
				switch (cat.getLevel()) {
					case 4:
						currentInput.smallSearchCategoryId = cat.getId();
						shouldContinueIteration = true;
						break;
					case 3:
						currentInput.mediumSearchCategoryId = cat.getId();
						shouldContinueIteration = true;
						break;
					case 2:
						currentInput.largeSearchCategoryId = cat.getId();
						shouldContinueIteration = false;
						break;
					default:
						shouldContinueIteration = false;
						break;
				}
				if (shouldContinueIteration) {
					cat = searchResultJson.getCategory(cat.getParentId());
				} else {
					cat = null;
				}
			}
		}
		// Computed even when selectedCategory is null, after the categories were cleared above.
		currentInput.mSearchCategoryType = SearchInput.getTypeFromSearchCategory(selectedCategory);
	}
}

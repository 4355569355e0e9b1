/*
 * Holds the parameters of one product search and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. isDataEqual
 * compares the search criteria but leaves out paging, grid mode and sorting; equals adds those
 * fields on top. hashCode hashes the same most-specific category that isDataEqual compares.
 * getTypeFromSearchCategory and clearCategories set up and reset the category fields.
 */
package my.lorlelin.app.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.search.ICategoryInterface;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

public class SearchInput implements Parcelable {
	private static final String TAG = SearchInput.class.getName();

	/** 가져올 상품의 수 */
	public int pageSize;

	/** 페이지 번호 */
	public int pageNo;

	/** 검색어 */
	public String mKeyword;

	/** 검색결과 내 검색어 */
	public String mSearchInResult;

	/** 카테고리번호(대) */
	public Long largeSearchCategoryId;

	/** 카테고리번호(중) */
	public Long mediumSearchCategoryId;

	/** 카테고리번호(소) */
	public Long smallSearchCategoryId;

	/** 카테고리번호 타입(lCtgrNo, mCtgrNo, sCtgrNo): internal usage */
	public String mSearchCategoryType;

	/** 브랜드번호 List */
	public List<Long> mBrandList = new ArrayList<Long>();

	/** 지역번호 List */
	public List<Long> mLocationList = new ArrayList<Long>();

	/** 이상 가격 */
	public BigDecimal mPriceMin;

	/** 이하 가격 */
	public BigDecimal mPriceMax;

	/** 그리드면 true */
	public boolean isGrid = false;

	/** 정렬 순서 */
	public Sorting sorting = Sorting.RANKING;

	/** 배송 옵션 */
	public Shipping shipping = Shipping.ALL;

	/**
	 * param is the short code for the sort and text its label. Because toString returns the label,
	 * putting a value into a list or adapter shows the label.
	 */
	public enum Sorting {
		RANKING("NP", "Ranking"),
		POPULARITY("SS", "Popularity"),
		RATING("G", "Highest rating"),
		REVIEWS("I", "Best reviews"),
		LOWESTPRICE("L", "Lowest price"),
		HIGHESTPRICE("H", "Highest price"),
		DISCOUNT("IM", "Highest discount");

		public String param;

		public String text;

		private Sorting(String param, String text) {
			this.param = param;
			this.text = text;
		}

		@Override
		public final String toString() {
			return this.text;
		}
	}

	public enum Shipping {

		/**
		 * ALL carries an empty parameter; the other two carry the shipping filter codes.
		 */
		ALL(""), FREESHIP("dv_01"), CONDFREESHIP("dv_02");

		public String webParam;

		private Shipping(String webParam) {
			this.webParam = webParam;
		}
	}

	public SearchInput() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each value here is read back in the same position by the Parcel constructor. Adding or
		// reordering a field means changing both in step.
		dest.writeInt(this.pageSize);
		dest.writeInt(this.pageNo);
		dest.writeString(this.mKeyword);
		dest.writeString(this.mSearchInResult);
		dest.writeValue(this.largeSearchCategoryId);
		dest.writeValue(this.mediumSearchCategoryId);
		dest.writeValue(this.smallSearchCategoryId);
		dest.writeString(this.mSearchCategoryType);
		dest.writeList(this.mBrandList);
		dest.writeList(this.mLocationList);
		dest.writeSerializable(this.mPriceMin);
		dest.writeSerializable(this.mPriceMax);
		dest.writeByte(this.isGrid ? (byte) 1 : (byte) 0);
		// -1 marks a null enum, because ordinal() cannot be written for null.
		dest.writeInt(this.sorting == null ? -1 : this.sorting.ordinal());
		dest.writeInt(this.shipping == null ? -1 : this.shipping.ordinal());
	}

	protected SearchInput(Parcel in) {
		this.pageSize = in.readInt();
		this.pageNo = in.readInt();
		this.mKeyword = in.readString();
		this.mSearchInResult = in.readString();
		this.largeSearchCategoryId = (Long) in.readValue(Long.class.getClassLoader());
		this.mediumSearchCategoryId = (Long) in.readValue(Long.class.getClassLoader());
		this.smallSearchCategoryId = (Long) in.readValue(Long.class.getClassLoader());
		this.mSearchCategoryType = in.readString();
		this.mBrandList = new ArrayList<Long>();
		in.readList(this.mBrandList, Long.class.getClassLoader());
		this.mLocationList = new ArrayList<Long>();
		in.readList(this.mLocationList, Long.class.getClassLoader());
		this.mPriceMin = (BigDecimal) in.readSerializable();
		this.mPriceMax = (BigDecimal) in.readSerializable();
		this.isGrid = in.readByte() != 0;
		int tmpSorting = in.readInt();
		// -1 reads back as a null sorting, but a -1 shipping reads back as ALL.
		this.sorting = tmpSorting == -1 ? null : Sorting.values()[tmpSorting];
		int tmpShipping = in.readInt();
		this.shipping = tmpShipping == -1 ? Shipping.ALL : Shipping.values()[tmpShipping];
	}

	public static final Parcelable.Creator<SearchInput> CREATOR = new Parcelable.Creator<SearchInput>() {
		@Override
		public SearchInput createFromParcel(Parcel source) {
			return new SearchInput(source);
		}

		@Override
		public SearchInput[] newArray(int size) {
			return new SearchInput[size];
		}
	};

	/**
	 * Maps category levels 2, 3 and 4 to their URL parameter names. Any other level, or a null
	 * category, gives null.
	 */
	public static String getTypeFromSearchCategory(ICategoryInterface category) {
		String searchCategoryType = null;
		if (category == null) {
			return null;
		}
		// figure out param name
		// Example: lCtgrNo=<20000194>&mCtgrNo=<20000814>&sCtgrNo=<25024>&..
		switch (category.getLevel()) {
		case 2:
			searchCategoryType = "lCtgrNo";
			break;
		case 3:
			searchCategoryType = "mCtgrNo";
			break;
		case 4:
			searchCategoryType = "sCtgrNo";
			break;
		}
		return searchCategoryType;
	}

	/**
	 * Compares keyword, category, category type, brands, locations, prices, search-in-result and
	 * shipping. Paging, grid mode and sorting are left to equals.
	 */
	public final boolean isDataEqual(SearchInput other) {
		if (this.mKeyword != null ? !this.mKeyword.equals(other.mKeyword) : other.mKeyword != null) {
			CrashlyticsTraceHelper.d(TAG, "keyword not equal");
			return false;
		}

		// only the most specific category level that is set is compared
		boolean categoryNotEqual = false;
		// Only the most specific level set on either side is compared. If this has no small id and
		// other has 25024, the second branch returns !25024.equals(null), which is true, so the
		// two differ.
		if (this.smallSearchCategoryId != null || other.smallSearchCategoryId != null) {
			categoryNotEqual = this.smallSearchCategoryId != null
					? !this.smallSearchCategoryId.equals(other.smallSearchCategoryId)
					: !other.smallSearchCategoryId.equals(this.smallSearchCategoryId);
		} else if (this.mediumSearchCategoryId != null || other.mediumSearchCategoryId != null) {
			categoryNotEqual = this.mediumSearchCategoryId != null
					? !this.mediumSearchCategoryId.equals(other.mediumSearchCategoryId)
					: !other.mediumSearchCategoryId.equals(this.mediumSearchCategoryId);
		} else if (this.largeSearchCategoryId != null || other.largeSearchCategoryId != null) {
			categoryNotEqual = this.largeSearchCategoryId != null
					? !this.largeSearchCategoryId.equals(other.largeSearchCategoryId)
					: !other.largeSearchCategoryId.equals(this.largeSearchCategoryId);
		}

		if (categoryNotEqual) {
			CrashlyticsTraceHelper.d(TAG, "category not equal");
			return false;
		}

		if (this.mSearchCategoryType != null ? !this.mSearchCategoryType.equals(other.mSearchCategoryType)
				: other.mSearchCategoryType != null) {
			CrashlyticsTraceHelper.d(TAG, "category type not equal");
			return false;
		}

		// List equality needs the same ids in the same order.
		if (this.mBrandList != null ? !this.mBrandList.equals(other.mBrandList) : other.mBrandList != null) {
			CrashlyticsTraceHelper.d(TAG, "brand not equal");
			return false;
		}

		if (this.mLocationList != null ? !this.mLocationList.equals(other.mLocationList)
				: other.mLocationList != null) {
			CrashlyticsTraceHelper.d(TAG, "location not equal");
			return false;
		}

		// Null prices are replaced with BigDecimal.ZERO in both objects, so a null and a zero
		// price count as equal, and the objects keep the change. BigDecimal.equals also checks
		// scale, so 1.0 and 1.00 differ.
		if (this.mPriceMin == null) {
			this.mPriceMin = BigDecimal.ZERO;
		}
		if (other.mPriceMin == null) {
			other.mPriceMin = BigDecimal.ZERO;
		}
		if (this.mPriceMax == null) {
			this.mPriceMax = BigDecimal.ZERO;
		}
		if (other.mPriceMax == null) {
			other.mPriceMax = BigDecimal.ZERO;
		}
		if (this.mPriceMin.equals(other.mPriceMin) == false) {
			CrashlyticsTraceHelper.d(TAG, "price min not equal");
			return false;
		}

		if (this.mPriceMax.equals(other.mPriceMax) == false) {
			CrashlyticsTraceHelper.d(TAG, "price max not equal");
			return false;
		}

		if (this.mSearchInResult != null ? !this.mSearchInResult.equals(other.mSearchInResult)
				: other.mSearchInResult != null) {
			CrashlyticsTraceHelper.d(TAG, "search in result not equal");
			return false;
		}

		// Shipping differences return false without a log line.
		if (this.shipping != other.shipping) {
			return false;
		}

		return true;
	}

	public final void clearCategories() {
		largeSearchCategoryId = null;
		mediumSearchCategoryId = null;
		smallSearchCategoryId = null;
		mSearchCategoryType = null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SearchInput that = (SearchInput) o;
		if (this.pageSize != that.pageSize) {
			return false;
		}
		if (this.pageNo != that.pageNo) {
			return false;
		}

		if (this.isGrid != that.isGrid) {
			return false;
		}

		if (this.sorting != that.sorting) {
			return false;
		}

		if (isDataEqual(that) == false) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Like isDataEqual, this hashes only the most specific category id set, so objects that
		// isDataEqual treats as equal in category get the same contribution.
		int result = pageSize;
		result = 31 * result + pageNo;
		result = 31 * result + (mKeyword != null ? mKeyword.hashCode() : 0);
		Long categoryId = smallSearchCategoryId != null ? smallSearchCategoryId
				: mediumSearchCategoryId != null ? mediumSearchCategoryId : largeSearchCategoryId;
		result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
		result = 31 * result + (mSearchCategoryType != null ? mSearchCategoryType.hashCode() : 0);
		result = 31 * result + (mBrandList != null ? mBrandList.hashCode() : 0);
		result = 31 * result + (mLocationList != null ? mLocationList.hashCode() : 0);
		result = 31 * result + (mPriceMin != null ? mPriceMin.hashCode() : 0);
		result = 31 * result + (mPriceMax != null ? mPriceMax.hashCode() : 0);
		result = 31 * result + (isGrid ? 1 : 0);
		result = 31 * result + (sorting != null ? sorting.hashCode() : 0);
		result = 31 * result + (shipping != null ? shipping.hashCode() : 0);
		return result;
	}
}

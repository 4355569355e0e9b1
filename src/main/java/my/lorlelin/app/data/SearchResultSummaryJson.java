/*
 * Turns a search response's per-category counts into a tree of SearchCategory nodes, and carries
 * the brand and location filters. The whole object can be passed between Android components as a
 * Parcelable. constructRootCategory must run first with a category list: it stores the list,
 * replaces rootCategory, empties the id map and then calls createSearchCategory for each counted
 * category. createSearchCategory fills the map and links each node under its parent, creating
 * missing ancestors on the way. getCategory then reads from that map or returns the root.
 */
package my.lorlelin.app.data;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.search.IBrandInterface;
import my.lorlelin.app.search.ICategoryInterface;
import my.lorlelin.app.search.ILocationInterface;

/**
 * Partially restructure server response
 *
 */
public class SearchResultSummaryJson implements Parcelable {
    private static final String TAG = SearchResultSummaryJson.class.getSimpleName();
    public SearchCategoryJson[] categories;
    public SearchCategory rootCategory;
    public SearchFilterJson filter;
    public CategoryListJson mCategoryList;

    /**
     * Index of every node in the current tree by category id. constructRootCategory clears it and
     * createSearchCategory fills it, also using it to tell whether an id was already seen.
     */
    public HashMap<Long, SearchCategory> mHashMapSearchCategory = new HashMap<>();

    public SearchResultSummaryJson() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field. The map entries come back as objects separate from the
     * nodes inside rootCategory's subtree, since a parcel keeps no shared references.
     */
    protected SearchResultSummaryJson(Parcel in) {
        categories = in.createTypedArray(SearchCategoryJson.CREATOR);
        rootCategory = in.readParcelable(SearchCategory.class.getClassLoader());
        filter = in.readParcelable(SearchFilterJson.class.getClassLoader());
        mCategoryList = in.readParcelable(CategoryListJson.class.getClassLoader());
        int tmpMapSize = in.readInt();
        for (int i = 0; i < tmpMapSize; i++) {
            Long mLongKey = in.readLong();
            SearchCategory mCategory = in.readParcelable(SearchCategory.class.getClassLoader());
            mHashMapSearchCategory.put(mLongKey, mCategory);
        }
    }


    /**
     * For New Search Result with Category filter
     * return current root category if  categoryNo == null
     *
     * @param categoryNo
     */
    public final SearchCategory getCategory(Long categoryNo) {
        // A null id gives the root; an id that createSearchCategory did not put in the map gives
        // null.
        if (categoryNo == null) {
            return rootCategory;
        }
        return mHashMapSearchCategory.get(categoryNo);
    }


    /**
     * Builds the category tree of this result under a new rootCategory: one node per category the
     * server counted, with its ancestors from the category list. False when the list or the
     * counted categories are missing.
     */
    public final boolean constructRootCategory(CategoryListJson categoryList) {
        // When either input is missing nothing is changed, so an earlier tree stays as it was.
        if (categoryList == null || categories == null) {
            return false;
        }
        mCategoryList = categoryList;
        // A fresh root and an emptied map come before the loop, so nodes from an earlier call are
        // neither reused nor linked into the new tree.
        rootCategory = new SearchCategory();
        mHashMapSearchCategory.clear();
        for (SearchCategoryJson category : categories) {
            if (category != null) {
                // A missing count is taken as zero. Example: take categories [{id 30, total 5},
                // {id 10, total 7}], where 30's parent is 20 and 20's parent is 10. The first call
                // builds 30 (5), 20 (0) and 10 (0) and hangs 10 under the root. The second finds
                // 10 already in the map, sets its total to 7 and adds 7 to the root, so the root
                // ends at 7.
                createSearchCategory(category.id, category.totalFound == null ? 0 : category.totalFound);
            }
        }
        return true;
    }

    /**
     * Create SearchCategory
     *
     * @param categoryId
     * @param total      product found
     */
    public final SearchCategory createSearchCategory(Long categoryId, long total) {
        // Stays null when the id is null or the category list has no entry for it, so callers must
        // handle a null return.
        SearchCategory categoryItem = null;
        if (categoryId == null) {
            Log.e(TAG, "Category ID is null -> abort");
        } else {
            // validate long category id
            try {
                Long.valueOf(categoryId);
            } catch (NumberFormatException e) {
                return categoryItem;
            }

            CategoryJson category;
            // Depends on mCategoryList, so constructRootCategory has to have set it before this
            // runs; ids absent from its index yield no node.
            if (mCategoryList.mCategoryIndexHash.containsKey(categoryId)) {
                category = mCategoryList.mCategoryIndexHash.get(categoryId).category;
            } else {
                category = null;
            }
            if (category == null) {
                Log.e(TAG, "Category Not Found[ " + categoryId + "] in HashTable");
            } else {
                // A repeated id keeps its node and its place in the tree and only takes the new
                // total. oldTotal remembers the replaced value so the root can be corrected by the
                // difference.
                boolean isNew = !mHashMapSearchCategory.containsKey(categoryId);
                long oldTotal = 0;
                if (isNew) {
                    categoryItem = new SearchCategory(category, total);
                    mHashMapSearchCategory.put(categoryId, categoryItem);
                } else {
                    categoryItem = mHashMapSearchCategory.get(categoryId);
                    oldTotal = categoryItem.total;
                    categoryItem.total = total;
                }

                CategoryJson parent = mCategoryList.getParent(categoryId);
                // Only a new node is linked to a parent, so a repeated id never adds a second
                // child entry; a repeated id that has a parent just has its total replaced. A
                // missing parent is built recursively with a zero total, which in turn builds its
                // own ancestors until one is already in the map or has no parent.
                if (parent != null && isNew) {
                    SearchCategory categoryParent;
                    if (!mHashMapSearchCategory.containsKey(parent.id)) {
                        categoryParent = createSearchCategory(parent.id, 0);
                    } else {
                        categoryParent = mHashMapSearchCategory.get(parent.id);
                    }
                    if (categoryParent != null) {
                        categoryParent.addSubCategory(categoryItem);
                    }
                } else if (parent == null) {
                    // No parent makes the node a child of the root. The root's total moves by
                    // total minus oldTotal: a top-level id first seen with 4 and later with 9 adds
                    // 4 and then 5. Totals of nodes that have a parent are never added to the root
                    // or to their ancestors here.
                    if (isNew) {
                        rootCategory.addSubCategory(categoryItem);
                    }
                    rootCategory.addTotal(total - oldTotal);
                }


            }
        }
        return categoryItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: categories, root, filter, category list,
        // then the map size followed by each id and its node.
        dest.writeTypedArray(categories, flags);
        dest.writeParcelable(rootCategory, flags);
        dest.writeParcelable(filter, flags);
        dest.writeParcelable(mCategoryList, flags);
        dest.writeInt(mHashMapSearchCategory.size());
        for (Map.Entry<Long, SearchCategory> mCat : mHashMapSearchCategory.entrySet()) {
            dest.writeLong(mCat.getKey());
            dest.writeParcelable(mCat.getValue(), flags);
        }
    }

    public static final Creator<SearchResultSummaryJson> CREATOR = new Creator<SearchResultSummaryJson>() {
        @Override
        public SearchResultSummaryJson createFromParcel(Parcel in) {
            return new SearchResultSummaryJson(in);
        }

        @Override
        public SearchResultSummaryJson[] newArray(int size) {
            return new SearchResultSummaryJson[size];
        }
    };

    /**
     * One entry of the server's per-category counts: a category id and how many results it had,
     * read by constructRootCategory.
     */
    public static class SearchCategoryJson implements Parcelable {
        public Long id;
        public Long totalFound;

        public SearchCategoryJson() {
        }

        protected SearchCategoryJson(Parcel in) {
            id = in.readLong();
            totalFound = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(totalFound);
        }

        public static final Creator<SearchCategoryJson> CREATOR = new Creator<SearchCategoryJson>() {
            @Override
            public SearchCategoryJson createFromParcel(Parcel in) {
                return new SearchCategoryJson(in);
            }

            @Override
            public SearchCategoryJson[] newArray(int size) {
                return new SearchCategoryJson[size];
            }
        };
    }

    /**
     * avaliable brands & locations from search results
     */
    public static class SearchFilterJson implements Parcelable {
        /**
         * Both lists hold SearchFilterPair items. The Parcel constructor always gives fresh
         * ArrayLists, reading the items with SearchFilterPair's class loader.
         */
        public List<SearchFilterPair> brands;
        public List<SearchFilterPair> locations;

        public SearchFilterJson() {
        }

        protected SearchFilterJson(Parcel in) {
            brands = new ArrayList<>();
            in.readList(brands, SearchFilterPair.class.getClassLoader());
            locations = new ArrayList<>();
            in.readList(locations, SearchFilterPair.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(brands);
            dest.writeList(locations);
        }

        public static final Creator<SearchFilterJson> CREATOR = new Creator<SearchFilterJson>() {
            @Override
            public SearchFilterJson createFromParcel(Parcel in) {
                return new SearchFilterJson(in);
            }

            @Override
            public SearchFilterJson[] newArray(int size) {
                return new SearchFilterJson[size];
            }
        };
    }

    // Filter
    public static class SearchFilterPair implements Parcelable, IBrandInterface, ILocationInterface {
        /**
         * value is the pair's id and text its display name, as getId and getName return them.
         * equals and hashCode use both, so pairs with the same id but different text are not
         * equal.
         */
        public Long value;
        public String text;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SearchFilterPair that = (SearchFilterPair) o;

            if (value != null ? !value.equals(that.value) : that.value != null) return false;
            return text != null ? text.equals(that.text) : that.text == null;

        }

        @Override
        public int hashCode() {
            int result = value != null ? value.hashCode() : 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(value);
            dest.writeString(text);
        }

        protected SearchFilterPair(Parcel in) {
            value = in.readLong();
            text = in.readString();
        }

        public static final Creator<SearchFilterPair> CREATOR = new Creator<SearchFilterPair>() {
            @Override
            public SearchFilterPair createFromParcel(Parcel in) {
                return new SearchFilterPair(in);
            }

            @Override
            public SearchFilterPair[] newArray(int size) {
                return new SearchFilterPair[size];
            }
        };

        public final String getName() {
            return text;
        }

        public final Long getId() {
            return value;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            // Example: value 12 and text "Red" give "12:Red".
            return String.format("%d:%s", value , text);
        }
    }

    /**
     * Ordinals go into the parcel as ints, so reordering or inserting constants changes how
     * earlier parcels read back. SearchCategory maps category levels 1 to 4 onto meta_group
     * through sctgr_no and any other level onto unknown. getLevel reverses this, with root as 0
     * and unknown as 5.
     */
    public enum SearchCategoryGroup {
        root,
        meta_group,
        lctgr_no,
        mctgr_no,
        sctgr_no,
        unknown
    }

    /**
     * return category name when searching by category
     */
    public static class SearchCategory implements Parcelable, ICategoryInterface {
        /**
         * Set only by addSubCategory and not written to a parcel, so a restored node has a null
         * parent and keeps only parentId.
         */
        public SearchCategory parent;
        public SearchCategoryGroup group;
        public Long parentId;
        public Long Id;
        /**
         * Children in the order they were added; getSubCategories copies them into a new list.
         */
        public List<SearchCategory> subCategories = new ArrayList<>();
        public long total;
        public String name;

        /**
         * Used as the tree's root: no id, no name and a zero total that addTotal raises.
         */
        public SearchCategory() {
            this.group = SearchCategoryGroup.root;      //default root
            total = 0;
            Id = null;
        }

        /**
         * @param category
         * @param total    default total found for this category
         */
        public SearchCategory(CategoryJson category, long total) {
            this.Id = category.id;
            this.total = total;
            this.name = category.name;

            // Example: a category with level 3 becomes mctgr_no, and getLevel on the node returns
            // 3.
            switch (category.level) {
                case 1:
                    this.group = SearchCategoryGroup.meta_group;
                    break;
                case 2:
                    this.group = SearchCategoryGroup.lctgr_no;
                    break;
                case 3:
                    this.group = SearchCategoryGroup.mctgr_no;
                    break;
                case 4:
                    this.group = SearchCategoryGroup.sctgr_no;
                    break;
                default:
                    this.group = SearchCategoryGroup.unknown;
                    break;
            }
        }

        protected SearchCategory(Parcel in) {
            parentId = (Long) in.readValue(Long.class.getClassLoader());
            Id = (Long) in.readValue(Long.class.getClassLoader());
            total = in.readLong();
            name = in.readString();
            int tmpGroup = in.readInt();
            // -1 stands for a null group, as writeToParcel writes it; any other value picks the
            // constant at that ordinal.
            group = tmpGroup == -1 ? null : SearchCategoryGroup.values()[tmpGroup];
            // Children are read recursively through CREATOR, each rebuilt by this same
            // constructor.
            subCategories = in.createTypedArrayList(SearchCategory.CREATOR);
        }

        public static final Creator<SearchCategory> CREATOR = new Creator<SearchCategory>() {
            @Override
            public SearchCategory createFromParcel(Parcel in) {
                return new SearchCategory(in);
            }

            @Override
            public SearchCategory[] newArray(int size) {
                return new SearchCategory[size];
            }
        };

        public final void addSubCategory(SearchCategory subCategory) {
            // Sets both parent and parentId on the child and ignores a null child. The same child
            // added twice appears twice in the list.
            if (subCategory != null) {
                subCategories.add(subCategory);
                subCategory.parent = this;
                subCategory.parentId = this.Id;
            }
        }

        /**
         * calculate total for recursive
         *
         * @param total
         */
        final void addTotal(final long total) {
            // Adds the amount to this node and then to each ancestor up the parent chain. Called
            // on the root, which has no parent, it changes only the root.
            SearchCategory current = this;
            while (true) {
                current.total += total;
                if (current.parent == null) {
                    break;
                }
                current = current.parent;
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            // Example: id 5, parent id 2, group lctgr_no, total 40 and name "Shoes" format as id[
            // 5],parent[    2],group[  lctgr_no],total[   40],name[Shoes].
            return String.format("id[%5d],parent[%5s],group[%10s],total[%5d],name[%s]", Id, parent != null ? parent.Id : null, group, total, name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(parentId);
            dest.writeValue(Id);
            dest.writeLong(total);
            dest.writeString(name);
            dest.writeInt(group == null ? -1 : group.ordinal());
            dest.writeTypedList(subCategories);
        }

        public final String getName() {
            return name;
        }

        /**
         * level or Depth of tree
         */
        public final int getLevel() {
            // The result comes from the group set at construction, not from the node's actual
            // depth in the tree.
            switch (group) {
                case root:
                    return 0;
                case meta_group:
                    return 1;
                case lctgr_no:
                    return 2;
                case mctgr_no:
                    return 3;
                case sctgr_no:
                    return 4;
                case unknown:
                    return 5;
                default:
                    return -1;
            }
        }

        public final Long getId() {
            return Id;
        }

        public final Long getParentId() {
            return parentId;
        }

        /**
         * Returns a new list on each call, empty when subCategories is null, so changes to it
         * don't reach the node.
         */
        public final List<ICategoryInterface> getSubCategories() {
            List<ICategoryInterface> listCat = new ArrayList<>();
            if (subCategories != null) {
                listCat.addAll(subCategories);
            }
            return listCat;
        }

        public final long getProductCount() {
            return total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SearchCategory that = (SearchCategory) o;

            // Equality and hashCode rest on Id alone. Nodes with the same id match whatever their
            // totals, names or children, and two roots without an id are equal.
            return Id != null ? Id.equals(that.Id) : that.Id == null;

        }

        @Override
        public int hashCode() {
            return Id != null ? Id.hashCode() : 0;
        }
    }

    /**
     * Orders filter pairs by text, ignoring case. Example: "apple" sorts before "Banana". A pair
     * with null text against one with "x" gives 0 minus 1, so -1, and two null texts give 0.
     */
    public final static class SearchBrandComparator implements Comparator<SearchFilterPair> {
        @Override
        public final int compare(final SearchFilterPair op1, final SearchFilterPair op2) {
            // A null text sorts first. If either pair is null, the result is -1 whatever the
            // argument order.
            int result = -1;
            try {
                if (op1.text == null || op2.text == null) {
                    result = (op1.text == null ? 0 : 1) - (op2.text == null ? 0 : 1);
                } else {
                    result = op1.text.compareToIgnoreCase(op2.text);
                }
            } catch (NullPointerException npe) {
            }
            return result;
        }
    }
}

/*
 * Wraps the top-level category array and keeps an id-to-parent index over the tree below it, so
 * the parent of a category can be found without walking the tree. buildHash must run after
 * categoryList is set. The Parcel constructor calls it, but an instance filled another way has an
 * empty index until buildHash is called. Only the array goes into a Parcel, and the index is
 * rebuilt on the receiving side.
 */
package my.lorlelin.app.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CategoryListJson implements Parcelable
{
    private static final String TAG = CategoryListJson.class.getSimpleName();
    
    public CategoryJson[] categoryList;
    
    /**
     * Maps a category id to its node and parent; filled only by buildHash.
     */
    HashMap<Long, CategoryRelation> mCategoryIndexHash = new HashMap<Long, CategoryRelation>();
    static int itemCount = 0;
    
    /**
     * Top-level entries are not put in the index themselves. Their direct children are stored with
     * a null parent, and deeper levels get their real parent.
     */
    public final void buildHash()
    {
        if (categoryList == null)
            return;
        
        // Clearing first keeps ids from an earlier array out of a rebuilt index.
        mCategoryIndexHash.clear();
        
        if (categoryList != null)
        {
            for (CategoryJson c : categoryList)
            {
                if (c.subCategories == null)
                    continue;
                
                for (CategoryJson sc : c.subCategories)
                {
                    buildHashRecursive(null, sc);
                }
            }
        }
    }
    
    private void buildHashRecursive(CategoryJson parent, CategoryJson category)
    {
        if (category != null)
        {
            // A duplicate id replaces the earlier entry, so the node visited last wins.
            mCategoryIndexHash.put(category.id, new CategoryRelation(parent, category));
            
            if (category.subCategories != null)
            {
                for (CategoryJson c : category.subCategories)
                {
                    buildHashRecursive(category, c);
                }
            }
        }
    }
    
    public final class CategoryRelation
    {
        CategoryJson parent;
        CategoryJson category;
        
        public CategoryRelation(CategoryJson parent, CategoryJson category)
        {
            this.parent = parent;
            this.category = category;
        }
    }
    
    /**
     * Returns null both for an id not in the index and for a second-level category, which was
     * indexed with a null parent.
     */
    public final CategoryJson getParent(long categoryId)
    {
        CategoryRelation r = mCategoryIndexHash.get(categoryId);
        
        return (r == null) ? null : r.parent;
    }
    
    public CategoryListJson()
    {
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedArray(this.categoryList, flags);
    }
    
    protected CategoryListJson(Parcel in)
    {
        this.categoryList = in.createTypedArray(CategoryJson.CREATOR);
        
        buildHash();
    }
    
    public static final Parcelable.Creator<CategoryListJson> CREATOR = new Parcelable.Creator<CategoryListJson>()
    {
        @Override
        public CategoryListJson createFromParcel(Parcel source)
        {
            return new CategoryListJson(source);
        }
        
        @Override
        public CategoryListJson[] newArray(int size)
        {
            return new CategoryListJson[size];
        }
    };
}

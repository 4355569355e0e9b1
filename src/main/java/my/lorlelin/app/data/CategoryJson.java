/*
 * Holds one node of a category tree as Gson reads it from the JSON keys categoryId, categoryName
 * and detailCategorys, plus a level and a link that have no JSON key of their own, and moves the
 * whole subtree through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * five fields in the same order. Each child array is written and rebuilt through CREATOR, so
 * nesting of any depth is carried.
 */
package my.lorlelin.app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryJson implements Parcelable
{
    @SerializedName(value = "categoryId")
    public Long id;
    @SerializedName(value = "categoryName")
    public String name;
    @SerializedName(value = "detailCategorys")
    public CategoryJson[] subCategories;

    public int level;
    public String link;

    public String toString()
    {
        // For id 12, level 2, three children and name Shoes this yields "id[
        // 12],Lvl[2],ChildCnt[ 3],Shoes"; a null child array counts as 0.
        return String.format("id[%5d],Lvl[%d],ChildCnt[%2d],%s", id, level, subCategories != null ? subCategories.length : 0, name);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue accepts a null Long, where writeLong would throw on unboxing null; the
        // constructor reads it back with readValue.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // Children are written with the same writeToParcel, so this recurses down the subtree.
        dest.writeTypedArray(this.subCategories, flags);
        dest.writeInt(this.level);
        dest.writeString(this.link);
    }

    public CategoryJson()
    {
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, or every later field shifts.
     */
    protected CategoryJson(Parcel in)
    {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.subCategories = in.createTypedArray(CategoryJson.CREATOR);
        this.level = in.readInt();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<CategoryJson> CREATOR = new Parcelable.Creator<CategoryJson>()
    {
        @Override
        public CategoryJson createFromParcel(Parcel source)
        {
            return new CategoryJson(source);
        }

        @Override
        public CategoryJson[] newArray(int size)
        {
            return new CategoryJson[size];
        }
    };
}

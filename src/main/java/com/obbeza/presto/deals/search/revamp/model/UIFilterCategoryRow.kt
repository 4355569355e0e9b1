/*
 * Represents one row of a filter-category tree for display: expanded and selected flags, an
 * indentation level, the FilterCategoryJSON it shows and a link to its parent row. The sealed
 * IndexedIndentation offers three levels with fixed indents of 40, 20 and 0 dp, and each level is
 * parcelled as an index plus a canHaveChild flag. The row parcels itself by hand and writes its
 * parent chain recursively inline, so writeToParcel and Creator.createFromParcel must keep exactly
 * the same field order.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.parcelize.parcelableCreator

data class UIFilterCategoryRow(
    val isExpanded: Boolean = false,
    val isSelected: Boolean = false,
    val indexedIndentation: IndexedIndentation,
    val response: FilterCategoryJSON,
    val parent: UIFilterCategoryRow? = null
) : Parcelable {

    /**
     * The indent in dp is fixed by each subclass and is not parcelled; it is restored because the
     * parcel records which subclass was written.
     */
    sealed class IndexedIndentation(
        open val index: Int,
        open val canHaveChild: Boolean,
        open val indentationInDp: Int
    ) : Parcelable {
        /**
         * Indents by 40 dp.
         */
        class Small(
            override val index: Int,
            override val canHaveChild: Boolean
        ) : IndexedIndentation(index, canHaveChild, indentationInDp = 40) {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Small> = Creator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(index)
                // The Boolean is stored as the int 1 or 0, and Creator reads any nonzero value as
                // true.
                dest.writeInt(if (canHaveChild) 1 else 0)
            }

            class Creator : Parcelable.Creator<Small> {
                override fun createFromParcel(source: Parcel) = Small(
                    source.readInt(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<Small?> = arrayOfNulls(size)
            }
        }

        /**
         * Indents by 20 dp and parcels the same way as Small.
         */
        class Medium(
            override val index: Int,
            override val canHaveChild: Boolean
        ) : IndexedIndentation(index, canHaveChild, indentationInDp = 20) {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Medium> = Creator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(index)
                dest.writeInt(if (canHaveChild) 1 else 0)
            }

            class Creator : Parcelable.Creator<Medium> {
                override fun createFromParcel(source: Parcel) = Medium(
                    source.readInt(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<Medium?> = arrayOfNulls(size)
            }
        }

        /**
         * Uses no indent and parcels the same way as Small.
         */
        class Large(
            override val index: Int,
            override val canHaveChild: Boolean
        ) : IndexedIndentation(index, canHaveChild, indentationInDp = 0) {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Large> = Creator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(index)
                dest.writeInt(if (canHaveChild) 1 else 0)
            }

            class Creator : Parcelable.Creator<Large> {
                override fun createFromParcel(source: Parcel) = Large(
                    source.readInt(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<Large?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Computed on first access and then kept; because it is declared in the class body, it is left
     * out of equals, copy and the parcel. For example, categoryName "Food" with count 12 gives
     * "Food (12)".
     */
    val categoryDisplay: String by lazy { "${response.categoryName} (${response.count})" }
    /**
     * Comes straight from the indentation level's canHaveChild flag.
     */
    val isExpandable: Boolean by lazy { indexedIndentation.canHaveChild }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        // writeParcelable records the subclass name, so readParcelable can pick the matching
        // Small, Medium or Large CREATOR.
        dest.writeParcelable(indexedIndentation, flags)
        // response is written without a class name and read back directly through
        // the Parcelize creator of FilterCategoryJSON.
        response.writeToParcel(dest, flags)
        // A 0 or 1 flag comes before the parent, so the reader knows whether a nested row follows;
        // the chain is written from child to root, with each ancestor fully inline.
        if (parent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parent.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UIFilterCategoryRow> {
        /**
         * Kotlin evaluates these arguments in the order written, which matches the write order:
         * two flags, indentation, response, parent flag, parent.
         */
        override fun createFromParcel(source: Parcel) = UIFilterCategoryRow(
            isExpanded = source.readInt() != 0,
            isSelected = source.readInt() != 0,
            indexedIndentation = source.readParcelable<IndexedIndentation>(
                UIFilterCategoryRow::class.java.classLoader
            )!!,
            response = parcelableCreator<FilterCategoryJSON>().createFromParcel(source),
            parent = if (source.readInt() != 0) CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<UIFilterCategoryRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIFilterCategoryRow> = Creator()
    }
}

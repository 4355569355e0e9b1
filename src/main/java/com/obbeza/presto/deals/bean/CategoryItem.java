/*
 * A selectable category with an id and display name, compared by value so that two items are equal
 * only when id, name and selected flag all match. It also declares a callback interface that
 * receives a CategoryItem.
 */
package com.obbeza.presto.deals.bean;

import java.util.Objects;

public class CategoryItem {

    private String id;

    private String displayName;

    private boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CategoryItem))
            return false;

        CategoryItem other = (CategoryItem)o;
        // Expects this item's id and display name to be non-null; the other item's may be null,
        // which simply yields false.
        return isSelected() == other.isSelected() &&
                getId().equals(other.getId()) &&
                getDisplayName().equals(other.getDisplayName());
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so toggling selected changes the hash of
        // an item already held in a hash set.
        return Objects.hash(getId(), getDisplayName(), isSelected());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public interface CategoryItemClickListener {
        void onCategoryItemClick(CategoryItem categoryItem);
    }
}

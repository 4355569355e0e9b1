/*
 * Read access to one node of a category tree: name, ids, parent, children, product count and
 * level.
 */
package my.lorlelin.app.search;

import java.util.List;

public interface ICategoryInterface {
    String getName();
    Long getId();
    Long getParentId();
    List<ICategoryInterface> getSubCategories();

    long getProductCount();
    @Override
    boolean equals(Object object);
    int getLevel();
}

// Stand-in for ObjectBox (its native library has no build for Linux on Arm): equality conditions
// on a box's objects.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(entity -> {
            Object stored = property.valueOf(entity);
            return stored != null && (order == StringOrder.CASE_SENSITIVE
                    ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value));
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(entity -> Boolean.valueOf(value).equals(property.valueOf(entity)));
        return this;
    }

    public Query<T> build() {
        // Unlike ObjectBox, whose build() closes the builder, this stub copies the conditions and
        // leaves the builder usable.
        return new Query<>(box, new ArrayList<>(conditions));
    }
}

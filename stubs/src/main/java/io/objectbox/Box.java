// Stand-in for ObjectBox (its native library has no build for Linux on Arm): one entity type's
// objects, kept in memory by id for as long as the BoxStore lives.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<Long, T> objects = new LinkedHashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the object (a new one gets its id) and returns its id. */
    public long put(T entity) {
        long id = info.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
        synchronized (objects) {
            objects.put(id, entity);
        }
        return id;
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public List<T> getAll() {
        synchronized (objects) {
            return new ArrayList<>(objects.values());
        }
    }

    public boolean remove(T entity) {
        synchronized (objects) {
            return objects.remove(info.getIdGetter().getId(entity)) != null;
        }
    }

    public void removeAll() {
        synchronized (objects) {
            objects.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}

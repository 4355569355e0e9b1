// Stand-in for ObjectBox (its native library has no build for Linux on Arm): the app's store, one
// in-memory Box for each entity type that the builder registered.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(Iterable<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), newBox(info));
        }
    }

    private <T> Box<T> newBox(EntityInfo<T> info) {
        return new Box<>(this, info);
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }
}

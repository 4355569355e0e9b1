// Stand-in for ObjectBox (its native library has no build for Linux on Arm): builds the in-memory
// store from the model (ModelBuilder) and the entity infos registered with it.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    private final List<String> modelEntities;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        modelEntities = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    /** The store is in memory: the context only says which app it belongs to. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    /** Each registered entity must be one that the model describes. */
    public BoxStore build() {
        for (EntityInfo<?> info : entities) {
            if (!modelEntities.contains(info.getDbName())) {
                throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
            }
        }
        return new BoxStore(entities);
    }
}

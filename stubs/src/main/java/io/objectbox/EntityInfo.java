// Stand-in for ObjectBox (its native library has no build for Linux on Arm): the entity description
// that the app's generated FriendEntity_ and NotifierEntity_ implement.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();

    String getDbName();

    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();
}

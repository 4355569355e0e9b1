/*
 * Describes the NotifierEntity schema to ObjectBox: its names, its entity id, the id property,
 * seven property descriptors, an id getter and the cursor factory. All values are static constants
 * built once at class load, and the EntityInfo methods just return them. NotifierEntityCursor
 * caches the property ids defined here, so the two classes must change together.
 */
package com.obbeza.presto.deals.notifier.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NotifierEntity".
 */
public final class NotifierEntity_ implements EntityInfo<NotifierEntity> {

    public static final String __DB_NAME = "NotifierEntity";

    @SuppressWarnings("unchecked")
    public static final Class<NotifierEntity> __ENTITY_CLASS = NotifierEntity.class;

    public static final String __ENTITY_NAME = "NotifierEntity";

    /**
     * Entity id in the store model, distinct from FriendEntity_'s 2.
     */
    public static final int __ENTITY_ID = 1;

    public static final CursorFactory<NotifierEntity> __CURSOR_FACTORY = new NotifierEntityCursor.NotifierEntityCursorFactory();

    static final NotifierEntityIdGetter idGetter = new NotifierEntityIdGetter();

    /**
     * Declared before the properties because static fields initialise in order; below them, each
     * Property would be built with a null entity.
     */
    public final static NotifierEntity_ __INSTANCE = new NotifierEntity_();

    /**
     * After the entity come the property's list position and its id, 0 and 1 here; true marks the
     * id property.
     */
    public final static Property<NotifierEntity> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<NotifierEntity> notifierId =
        new Property<>(__INSTANCE, 1, 2, String.class, "notifierId");

    public final static Property<NotifierEntity> state =
        new Property<>(__INSTANCE, 2, 3, String.class, "state");

    /**
     * Timestamps are long properties; the cursor writes them without a null check, so they are
     * always stored.
     */
    public final static Property<NotifierEntity> receivedTimestamp =
        new Property<>(__INSTANCE, 3, 4, long.class, "receivedTimestamp");

    public final static Property<NotifierEntity> isReceivedSynced =
        new Property<>(__INSTANCE, 4, 5, boolean.class, "isReceivedSynced");

    public final static Property<NotifierEntity> finalStateTimestamp =
        new Property<>(__INSTANCE, 5, 6, long.class, "finalStateTimestamp");

    public final static Property<NotifierEntity> isFinalStateSynced =
        new Property<>(__INSTANCE, 6, 7, boolean.class, "isFinalStateSynced");

    /**
     * Listed in position order, 0 to 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NotifierEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        notifierId,
        state,
        receivedTimestamp,
        isReceivedSynced,
        finalStateTimestamp,
        isFinalStateSynced
    };

    /**
     * Must come after id is declared, or it would hold null.
     */
    public final static Property<NotifierEntity> __ID_PROPERTY = id;

    @Override
    public Property<NotifierEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NotifierEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NotifierEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<NotifierEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NotifierEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class NotifierEntityIdGetter implements IdGetter<NotifierEntity> {
        @Override
        public long getId(NotifierEntity object) {
            return object.getId();
        }
    }
}

/*
 * Describes the FriendEntity schema to ObjectBox: its names, its entity id, its id property, the
 * list of ten properties, how to read an entity's id, and which cursor factory writes it.
 * Everything here is static and built once at class load, and the EntityInfo methods only return
 * these constants. FriendEntityCursor reads the property ids from this class, so a change to one
 * class must be matched in the other.
 */
package com.obbeza.presto.deals.notifier.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FriendEntity".
 */
public final class FriendEntity_ implements EntityInfo<FriendEntity> {

    public static final String __DB_NAME = "FriendEntity";

    @SuppressWarnings("unchecked")
    public static final Class<FriendEntity> __ENTITY_CLASS = FriendEntity.class;

    public static final String __ENTITY_NAME = "FriendEntity";

    /**
     * Entity id within the store model; NotifierEntity_ uses 1, and the two must stay distinct.
     */
    public static final int __ENTITY_ID = 2;

    public static final CursorFactory<FriendEntity> __CURSOR_FACTORY = new FriendEntityCursor.FriendEntityCursorFactory();

    static final FriendEntityIdGetter idGetter = new FriendEntityIdGetter();

    /**
     * Static fields initialise in textual order, so this instance must be declared before the
     * properties that take it; if it were moved below them, each Property would receive null.
     */
    public final static FriendEntity_ __INSTANCE = new FriendEntity_();

    /**
     * The arguments after the entity are the position in the property list and the property id,
     * here 0 and 1; the true flag marks this as the id property.
     */
    public final static Property<FriendEntity> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FriendEntity> avatarPath =
        new Property<>(__INSTANCE, 1, 2, String.class, "avatarPath");

    public final static Property<FriendEntity> consumerName =
        new Property<>(__INSTANCE, 2, 3, String.class, "consumerName");

    public final static Property<FriendEntity> mobileCountryCode =
        new Property<>(__INSTANCE, 3, 4, String.class, "mobileCountryCode");

    public final static Property<FriendEntity> mobileNum =
        new Property<>(__INSTANCE, 4, 5, String.class, "mobileNum");

    public final static Property<FriendEntity> notes =
        new Property<>(__INSTANCE, 5, 6, String.class, "notes");

    public final static Property<FriendEntity> friendAccountRefNum =
        new Property<>(__INSTANCE, 6, 7, String.class, "friendAccountRefNum");

    public final static Property<FriendEntity> coverPicPath =
        new Property<>(__INSTANCE, 7, 8, String.class, "coverPicPath");

    /**
     * The cursor stores this as a long, 1 or 0.
     */
    public final static Property<FriendEntity> favourite =
        new Property<>(__INSTANCE, 8, 9, boolean.class, "favourite");

    public final static Property<FriendEntity> status =
        new Property<>(__INSTANCE, 9, 10, String.class, "status");

    /**
     * The order matches each property's position argument, 0 through 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FriendEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        avatarPath,
        consumerName,
        mobileCountryCode,
        mobileNum,
        notes,
        friendAccountRefNum,
        coverPicPath,
        favourite,
        status
    };

    /**
     * Must follow the declaration of id, or it would be captured as null.
     */
    public final static Property<FriendEntity> __ID_PROPERTY = id;

    @Override
    public Property<FriendEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FriendEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FriendEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<FriendEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FriendEntity> getEntityClass() {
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

    static final class FriendEntityIdGetter implements IdGetter<FriendEntity> {
        @Override
        public long getId(FriendEntity object) {
            return object.getId();
        }
    }
}

/*
 * Writes FriendEntity objects into an ObjectBox store by turning the entity's getters into the
 * cursor's native collect calls. The nested factory lets FriendEntity_ hand out cursors bound to a
 * transaction. The cached property ids are read from FriendEntity_, so the two classes must agree
 * on the schema. A put is split into three collect calls that must run in order: the first opens
 * the record and the last closes it and returns the id.
 */
package com.obbeza.presto.deals.notifier.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link FriendEntity}.
 */
@SuppressWarnings("all")
    public final class FriendEntityCursor extends Cursor<FriendEntity> {
        static final class FriendEntityCursorFactory implements CursorFactory<FriendEntity> {
            @Override
            public Cursor<FriendEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
                return new FriendEntityCursor(tx, cursorHandle, boxStoreForEntities);
            }
        }

        private static final FriendEntity_.FriendEntityIdGetter idGetter = FriendEntity_.idGetter;

        private final static int __ID_avatarPath = FriendEntity_.avatarPath.id;
        private final static int __ID_consumerName = FriendEntity_.consumerName.id;
        private final static int __ID_mobileCountryCode = FriendEntity_.mobileCountryCode.id;
        private final static int __ID_mobileNum = FriendEntity_.mobileNum.id;
        private final static int __ID_notes = FriendEntity_.notes.id;
        private final static int __ID_friendAccountRefNum = FriendEntity_.friendAccountRefNum.id;
        private final static int __ID_coverPicPath = FriendEntity_.coverPicPath.id;
        private final static int __ID_favourite = FriendEntity_.favourite.id;
        private final static int __ID_status = FriendEntity_.status.id;

    public FriendEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
            super(tx, cursor, FriendEntity_.__INSTANCE, boxStore);
        }

        @Override
        public long getId(FriendEntity entity) {
            return idGetter.getId(entity);
        }

        /**
         * Puts an object into its box.
         *
         * @return The ID of the object within its box.
         */
        @Override
        public long put(FriendEntity entity) {
            String avatarPath = entity.getAvatarPath();
            // A null string is sent with property id 0 so its slot is skipped; for example, a
            // friend with no avatar stores no avatarPath value.
            int __id1 = avatarPath != null ? __ID_avatarPath : 0;
            String consumerName = entity.getConsumerName();
            int __id2 = consumerName != null ? __ID_consumerName : 0;
            String mobileCountryCode = entity.getMobileCountryCode();
            int __id3 = mobileCountryCode != null ? __ID_mobileCountryCode : 0;
            String mobileNum = entity.getMobileNum();
            int __id4 = mobileNum != null ? __ID_mobileNum : 0;

            // Strings go four per call, and PUT_FLAG_FIRST starts the record; the key is 0 here
            // because the id is only given on the completing call.
            collect400000(this.cursor,0,PUT_FLAG_FIRST,__id1,avatarPath,__id2,consumerName,__id3,mobileCountryCode,__id4,mobileNum);
            String notes = entity.getNotes();
            int __id6 = notes != null ? __ID_notes : 0;
            String friendAccountRefNum = entity.getFriendAccountRefNum();
            int __id7 = friendAccountRefNum != null ? __ID_friendAccountRefNum : 0;
            String coverPicPath = entity.getCoverPicPath();
            int __id8 = coverPicPath != null ? __ID_coverPicPath : 0;
            String status = entity.getStatus();
            int __id9 = status != null ? __ID_status : 0;

            collect400000(this.cursor, 0, 0,__id6, notes,__id7, friendAccountRefNum,__id8, coverPicPath,__id9, status);
            // The boolean is stored as a long, 1 or 0. PUT_FLAG_COMPLETE finishes the record, and
            // an entity id of 0 makes the store assign a new one, which is returned.
            long __assignedId = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,__ID_favourite, entity.getFavourite() ? 1 : 0,0, 0,0, 0,0, 0);
            // Writing the id back means a later put of the same object updates that record instead
            // of inserting another.
            entity.setId(__assignedId);
            return __assignedId;
        }
    }

/*
 * Writes NotifierEntity objects into an ObjectBox store through a single native collect call,
 * using property ids cached from NotifierEntity_. The nested factory creates cursors for a given
 * transaction. Because the entity has only two strings, two longs and two booleans, one call both
 * starts and completes the record.
 */
package com.obbeza.presto.deals.notifier.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link NotifierEntity}.
 */
@SuppressWarnings("all")
    public final class NotifierEntityCursor extends Cursor<NotifierEntity> {
        static final class NotifierEntityCursorFactory implements CursorFactory<NotifierEntity> {
            @Override
            public Cursor<NotifierEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
                return new NotifierEntityCursor(tx, cursorHandle, boxStoreForEntities);
            }
        }

        private static final NotifierEntity_.NotifierEntityIdGetter idGetter = NotifierEntity_.idGetter;

        private final static int __ID_notifierId = NotifierEntity_.notifierId.id;
        private final static int __ID_state = NotifierEntity_.state.id;
        private final static int __ID_receivedTimestamp = NotifierEntity_.receivedTimestamp.id;
        private final static int __ID_isReceivedSynced = NotifierEntity_.isReceivedSynced.id;
        private final static int __ID_finalStateTimestamp = NotifierEntity_.finalStateTimestamp.id;
        private final static int __ID_isFinalStateSynced = NotifierEntity_.isFinalStateSynced.id;

    public NotifierEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
            super(tx, cursor, NotifierEntity_.__INSTANCE, boxStore);
        }

        @Override
        public long getId(NotifierEntity entity) {
            return idGetter.getId(entity);
        }

        /**
         * Puts an object into its box.
         *
         * @return The ID of the object within its box.
         */
        @Override
        public long put(NotifierEntity entity) {
            String notifierId = entity.getNotifierId();
            // Null strings are passed with id 0 so the store skips them.
            int __id1 = notifierId != null ? __ID_notifierId : 0;
            String state = entity.getState();
            int __id2 = state != null ? __ID_state : 0;

            // The slot layout is three strings (the third unused), one byte array (unused), three
            // longs, three ints, a float and a double. The two timestamps and isReceivedSynced
            // fill the long slots, and isFinalStateSynced takes the first int slot, with booleans
            // sent as 1 or 0. Unused slots get id 0.
            long __assignedId = collect313311(this.cursor,entity.getId(),PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,__id1,notifierId,__id2,state, 0,null, 0,null, __ID_receivedTimestamp,entity.getReceivedTimestamp(), __ID_finalStateTimestamp,entity.getFinalStateTimestamp(), __ID_isReceivedSynced,entity.isReceivedSynced() ? 1 : 0, __ID_isFinalStateSynced,entity.isFinalStateSynced() ? 1 : 0,0, 0,0, 0,0, 0.0F,0, 0.0);
            // The assigned id is written back so that later puts update this record.
            entity.setId(__assignedId);
            return __assignedId;
        }
    }

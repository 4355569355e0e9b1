// Stand-in for ObjectBox (its native library has no build for Linux on Arm): the base of the app's
// generated cursors. Their put() hands the entity's values over in collect calls; the closing call
// (PUT_FLAG_COMPLETE) returns the entity's id, a new one for an entity not stored yet (id 0). The
// box keeps the entity itself, so the values need no copy here.
package io.objectbox;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong lastId = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private static long complete(long keyOrId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        return keyOrId != 0 ? keyOrId : lastId.incrementAndGet();
    }

    protected static long collect400000(long cursor, long keyOrId, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return complete(keyOrId, flags);
    }

    protected static long collect004000(long cursor, long keyOrId, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return complete(keyOrId, flags);
    }

    protected static long collect313311(long cursor, long keyOrId, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return complete(keyOrId, flags);
    }
}

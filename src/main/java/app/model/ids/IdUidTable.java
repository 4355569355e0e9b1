package app.model.ids;

import java.nio.ByteBuffer;

import buffers.BufferBuilder;
import buffers.BufferStruct;

/**
 * Fixed-size struct holding a 32-bit id and a 64-bit uid.
 */
public final class IdUidTable extends BufferStruct {
  public static int createIdUid(BufferBuilder builder, long id, long uid) {
    // id() reads offset 0 and uid() reads offset 8, so uid is written first, then 4 padding bytes,
    // then id.
    builder.prep(8, 16);
    builder.putLong(uid);
    builder.pad(4);
    // Keeps the low 32 bits. id() reads them back unsigned, so 4294967295 round-trips.
    builder.putInt((int) id);
    return builder.offset();
  }

  public IdUidTable __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }
  public void __init(int _i, ByteBuffer _bb) { reset(_i, _bb); }
  /**
   * Reads the id as an unsigned 32-bit value.
   */
  public long id() { return buffer.getInt(position) & 0xFFFFFFFFL; }
  public long uid() { return buffer.getLong(position + 8); }
}

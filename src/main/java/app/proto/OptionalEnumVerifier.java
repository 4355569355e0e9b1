/*
 * Accepts a number only when CategoryHelper.forNumber maps it to a nonzero value; ProtoMessage
 * places INSTANCE in its object table.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;

final class OptionalEnumVerifier implements o2_2 {
  static final o2_2 INSTANCE = new OptionalEnumVerifier();

  private OptionalEnumVerifier() {
  }

  @Override
  public final boolean zza(int i) {
    return CategoryHelper.forNumber(i) != 0;
  }
}

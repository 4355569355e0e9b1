/*
 * Accepts a number only when ModeHelper.forNumber maps it to a nonzero value; ProtoMessage uses
 * INSTANCE.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;

final class RequiredEnumVerifier implements o2_2 {
  static final o2_2 INSTANCE = new RequiredEnumVerifier();

  private RequiredEnumVerifier() {
  }

  @Override
  public final boolean zza(int i) {
    return ModeHelper.forNumber(i) != 0;
  }
}

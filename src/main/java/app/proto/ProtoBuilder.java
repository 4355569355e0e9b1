/*
 * A builder extending e2_2 that starts from AppCache.DEFAULT_INSTANCE and ignores its parent
 * argument.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r3_2;

public final class ProtoBuilder extends e2_2 implements r3_2 {

  ProtoBuilder(ProtoParent parent) {
    super(AppCache.DEFAULT_INSTANCE);
  }

}

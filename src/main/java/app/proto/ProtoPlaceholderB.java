/*
 * An empty final class whose only feature is implementing n2_2.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

final class ProtoPlaceholderB implements n2_2 {
}

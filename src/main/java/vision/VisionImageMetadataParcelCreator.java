/*
 * Rebuilds VisionImageMetadataParcel objects from a Parcel in SafeParcel form. The object header
 * gives the end offset. Tagged fields are then read until that offset, and each field id maps to
 * width, height, rotation, timestamp or format. Absent fields keep zero, and unknown ids are
 * skipped.
 */
package vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

/** Parcel creator for {@link com.google.mlkit.vision.common.internal.VisionImageMetadataParcel}. */
public final class VisionImageMetadataParcelCreator
    implements Parcelable.Creator<VisionImageMetadataParcel> {
  @Override
  public final VisionImageMetadataParcel createFromParcel(Parcel parcel) {
    int width = 0;
    int height = 0;
    int rotation = 0;
    long timestamp = 0;
    int format = 0;

    // Despite its name, this holds the end offset of this object's data, which is the loop bound.
    int oldParcelPosition = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < oldParcelPosition) {
      // Each header packs a field id and size. The readers use it to consume exactly that field.
      int param = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(param)) {
        case 1:
          width = SafeParcelReader.readInt(parcel, param);
          break;
        case 2:
          height = SafeParcelReader.readInt(parcel, param);
          break;
        case 3:
          rotation = SafeParcelReader.readInt(parcel, param);
          break;
        case 4:
          timestamp = SafeParcelReader.readLong(parcel, param);
          break;
        case 5:
          format = SafeParcelReader.readInt(parcel, param);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, param);
          break;
      }
    }
    // This throws if reading stopped anywhere other than the end offset.
    SafeParcelReader.ensureAtEnd(parcel, oldParcelPosition);
    return new VisionImageMetadataParcel(width, height, rotation, timestamp, format);
  }

  @Override
  public final VisionImageMetadataParcel[] newArray(int length) {
    // Parcelable.Creator requires this for arrays, and the elements start null.
    return new VisionImageMetadataParcel[length];
  }
}

/*
 * Carries an optional notice with an enabled flag, a title and a message, and writes both classes
 * to an Android Parcel by hand. Each nullable value is preceded by an int presence flag. The
 * creators read the values back in exactly the order they were written, so the write and read
 * sides must change together.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrestoCALVOVIA(
    val dmcNotice: CustomNotice?
) : Parcelable {
  @JsonClass(generateAdapter = true)
  data class CustomNotice(
    val noticeEnabled: Boolean?,
    val noticeTitle: String?,
    val noticeMessage: String?
  ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.run {
        // A nullable Boolean takes one or two ints: null is written as 0, true as 1 then 1, and
        // false as 1 then 0.
        when(noticeEnabled) {
          null -> writeInt(0)
          true -> {
            writeInt(1)
            writeInt(1)
          }
          false -> {
            writeInt(1)
            writeInt(0)
          }
        }
        writeString(noticeTitle)
        writeString(noticeMessage)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CustomNotice> = CustomNoticeCreator()
    }
    class CustomNoticeCreator: Parcelable.Creator<CustomNotice> {
      override fun createFromParcel(parcel: Parcel): CustomNotice {
        return parcel.run {
          // Arguments are evaluated in the order written, so the reads here follow the write
          // order. The second readInt happens only after a non-zero presence flag.
          CustomNotice(
            noticeEnabled = when(readInt()) {
              0 -> null
              else -> readInt() != 0
            },
            noticeTitle = readString(),
            noticeMessage = readString()
          )
        }
      }

      override fun newArray(size: Int) = arrayOfNulls<CustomNotice>(size)
    }
  }

  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      // The presence flag comes first, and the nested notice writes its fields straight into the
      // same parcel after it.
      when(dmcNotice) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          dmcNotice.writeToParcel(this, flags)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PrestoCALVOVIA> = PrestoCALVOVIACreator()
  }

  class PrestoCALVOVIACreator: Parcelable.Creator<PrestoCALVOVIA> {
    override fun createFromParcel(parcel: Parcel): PrestoCALVOVIA {
      return parcel.run {
        // Reading 0 means no notice was written. Any other value hands the same parcel to the
        // nested creator.
        PrestoCALVOVIA(
          dmcNotice = when(readInt()) {
            0 -> null
            else -> CustomNotice.CREATOR.createFromParcel(this)
          }
        )
      }
    }

    override fun newArray(size: Int) = arrayOfNulls<PrestoCALVOVIA>(size)
  }
}

package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data

/**
 * Parcelable wrapper around a [Data] instance.
 */
public class ParcelableWorkData : Parcelable {
    /**
     * Gets the underlying [Data].
     */
    public val data: Data

    /**
     * Reads the [Data] written as a byte array, falling back to [Data.EMPTY].
     *
     * @param parcel The [Parcel] object to read data from.
     */
    public constructor(parcel: Parcel) {
        // A null array or bytes that Data.fromByteArray rejects both yield Data.EMPTY, so data is
        // never null.
        val byteArray = parcel.createByteArray()
        data = if (byteArray != null) {
            Data.fromByteArray(byteArray) ?: Data.EMPTY
        } else {
            Data.EMPTY
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the single byte array that the parcel constructor reads back; the two
        // formats must stay in step.
        val bytes = Data.toByteArrayInternalV1(data)
        parcel.writeByteArray(bytes)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ParcelableWorkData> = object : Parcelable.Creator<ParcelableWorkData> {
            override fun createFromParcel(parcel: Parcel): ParcelableWorkData {
                return ParcelableWorkData(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableWorkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a recommended product's metadata through an Android Parcel, written and read field by
 * field.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class RecommendedProductMetadata (
    val modelVersion: String,
    val registryId: Int,
    val sourceProductId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(modelVersion)
        dest.writeInt(registryId)
        dest.writeInt(sourceProductId)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedProductMetadata> {
        override fun createFromParcel(parcel: Parcel): RecommendedProductMetadata {
            return RecommendedProductMetadata(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedProductMetadata?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes, the string then both ints; a null string
     * throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )
}

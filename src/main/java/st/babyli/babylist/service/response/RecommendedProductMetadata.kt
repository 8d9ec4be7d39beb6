/*
 * Carries a recommendation's model version, registry id and source product id, written to an
 * Android Parcel and read back in one fixed order.
 */
package st.babyli.babylist.service.response

import android.os.Parcel
import android.os.Parcelable

data class RecommendedProductMetadata (
    val modelVersion: String,
    val registryId: Int,
    val sourceProductId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (string, int, int) must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelVersion)
        out.writeInt(registryId)
        out.writeInt(sourceProductId)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedProductMetadata> {
        override fun createFromParcel(parcel: Parcel): RecommendedProductMetadata {
            // The !! throws if readString returns null, which a non-null modelVersion written by
            // writeToParcel does not produce.
            return RecommendedProductMetadata(
                modelVersion = parcel.readString()!!,
                registryId = parcel.readInt(),
                sourceProductId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecommendedProductMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

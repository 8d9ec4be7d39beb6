/*
 * Carries a recommended product, its score, a sponsored flag and optional koddiTracking data
 * across Android Parcels using hand-written Parcelable code. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: product, score, the sponsored
 * flag as an int, then a presence int, with the tracking payload following only when it is
 * non-null.
 */
package st.babyli.babylist.model.registry

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import st.babyli.babylist.model.product.UniversalProduct

import unnamed.KoddiTracking

data class RecommendedProduct(
    val product: UniversalProduct,
    val score: Double,
    val isSponsored: Boolean,
    val koddiTracking: KoddiTracking? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        parcel.writeDouble(score)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isSponsored) 1 else 0)
        koddiTracking.let {
            // A 0 marker means null and nothing follows it, so the reader checks this int before
            // it reads any tracking bytes.
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RecommendedProduct> {
        /**
         * The product is read with the parcelize-generated creator, so it must match the layout
         * that product.writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): RecommendedProduct = RecommendedProduct(
            product = parcelableCreator<UniversalProduct>().createFromParcel(parcel),
            score = parcel.readDouble(),
            isSponsored = parcel.readInt() != 0,
            koddiTracking = parcel.readInt().let {
                if (it == 0) null else KoddiTracking.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<RecommendedProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedProduct> = Creator()
    }
}

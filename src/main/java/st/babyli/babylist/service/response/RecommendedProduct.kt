/*
 * Pairs a product with a score and a sponsored flag, and writes all three to an Android Parcel and
 * reads them back.
 */
package st.babyli.babylist.service.response

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.UniversalProduct

data class RecommendedProduct (
    val product: UniversalProduct,
    val score: Double,
    val is_sponsored: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the product, then the score, then the flag; createFromParcel must read them in this
     * same order or the values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        product.writeToParcel(out, flags)
        out.writeDouble(score)
        // The flag is stored as an int, 1 for true and 0 for false; on reading, any nonzero value
        // counts as true.
        out.writeInt(if (is_sponsored) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedProduct> {
        override fun createFromParcel(parcel: Parcel): RecommendedProduct {
            // The product is rebuilt first by its own creator, which must consume exactly what its
            // writeToParcel wrote.
            return RecommendedProduct(
                product = UniversalProduct.CREATOR.createFromParcel(parcel),
                score = parcel.readDouble(),
                is_sponsored = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecommendedProduct?> {
            return arrayOfNulls(size)
        }
    }
}

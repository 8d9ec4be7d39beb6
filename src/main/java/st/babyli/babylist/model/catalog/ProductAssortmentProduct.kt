/*
 * Makes a catalog product card Parcelable by hand: writeToParcel writes the fields in declaration
 * order and delegates image, priceDisplay and extraProductRequirements to their own writers, while
 * Creator reads the fields back by position in the same order. Each of the nullable rating and
 * extraProductRequirements is preceded by an int flag (0 for null, 1 for present), so the reader
 * knows whether a value follows.
 */
package st.babyli.babylist.model.catalog

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import st.babyli.babylist.model.ImageUrls
import st.babyli.babylist.model.PriceDisplay

data class ProductAssortmentProduct(
    val id: Int,
    val shortTitle: String,
    val brand: String,
    val image: ImageUrls,
    val rating: Double?,
    val reviewCount: Int,
    val url: String,
    val priceDisplay: PriceDisplay,
    val extraProductRequirements: ExtraProductRequirements? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(shortTitle)
        dest.writeString(brand)
        image.writeToParcel(dest, flags)
        // For example, a rating of 4.5 writes 1 and then 4.5, while a null rating writes only 0.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        dest.writeInt(reviewCount)
        dest.writeString(url)
        priceDisplay.writeToParcel(dest, flags)
        if (extraProductRequirements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraProductRequirements.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductAssortmentProduct> {
        override fun createFromParcel(parcel: Parcel): ProductAssortmentProduct {
            // Arguments are evaluated left to right, which keeps these positional reads in line
            // with the write order; reordering them would misalign the stream.
            return ProductAssortmentProduct(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<ImageUrls>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                PriceDisplay.CREATOR.createFromParcel(parcel),
                extraProductRequirements = if (parcel.readInt() != 0) {
                    parcelableCreator<ExtraProductRequirements>().createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<ProductAssortmentProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAssortmentProduct> = Creator()
    }
}

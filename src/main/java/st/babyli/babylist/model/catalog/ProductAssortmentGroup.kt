/*
 * Makes a titled group of assortment products Parcelable by hand: writeToParcel emits the title,
 * totalCount, the product count and then each product, and Creator reads them back in exactly that
 * order.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ProductAssortmentGroup(
    val title: String,
    val totalCount: Int,
    val products: List<ProductAssortmentProduct>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // totalCount is written as given and is not checked against products.size.
        parcel.writeInt(totalCount)
        // Products are written as a size-prefixed sequence without per-item null markers
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductAssortmentGroup> {
        override fun createFromParcel(parcel: Parcel): ProductAssortmentGroup {
            val title = parcel.readString()!!
            val totalCount = parcel.readInt()
            val count = parcel.readInt()
            val products = ArrayList<ProductAssortmentProduct>(count)
            repeat(count) {
                // Each product's own creator consumes exactly the fields its writeToParcel wrote,
                // which keeps the stream aligned for the next item.
                products.add(ProductAssortmentProduct.CREATOR.createFromParcel(parcel))
            }
            return ProductAssortmentGroup(title, totalCount, products)
        }

        override fun newArray(size: Int): Array<ProductAssortmentGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAssortmentGroup> = Creator()
    }
}

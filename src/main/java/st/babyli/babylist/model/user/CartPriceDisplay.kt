/*
 * Holds one cart price for display: the price, an optional compare-at price, optional callout text
 * and a list of sale types. writeToParcel and Creator.createFromParcel must keep the same field
 * order (price, a presence flag with compareAt, callout, then sale-type count and names), or
 * values are read into the wrong fields.
 */
package st.babyli.babylist.model.user

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import unnamed.AnalyticsEvents.SaleType

data class CartPriceDisplay(
    val price: Double,
    val compareAt: Double?,
    val textCallout: String?,
    val avoSaleTypes: List<SaleType>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(price)
        // A 0/1 flag goes before compareAt so the reader can tell null from a real value; null
        // writes only the flag.
        if (compareAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(compareAt)
        }
        dest.writeString(textCallout)
        // Sale types are written as a count followed by each enum name
        dest.writeInt(avoSaleTypes.size)
        for (saleType in avoSaleTypes) {
            dest.writeString(saleType.name)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CartPriceDisplay> {
        override fun createFromParcel(parcel: Parcel): CartPriceDisplay {
            val price = parcel.readDouble()
            // Reads the flag written first; 0 means no double follows.
            val compareAt = if (parcel.readInt() == 0) null else parcel.readDouble()
            val textCallout = parcel.readString()
            val size = parcel.readInt()
            val avoSaleTypes = ArrayList<SaleType>(size)
            var index = 0
            // Runs exactly size times, so a count of 0 gives an empty list.
            while (index != size) {
                // valueOf throws if a written name no longer matches a SaleType constant.
                avoSaleTypes.add(SaleType.valueOf(parcel.readString()!!))
                index++
            }
            return CartPriceDisplay(
                price = price,
                compareAt = compareAt,
                textCallout = textCallout,
                avoSaleTypes = avoSaleTypes
            )
        }

        override fun newArray(size: Int): Array<CartPriceDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartPriceDisplay> = Creator()
    }
}

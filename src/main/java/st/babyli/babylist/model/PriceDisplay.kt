/*
 * Holds a product's price strings, numeric price, sale state, callouts and optional discount
 * options, and can be passed as a Parcelable. The callout helpers filter textCallouts by callout
 * type for different display slots. writeToParcel and Creator.createFromParcel must use the same
 * field order: strings and a double, a size-prefixed callout list, a sale flag, a size-prefixed
 * list of sale type names, then a presence marker before the discount options.
 */
package st.babyli.babylist.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import unnamed.AnalyticsEvents

data class PriceDisplay(
    val price: String? = null,
    val compareAt: String? = null,
    val priceDouble: Double = 0.0,
    val badgeCallout: String? = null,
    val textCallouts: List<PriceDisplaySaleCallout> = emptyList(),
    val isSale: Boolean = false,
    val avoSaleTypes: List<AnalyticsEvents.SaleType> = emptyList(),
    val discountOptions: DiscountOptions? = null
) : Parcelable {

    /**
     * Only the first TEXT callout is used; the result is null when there is none or the list is
     * empty.
     */
    val textCallout: String? get() = textCallouts
        .firstOrNull { it.type == PriceDisplaySaleCallout.CalloutType.TEXT }?.text

    fun captionCallouts(): List<PriceDisplaySaleCallout> = textCallouts
        .filter { it.type == PriceDisplaySaleCallout.CalloutType.CAPTION }

    /**
     * Returns the TEXT and PRICE_DECREASE callouts, plus SECONDARY and CAPTION ones when requested.
     */
    fun textCallouts(
        includeSecondary: Boolean,
        includeCaption: Boolean
    ): List<PriceDisplaySaleCallout> {
        // listOfNotNull drops the null entries, so with both flags false only TEXT and
        // PRICE_DECREASE pass, and with both true four types pass.
        val typesThatAreAllowed = listOfNotNull(
            PriceDisplaySaleCallout.CalloutType.TEXT,
            PriceDisplaySaleCallout.CalloutType.PRICE_DECREASE,
            if (includeSecondary) PriceDisplaySaleCallout.CalloutType.SECONDARY else null,
            if (includeCaption) PriceDisplaySaleCallout.CalloutType.CAPTION else null
        )
        val types = typesThatAreAllowed

        // Filtering keeps the callouts in their stored order.
        return textCallouts.filter { it.type in types }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.price)
        dest.writeString(this.compareAt)
        dest.writeDouble(this.priceDouble)
        dest.writeString(this.badgeCallout)
        // The size is written before the items so the reader knows how many callouts to read back.
        val calloutIterator = this.textCallouts.also { dest.writeInt(it.size) }.iterator()
        while (calloutIterator.hasNext()) {
            (calloutIterator.next() as PriceDisplaySaleCallout).writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isSale) 1 else 0)
        val saleTypeIterator = this.avoSaleTypes.also { dest.writeInt(it.size) }.iterator()
        while (saleTypeIterator.hasNext()) {
            // Sale types are written by enum name; createFromParcel rebuilds them with valueOf,
            // which throws if the name no longer matches a constant.
            dest.writeString((saleTypeIterator.next() as AnalyticsEvents.SaleType).name)
        }
        val discountOptions = this.discountOptions
        // A 0 or 1 marker comes before the discount options so the reader knows whether to read
        // them.
        if (discountOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountOptions.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val RANGE_SEPARATOR = " - "

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PriceDisplay> = Creator()
    }

    class Creator : android.os.Parcelable.Creator<PriceDisplay> {
        override fun createFromParcel(parcel: Parcel): PriceDisplay {
            val price: String? = parcel.readString()
            val compareAt: String? = parcel.readString()
            val priceDouble: Double = parcel.readDouble()
            val badgeCallout: String? = parcel.readString()
            val readInt = parcel.readInt()
            // index counts the sale types read further down, separately from calloutIndex.
            var index = 0
            val textCallouts = ArrayList<PriceDisplaySaleCallout>(readInt)
            var calloutIndex = 0
            // Each call returns the next index, and the loop ends once it reaches the count
            // written before the callouts.
            while (calloutIndex != readInt) {
                textCallouts.add(PriceDisplaySaleCallout.CREATOR.createFromParcel(parcel))
                calloutIndex += 1
            }
            val isSale: Boolean = parcel.readInt() != 0
            val readInt3 = parcel.readInt()
            val avoSaleTypes = ArrayList<AnalyticsEvents.SaleType>(readInt3)
            while (index != readInt3) {
                avoSaleTypes.add(AnalyticsEvents.SaleType.valueOf(parcel.readString()!!))
                index++
            }
            // The discount marker is read in the last argument, after the sale types, matching the
            // write order.
            return PriceDisplay(
                price,
                compareAt,
                priceDouble,
                badgeCallout,
                textCallouts,
                isSale,
                avoSaleTypes,
                if (parcel.readInt() == 0) null else parcelableCreator<DiscountOptions>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PriceDisplay?> = arrayOfNulls(size)
    }
}

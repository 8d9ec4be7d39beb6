/*
 * Holds a sale callout's text, optional condensed and previous-price texts and a display type, and
 * makes it Parcelable. writeToParcel and Creator.createFromParcel handle the four fields in the
 * same fixed order, so they must change together.
 */
package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable

data class PriceDisplaySaleCallout(
    val text: String = "",
    val condensedText: String? = null,
    val previousPriceText: String? = null,
    val type: CalloutType = CalloutType.TEXT
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(condensedText)
        dest.writeString(previousPriceText)
        // The type is written by its name; valueOf on read throws if the name matches no constant.
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDisplaySaleCallout> = Creator()
    }

    enum class CalloutType {
        TEXT, PRICE_DECREASE, CAPTION, SECONDARY
    }

    class Creator : Parcelable.Creator<PriceDisplaySaleCallout> {
        override fun createFromParcel(source: Parcel): PriceDisplaySaleCallout {
            return PriceDisplaySaleCallout(
                source.readString()!!,
                source.readString(),
                source.readString(),
                CalloutType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<out PriceDisplaySaleCallout?> {
            return arrayOfNulls(size)
        }
    }
}

package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.registry.gifttracker.ShipmentState

/**
 * Represents a shipping status.
 *
 * @property currentState The current state of the shipment.
 * @property estimatedShipDate The estimated date of shipment.
 */
data class ShippingStatus(
    val currentState: ShipmentState,
    val estimatedShipDate: String
) : Parcelable {

    /**
     * Fields are written as the state name first, then the date; createFromParcel reads them back
     * in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentState.name)
        dest.writeString(estimatedShipDate)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ShippingStatus> {
        /**
         * valueOf throws if the stored name matches no ShipmentState, and !! throws on a null
         * string.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShippingStatus(ShipmentState.valueOf(parcel.readString()!!), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ShippingStatus?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingStatus> = Creator()
    }
}

/*
 * A navigation key that creates a ViewOnlyOffersSheet and puts the product, event location and
 * optional registry item id in its arguments bundle. The key itself round-trips through a Parcel,
 * with writeToParcel and CREATOR using the same field order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen

data class ViewOnlyOffersBottomSheetKey(
    val product: ViewOnlyOffersScreen.Product,
    val eventLocation: AnalyticsEvents.EventLocation,
    val regItemId: Int?
) : BottomSheetNavigator.Key, Parcelable {

    override fun getInstance(): ResultNotifyingSheet {
        val bundle = Bundle()
        bundle.putParcelable("View Only Offers Product", product)
        bundle.putSerializable("Avo Event Location", eventLocation)

        // When regItemId is null the key is left out of the bundle entirely rather than stored as
        // a default.
        regItemId?.let { bundle.putInt("Reg Item Id", it) }

        return ViewOnlyOffersSheet().also {
            it.arguments = bundle
        }
    }

    override fun toString() =
        "ViewOnlyOffersBottomSheet(product=$product, eventLocation=$eventLocation, regItemId=$regItemId)"

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(product, flags)
            // The location is stored by enum name and restored with valueOf, which throws if the
            // name no longer matches a constant.
            writeString(eventLocation.name)

            // The reader expects a nonzero marker int followed by the id, or a single 0 for null;
            // writeNullableInt is given 1 as the marker.
            regItemId?.let { id ->
                writeNullableInt(this, 1, id)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ViewOnlyOffersBottomSheetKey> {
        /**
         * Reads the fields in the order writeToParcel writes them. The product and location string
         * are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                ViewOnlyOffersBottomSheetKey(
                    product = readParcelable(ViewOnlyOffersScreen.Product::class.java.classLoader)!!,
                    eventLocation = AnalyticsEvents.EventLocation.valueOf(readString()!!),
                    regItemId = if (readInt() == 0) null else readInt()
                )
            }
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<ViewOnlyOffersBottomSheetKey>(size)
    }
}

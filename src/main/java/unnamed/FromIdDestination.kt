/*
 * Names a destination by catalog item id and event location, and builds a
 * ReviewMediaDialogFragment whose arguments carry both. As a Parcelable, writeToParcel and
 * createFromParcel must keep the same field order: the int first, then the location name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class FromIdDestination(
    val catalogItemId: Int,
    val location: AnalyticsEvents.EventLocation,
) : Closer.Destination, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FromIdDestination> =
            object : Parcelable.Creator<FromIdDestination> {
                // valueOf throws if the stored name no longer matches any EventLocation constant,
                // and the !! throws on a null string.
                override fun createFromParcel(source: Parcel): FromIdDestination =
                    FromIdDestination(
                        catalogItemId = source.readInt(),
                        location = AnalyticsEvents.EventLocation.valueOf(source.readString()!!),
                    )

                override fun newArray(size: Int): Array<FromIdDestination?> =
                    arrayOfNulls(size)
            }
    }

    override fun getInstance(): ResultNotifyingSheet {
        return ReviewMediaDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("catalogItemId", catalogItemId)
                // The Bundle stores the ordinal while the parcel stores the name. Reordering
                // EventLocation constants changes what stored ordinals mean.
                putInt("eventLocation", location.ordinal)
            }
        }
    }

    override fun toString(): String = "FromId(catalogItemId=$catalogItemId, location=$location)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(catalogItemId)
        // Because the name is written rather than the ordinal, parcels stay readable after
        // constants are reordered.
        dest.writeString(location.name)
    }
}

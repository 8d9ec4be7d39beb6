/*
 * Bottom-sheet navigation key that carries one analytics event location, builds the discount
 * explainer sheet with that location as its argument, and parcels itself by the location's enum
 * name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class DiscountExplainerKey(
    val avoEventLocation: AnalyticsEvents.EventLocation
) : BottomSheetNavigator.Key {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountExplainerKey> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscountExplainerKey) {
            return false
        }
        // Enum constants are singletons, so identity matches equality, and hashCode uses the same
        // single field.
        return avoEventLocation === other.avoEventLocation
    }

    override fun getInstance(): ResultNotifyingSheet {
        val event = avoEventLocation
        val sheet = RegistryDiscountExplainerBottomSheet()
        val bundle = Bundle()
        // Stored as a Serializable under "Avo Event Location", and a new sheet is created on every
        // call.
        bundle.putSerializable("Avo Event Location", event)
        sheet.setArguments(bundle)
        return sheet
    }

    override fun hashCode(): Int {
        return avoEventLocation.hashCode()
    }

    override fun toString(): String {
        return "RegistryDiscountExplainerBottomSheet(avoEventLocation=$avoEventLocation)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written. createFromParcel reads it back with valueOf, so a missing
        // string fails the non-null assertion and an unknown name throws IllegalArgumentException.
        parcel.writeString(avoEventLocation.name)
    }

    class Creator : Parcelable.Creator<DiscountExplainerKey> {
        override fun createFromParcel(parcel: Parcel): DiscountExplainerKey {
            return DiscountExplainerKey(AnalyticsEvents.EventLocation.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DiscountExplainerKey?> {
            return arrayOfNulls(size)
        }
    }
}

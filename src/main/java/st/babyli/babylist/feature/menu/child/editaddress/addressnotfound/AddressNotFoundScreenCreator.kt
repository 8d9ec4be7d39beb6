/*
 * Rebuilds an AddressNotFoundScreen from a Parcel by reading fields in the same order
 * writeToParcel wrote them.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AnalyticsEvents.EventLocation

class AddressNotFoundScreenCreator : Parcelable.Creator<AddressNotFoundScreen> {
    /**
     * A null name makes the !! throw NullPointerException, and a name not among EventLocation's
     * constants makes valueOf throw IllegalArgumentException. Any nonzero int reads as true, so 1
     * and 5 both give showSuccessToast = true.
     */
    override fun createFromParcel(parcel: Parcel) = AddressNotFoundScreen(
        eventLocation = EventLocation.valueOf(parcel.readString()!!),
        address = parcelableCreator<Address>().createFromParcel(parcel),
        fieldErrors = parcelableCreator<AddressFieldErrors>().createFromParcel(parcel),
        showSuccessToast = parcel.readInt() != 0
    )

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int) = arrayOfNulls<AddressNotFoundScreen>(size)
}

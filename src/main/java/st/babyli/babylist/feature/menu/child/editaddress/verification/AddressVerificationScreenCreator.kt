/*
 * Rebuilds an AddressVerificationScreen from a Parcel, reading fields in the order writeToParcel
 * wrote them.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AnalyticsEvents.EventLocation

class AddressVerificationScreenCreator : Parcelable.Creator<AddressVerificationScreen> {
    /**
     * A null name fails at !! and an unknown name fails in valueOf. The first Address read is the
     * entered one and the second is the recommended one. Any nonzero int reads as true.
     */
    override fun createFromParcel(parcel: Parcel) = AddressVerificationScreen(
        eventLocation = EventLocation.valueOf(parcel.readString()!!),
        address = parcelableCreator<Address>().createFromParcel(parcel),
        recommendedAddress = parcelableCreator<Address>().createFromParcel(parcel),
        fieldErrors = parcelableCreator<AddressFieldErrors>().createFromParcel(parcel),
        showSuccessToast = parcel.readInt() != 0
    )

    /**
     * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
     * requires.
     */
    override fun newArray(size: Int) = arrayOfNulls<AddressVerificationScreen>(size)
}

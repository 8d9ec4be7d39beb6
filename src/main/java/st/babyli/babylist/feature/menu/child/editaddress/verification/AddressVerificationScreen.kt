/*
 * Carries the event location, the entered address, a recommended address, field errors and the
 * toast flag into the verification screen. It writes them to a Parcel so CREATOR can rebuild the
 * screen later.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.screen.Screen

data class AddressVerificationScreen(
    val eventLocation: EventLocation,
    val address: Address,
    val recommendedAddress: Address,
    val fieldErrors: AddressFieldErrors,
    val showSuccessToast: Boolean
) : Screen {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must match AddressVerificationScreenCreator.createFromParcel field for field. Both
        // addresses share one type, so swapping these two lines would silently swap them on
        // restore.
        dest.writeString(eventLocation.name)
        address.writeToParcel(dest, flags)
        recommendedAddress.writeToParcel(dest, flags)
        fieldErrors.writeToParcel(dest, flags)
        dest.writeInt(if (showSuccessToast) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressVerificationScreen> = AddressVerificationScreenCreator()
    }
}

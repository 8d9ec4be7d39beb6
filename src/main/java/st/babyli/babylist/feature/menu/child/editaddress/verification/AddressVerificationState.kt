/*
 * Holds what the verification UI shows. It exports both addresses and the toast flag as a Bundle
 * layered on the base Bundle from HasEventLocation.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import android.os.Bundle
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AnalyticsEvents.EventLocation
import unnamed.HasEventLocation
import unnamed.MenuState

data class AddressVerificationState(
    override val eventLocation: EventLocation,
    val menuChildState: MenuState,
    val address: Address,
    val recommendedAddress: Address,
    val fieldErrors: AddressFieldErrors,
    val showSuccessToast: Boolean
) : HasEventLocation {
    /**
     * Keys are literal strings that any reader must match exactly. Here two use camelCase while
     * show_toast uses an underscore.
     */
    override fun toBundle(): Bundle = super.toBundle().apply {
        putParcelable("originalAddress", address)
        putParcelable("recommendedAddress", recommendedAddress)
        putBoolean("show_toast", showSuccessToast)
    }

    /**
     * Prints with a "State(" prefix rather than the class name the generated data-class toString
     * would use.
     */
    override fun toString() =
        "State(eventLocation=$eventLocation, menuChildState=$menuChildState, address=$address, " +
            "recommendedAddress=$recommendedAddress, fieldErrors=$fieldErrors, " +
            "showSuccessToast=$showSuccessToast)"
}

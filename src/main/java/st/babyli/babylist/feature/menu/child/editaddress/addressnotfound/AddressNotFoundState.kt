/*
 * Holds what the address-not-found UI shows. It exports the address, field errors and toast flag
 * as a Bundle on top of the base Bundle from HasEventLocation.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import android.os.Bundle
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AnalyticsEvents.EventLocation
import unnamed.HasEventLocation
import unnamed.MenuState

data class AddressNotFoundState(
    override val eventLocation: EventLocation,
    val menuChildState: MenuState,
    val address: Address,
    val fieldErrors: AddressFieldErrors,
    val showSuccessToast: Boolean
) : HasEventLocation {
    /**
     * Keys are string literals, so any reader of this Bundle must use the same spellings.
     * menuChildState is not put in here.
     */
    override fun toBundle(): Bundle = super.toBundle().apply {
        putParcelable("original_address", address)
        putParcelable("field_errors", fieldErrors)
        putBoolean("show_toast", showSuccessToast)
    }

    /**
     * Prints with a "State(" prefix instead of the class name that the generated data-class
     * toString would use.
     */
    override fun toString() =
        "State(eventLocation=$eventLocation, menuChildState=$menuChildState, address=$address, " +
            "fieldErrors=$fieldErrors, showSuccessToast=$showSuccessToast)"
}

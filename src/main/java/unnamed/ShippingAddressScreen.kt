package unnamed

import com.slack.circuit.runtime.screen.PopResult
import kotlinx.parcelize.Parcelize

/**
 * The shipping address editor's answer to the screen that opened it: the address was updated, so
 * the opener shows its snackbar. (The editor in the build, EditAddressScreen, pops none yet.)
 */
object ShippingAddressScreen {
    @Parcelize
    data object ShowShippingUpdatedSnackbarEvent : PopResult
}

/*
 * Saves the address chosen by the radio button, then closes the screen. It sends the recommended
 * or original address, with the registry's private address, to correctAddress. On success it
 * tracks a save event and may show a toast; on failure it passes the exception to ApiErrorUtils
 * and shows an error toast.
 */
package unnamed

import android.widget.Toast

class SaveAddressAction(
    private val fragment: AddressConfirmationFragment,
    private val binding: AddressConfirmationBinding,
) {
    suspend operator fun invoke() {
        val addressToUse =
            if (binding.recommendedRadio.isChecked) {
                fragment.recommendedAddress
            } else {
                fragment.originalAddress
            }
        // A null chosen address or a null listener returns early, which skips both the save and
        // the navigation back.
        addressToUse ?: return
        val addressRepository = fragment.listener ?: return
        val registry = fragment.registryRepo.getRegistry2()
        // privateAddress is null when getRegistry2 returns null, and it is still passed on.
        val privateAddress = registry?.privateAddress
        val result = addressRepository.correctAddress(addressToUse, privateAddress, true)
        if (result.isSuccess) {
            fragment.requireBaseActivity().showAlertOnUiThread()
            fragment.eventTracker.trackSaved(
                fragment.eventLocation,
                EventObjectType.Address,
            )
            val args = fragment.arguments
            // The success toast appears only when arguments exist and show_toast is true; a
            // missing bundle or key means no toast.
            if (args != null && args.getBoolean("show_toast")) {
                Toast
                    .makeText(
                        fragment.requireBaseActivity(),
                        fragment.getString(R.string.address_confirmation_success),
                        Toast.LENGTH_LONG,
                    ).show()
            }
        }

        // The !! below cannot throw, because this branch runs only when the exception is non-null.
        if (result.exceptionOrNull() != null) {
            fragment.requireBaseActivity().showAlertOnUiThread()
            val exception = result.exceptionOrNull()
            ApiErrorUtils.handleError(exception!!)
            Toast
                .makeText(
                    fragment.requireBaseActivity(),
                    fragment.getString(R.string.address_confirmation_fail),
                    Toast.LENGTH_LONG,
                ).show()
        }
        // Runs after either branch, so the screen closes whether the save succeeded or failed.
        fragment.navigateBackWithResult(NudgeEvent.Close)
    }
}

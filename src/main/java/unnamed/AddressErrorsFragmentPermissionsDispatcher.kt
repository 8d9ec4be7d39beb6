package unnamed

/**
 * The address-not-found fragment's buttons go through this dispatcher (the form a generated
 * permissions dispatcher has). No permission is named for its two actions anywhere in the
 * sources, so each runs the fragment's action directly.
 */
object AddressErrorsFragmentPermissionsDispatcher {
    @JvmStatic
    fun goBackWithCheck(target: AddressErrorsFragment) {
        target.goBack()
    }

    @JvmStatic
    fun editAddressWithCheck(target: AddressErrorsFragment) {
        target.editAddress()
    }
}

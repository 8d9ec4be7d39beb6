/*
 * On an IME action from the validated edit text, hides the keyboard through the host's activity,
 * then clears focus from the address input.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class KeyboardDismissListener(
    private val host: EditRegistryAddressFragment,
    private val binding: AddressFormBinding
) : ValidationEditText.ImeActionCallback {

    override fun onImeAction() {
        val keyboardHost: KeyboardHost = host.requireBaseActivity()
        keyboardHost.hideKeyboard(null)
        binding.addressInput.clearFocus()
    }
}

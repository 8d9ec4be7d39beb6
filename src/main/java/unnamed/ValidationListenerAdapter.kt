package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

/**
 * Refreshes the fragment's validation whenever the text changes.
 */
class ValidationListenerAdapter(val binding: EditRegistryAddressFragment) : ValidationEditText.TextChangeListener {
    /**
     * The text itself is ignored; every change triggers a full refreshValidation.
     */
    override fun onTextChange(text: String) {
        binding.refreshValidation()
    }
}

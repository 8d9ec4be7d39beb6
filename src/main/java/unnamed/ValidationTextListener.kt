/*
 * Revalidates the binding's validationField on every text change and ignores the new text.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class ValidationTextListener(
    val binding: FormBinding
) : ValidationEditText.TextChangeListener {

    override fun onTextChange(s: String) {
        binding.validationField.validate()
    }
}

/*
 * When the text field's IME action fires, moves focus to the binding's next field.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class ValidationFocusListener(
    private val binding: TextFieldBinding,
) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        binding.nextField.requestFocus()
    }
}

/*
 * On the edit text's IME action, moves focus to the form's next input.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class FocusOnInvalidCallback(val form: TextFieldBinding) :
    ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        form.nextInput.requestFocus()
    }
}

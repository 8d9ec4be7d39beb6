/*
 * On an IME action, moves input focus to the holder's edit text.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class FocusOnInvalidListener(
    private val holder: TextFieldBinding
) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        holder.editText.requestFocus()
    }
}

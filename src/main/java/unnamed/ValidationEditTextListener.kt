/*
 * Revalidates the wrapped edit text on every text change, ignoring the new text.
 */
package unnamed

import st.babyli.babylist.ui.view.ValidationEditText

class ValidationEditTextListener(val editText: ValidationEditText) : ValidationEditText.TextChangeListener {
  override fun onTextChange(text: String?) {
    editText.validate()
  }
}

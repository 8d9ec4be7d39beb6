/*
 * Keeps the owning answer row's submit button enabled only while the watched text is non-blank; of
 * the three callbacks, only afterTextChanged acts.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class EnableOnTextChangedWatcher(
  val owner: CatalogAnswerAdapter.AnswerViewHolder
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
    Unit // Invoked before the text is changed.

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
    Unit

  override fun afterTextChanged(text: Editable?) {
    // Null, empty or whitespace-only text such as "  " disables the button.
    owner.binding
      .submitButton
      .isEnabled = !text?.toString().isNullOrBlank()
  }
}

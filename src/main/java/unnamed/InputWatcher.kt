/*
 * After each edit, copies the text into the dialog's view model and refreshes the counter error
 * when one is already shown or the text is over the counter maximum. It then re-evaluates the
 * submit state.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class InputWatcher(val editor: ReviewMediaDialogFragment, val layout: FormBinding) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes empty text, so the length check sees zero.
        val text = editable?.toString() ?: ""
        editor.getViewModel().text.setText(text)

        val layout = this.layout.textInputLayout
        if (layout.error.orEmpty().isNotBlank() || text.length > layout.getCounterMaxLength()) {
            val numberFormat = TextInputHelper.getNumberFormat()
            TextInputHelper.updateCounterError(layout, 25)
        }

        editor.updateSubmitState()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }
}

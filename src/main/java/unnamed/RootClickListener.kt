package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import st.babyli.babylist.ui.view.ValidationEditText

/**
 * A tap anywhere on the field: focuses its input with the cursor at the end and opens the
 * keyboard. A disabled field (not focusable) ignores it.
 */
class RootClickListener(private val view: ValidationEditText) : View.OnClickListener {
    override fun onClick(v: View) {
        val editText = view.binding.editText
        if (editText.isFocusable) {
            editText.requestFocus()
            editText.setSelection(view.text.length)
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

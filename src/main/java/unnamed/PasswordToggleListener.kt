package unnamed

import android.graphics.Typeface
import android.text.InputType
import android.view.View
import st.babyli.babylist.R
import st.babyli.babylist.ui.view.ValidationEditText

/**
 * The password field's show/hide toggle. Its own text holds the state: while it reads
 * password_show the password is masked.
 */
class PasswordToggleListener(private val view: ValidationEditText) : View.OnClickListener {
    override fun onClick(v: View) {
        val toggle = view.binding.passwordToggle
        val editText = view.binding.editText
        // Changing the input type can move the cursor, so it is put back afterwards.
        val cursor = editText.selectionEnd
        if (toggle.text.toString() == view.resources.getString(R.string.password_show)) {
            toggle.text = view.resources.getString(R.string.password_hide)
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            toggle.text = view.resources.getString(R.string.password_show)
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Password input types switch to a monospace face; the default is put back.
        editText.typeface = Typeface.DEFAULT
        editText.setSelection(cursor)
    }
}

package unnamed

import android.text.Editable
import android.widget.EditText
import st.babyli.babylist.ui.view.ValidationEditText

/**
 * The members the settings forms read on a [ValidationEditText]: its inner edit text, the text
 * typed in it, setting that text, and whether the last validation found an error.
 */
val ValidationEditText.editText: EditText
    get() = binding.editText

val ValidationEditText.text: Editable
    get() = binding.editText.text

fun ValidationEditText.setText(text: CharSequence?) {
    binding.editText.setText(text)
}

fun ValidationEditText.hasError(): Boolean = hasError

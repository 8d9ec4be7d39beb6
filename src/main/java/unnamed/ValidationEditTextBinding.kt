package unnamed

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a ValidationEditText (R.layout.cr_validation_edit_text): the line under the input,
 * the input, the label under it (or its error), the password show/hide toggle, the prefix shown
 * before the input and the title above it.
 */
class ValidationEditTextBinding(
    private val rootView: ConstraintLayout,
    val underline: View,
    val editText: EditText,
    val labelView: MaterialTextView,
    val passwordToggle: MaterialTextView,
    val prefixView: MaterialTextView,
    val titleView: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

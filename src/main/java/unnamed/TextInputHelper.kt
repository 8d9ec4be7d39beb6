package unnamed

import android.content.Context

import com.google.android.material.textfield.TextInputLayout

import java.text.NumberFormat

object TextInputHelper {

    /**
     * Created once, with the default locale, when this object is first accessed.
     */
    val numberFormat: NumberFormat = NumberFormat.getInstance()

    /**
     * Update the Error text of a [TextInputLayout] based
     * on its minimum length and text length. Below the minimum length,
     * an error will appear on the [TextInputLayout]. A
     * [TextInputLayout] counterMaxLength of -1 is ignored; above -1
     * the text must not be longer than the counterMaxLength.
     *
     * @param layout - [TextInputLayout] to measure.
     * @param minLength - Int the minimum length required of the text contents.
     */
    fun updateCounterError(layout: TextInputLayout, minLength: Int) {
        val context = layout.context

        // determine which errors to display
        val doValidation = minLength > 0
        // A counterMaxLength of -1 means no limit, so counter checks are skipped.
        val doCounterValidation = layout.counterMaxLength > -1

        val text = layout.editText?.text
        // A missing EditText counts as empty text.
        val length = text?.length ?: 0

        // set the error string
        layout.error = when {
            // Branches are tried in order. For example, with minLength 3 and max 10: length 0
            // gives the required error, 2 the minimum error, 11 the limit error, and 10 clears the
            // error.
            doValidation && length == 0 -> {
                context.getString(R.string.common_input_error)
            }
            doValidation && length in 1 until minLength -> {
                context.getString(R.string.political_input_error, minLength)
            }
            // Valid lengths clear the error with an empty string rather than null.
            doCounterValidation && length in minLength until layout.counterMaxLength -> {
                ""
            }
            doCounterValidation && length > layout.counterMaxLength -> {
                context.getString(R.string.under_30p, layout.counterMaxLength)
            }
            else -> ""
        }
    }

    /**
     * Dismiss the software keyboard if a Context is the current activity.
     *
     * @param context - Context is usually the current activity, otherwise ignored.
     */
    fun hideKeyboard(context: Context) {
        // Ignored for finishing or destroyed activities and for any Context that is not an
        // AppActivity.
        if (context is AppActivity && !context.isFinishing && !context.isDestroyed) {
            context.hideKeyboard(null)
        }
    }

    /**
     * Show or hide the software keyboard if a Context is the current activity.
     *
     * @param context- Context is usually the current activity, otherwise ignored.
     */
    fun setKeyboardVisible(context: Context, visible: Boolean) {
        if (context is AppActivity && !context.isFinishing && !context.isDestroyed) {
            if (visible) context.showKeyboard(null) else context.hideKeyboard(null)
        }
    }

    /**
     * Safely attempt to dismiss the software keyboard.
     *
     * @param context - The Context of the Keyboard, may be null.
     */
    fun dismissKeyboardSafely(context: Context?) {
        if (context is AppActivity && !context.isFinishing && !context.isDestroyed) {
            context.hideKeyboard(null)
        }
    }
}

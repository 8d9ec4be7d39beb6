package unnamed

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.model.interfaces.OnResetPasswordFormSubmitListener

/**
 * The log-in screen's reset-password form: one email field (filled from the "email" argument) and
 * a button. A blank or malformed address shows an error under the field; a valid one, trimmed, goes
 * to the host activity's [OnResetPasswordFormSubmitListener].
 */
class ResetPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { setText(R.string.reset_password_content) }
        val emailInput = EditText(context).apply {
            setHint(R.string.reset_password_content_s)
            setText(arguments?.getString("email").orEmpty())
        }
        val emailError = TextView(context)
        val submit = Button(context).apply {
            setText(R.string.reset_password_content_s_0835)
            setOnClickListener {
                val currentInput = emailInput.text.toString()
                val trimmedInput = currentInput.trim()
                // Blankness is checked on the raw input and the address pattern on the trimmed
                // input, so surrounding spaces are accepted and the trimmed address is submitted.
                val emailValidation = if (currentInput.isBlank()) {
                    EmailValidation.EmailError.Blank
                } else if (Patterns.EMAIL_ADDRESS.matcher(trimmedInput).matches()) {
                    EmailValidation.Valid(trimmedInput)
                } else {
                    EmailValidation.EmailError.Generic
                }
                when (emailValidation) {
                    EmailValidation.EmailError.Blank -> emailError.text = getString(R.string.email_error_blank)
                    EmailValidation.EmailError.Generic -> emailError.text = getString(R.string.generic_error_message)
                    is EmailValidation.Valid -> {
                        emailError.text = ""
                        (requireActivity() as OnResetPasswordFormSubmitListener).onFormSubmit(emailValidation.sanitizedValue)
                    }
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(emailInput)
            addView(emailError)
            addView(submit)
        }
    }
}

package st.babyli.babylist.entry

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.ui.view.ValidationEditText
import unnamed.Validator

/**
 * The sign-up form's fields: a password field flags a password shorter than eight characters when
 * checked and clears the error once it is long enough; an email field rejects a malformed address.
 */
@RunWith(RobolectricTestRunner::class)
class ValidationEditTextTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun passwordAndEmailRules() {
        val password = ValidationEditText(context)
        val typed = mutableListOf<String?>()
        password.setup(Validator(context, Validator.ValidationType.PASSWORD), "Password", "label", null, null, true) {
            typed += it
        }
        password.text = "seven77"
        password.refreshValidation()
        assertTrue(password.hasError)
        assertEquals(context.getString(R.string.password_minimum_characters), password.binding.labelView.text.toString())

        // While the error shows, the next edit revalidates and clears it.
        password.text = "eight888"
        assertFalse(password.hasError)
        assertEquals("label", password.binding.labelView.text.toString())
        assertEquals("eight888", typed.last())

        val email = Validator(context, Validator.ValidationType.EMAIL)
        assertEquals(context.getString(R.string.email_error_generic), email.validate("parent@"))
        assertEquals(null, email.validate(" parent@example.com "))
    }
}

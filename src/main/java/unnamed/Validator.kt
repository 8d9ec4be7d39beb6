package unnamed

import android.content.Context
import android.util.Patterns
import st.babyli.babylist.R

/**
 * Checks a text field's input by the kind of value it holds. [validate] gives the message to show
 * under the field, or null when the input is acceptable. A field may give its own [errorMessage],
 * shown in place of the kind's message whenever the input is refused.
 */
class Validator(
    private val context: Context,
    val type: ValidationType,
    private val errorMessage: String? = null,
) {

    enum class ValidationType {
        ANY_PASSWORD, EMAIL, FIRST_LAST_NAME, NAME, OPTIONAL_TEXT, PASSWORD, PRICE, REGISTRY_PASSWORD, URL,
    }

    fun validate(text: String?): String? = check(text)?.let { errorMessage ?: it }

    private fun check(text: String?): String? {
        val value = text.orEmpty().trim()
        return when (type) {
            ValidationType.OPTIONAL_TEXT -> null
            ValidationType.NAME -> if (value.isEmpty()) context.getString(R.string.NameRequired) else null
            // Both a first and a last name are needed: at least two words.
            ValidationType.FIRST_LAST_NAME ->
                if (value.split(WHITESPACE).size < 2) context.getString(R.string.NameRequired) else null
            ValidationType.EMAIL -> when {
                value.isEmpty() -> context.getString(R.string.email_error_blank)
                !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> context.getString(R.string.email_error_generic)
                else -> null
            }
            // Passwords are checked as typed: spaces count.
            ValidationType.ANY_PASSWORD ->
                if (text.isNullOrEmpty()) context.getString(R.string.validation_error_empty_password) else null
            ValidationType.PASSWORD, ValidationType.REGISTRY_PASSWORD -> when {
                text.isNullOrEmpty() -> context.getString(R.string.validation_error_empty_password)
                text.length < MIN_PASSWORD_LENGTH -> context.getString(R.string.password_minimum_characters)
                else -> null
            }
            ValidationType.PRICE -> {
                val price = value.removePrefix("$").replace(",", "").toBigDecimalOrNull()
                if (price == null || price.signum() < 0) context.getString(R.string.price_error) else null
            }
            ValidationType.URL ->
                if (!Patterns.WEB_URL.matcher(value).matches()) context.getString(R.string.error_invalid_url) else null
        }
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
        val WHITESPACE = Regex("\\s+")
    }
}

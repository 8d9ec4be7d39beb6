/*
 * An email check ends as Blank, Generic or a Valid value holding sanitized text, and every case
 * reports the Email field type.
 */
package unnamed

/**
 * Result of validating an email address.
 */
sealed interface EmailValidation : FieldValidation {
    sealed interface EmailError : EmailValidation, FieldValidation {
        data object Blank : EmailError

        data object Generic : EmailError
    }

    data class Valid(override val sanitizedValue: String) : EmailValidation, FieldValidation.Valid

    override val type: FieldValidation.Type
        get() = FieldValidation.Type.Email
}

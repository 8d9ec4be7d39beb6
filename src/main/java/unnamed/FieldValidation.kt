package unnamed

/**
 * The result of checking one form field: which field it is and, when valid, the value to send
 * (the input cleaned up).
 */
sealed interface FieldValidation {
    val type: Type

    enum class Type { Email, Phone }

    interface Valid : FieldValidation {
        val sanitizedValue: String
    }
}

package unnamed

sealed interface PhoneInput : FieldValidation {

    /**
     * Every subtype reports Phone unless it overrides this.
     */
    override val type: FieldValidation.Type
        get() = FieldValidation.Type.Phone

    data class Valid(
        override val sanitizedValue: String,
    ) : PhoneInput, FieldValidation.Valid

    /** Nothing was entered. */
    data object Blank : PhoneInput

    /** Fewer digits than a phone number has. */
    data object TooShort : PhoneInput

    /** More digits than a phone number has. */
    data object TooLong : PhoneInput

    /** Something other than digits and the marks a written number uses. */
    data object Invalid : PhoneInput
}

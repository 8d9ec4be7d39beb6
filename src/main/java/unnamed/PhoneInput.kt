package unnamed

sealed interface PhoneInput : FormInput {

    /**
     * Every subtype reports Phone unless it overrides this.
     */
    override fun getType(): FormInput.Type {
        return FormInput.Type.Phone
    }

    data class Valid(
        override val sanitizedValue: String,
    ) : PhoneInput, FormInput.Validated
}

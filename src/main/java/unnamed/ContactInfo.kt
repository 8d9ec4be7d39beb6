package unnamed

/**
 * Sealed interface for contact information
 */
sealed interface ContactInfo {
    /**
     * Display formatted value
     */
    val displayValue: String

    /**
     * Contact type as display text
     */
    val typeLabel: String

    /**
     * Integer value of type
     */
    val typeInt: Int

    /**
     * Phone contact for a contact
     */
    data class PhoneContact(
        val value: String,
        override val typeLabel: String,
        override val typeInt: Int
    ) : ContactInfo {
        /**
         * The phone value is formatted once, at construction. Because it is not a constructor
         * property, data class equality ignores it.
         */
        override val displayValue: String = PhoneFormatter.format(value)

        /**
         * The display value is left out, so the output shows only the raw input.
         */
        override fun toString(): String {
            return "Phone(value=$value, typeLabel=$typeLabel, typeInt=$typeInt)"
        }
    }

    /**
     * Email contact for the contact
     */
    data class EmailContact(
        val value: String,
        override val typeLabel: String,
        override val typeInt: Int
    ) : ContactInfo {
        /**
         * Email addresses are shown exactly as given, with no formatting.
         */
        override val displayValue: String = value

        override fun toString(): String {
            return "Email(value=$value, typeLabel=$typeLabel, typeInt=$typeInt)"
        }
    }
}

/*
 * Holds a required guest name plus an email and phone that may be null.
 */
package st.babyli.babylist.api.model

data class NewEventGuest(
    val name: String,
    val email: String?,
    val phone: String?,
)

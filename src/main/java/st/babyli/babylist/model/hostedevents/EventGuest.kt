package st.babyli.babylist.model.hostedevents

import unnamed.PhoneFormatter

/**
 * A guest of a hosted event.
 *
 * [isNotYetInvited] is true when the guest has neither an [rsvpStatus] nor an [invitationStatus].
 */
data class EventGuest(
    val id: String,
    val name: String,
    val partySize: Int?,
    val rsvpStatus: RsvpStatus?,
    val contactMethod: ContactMethod?,
    val rsvpCreatedAt: String?,
    val rsvpNote: String?,
    val invitationStatus: String?
) {
    enum class RsvpStatus {
        YES,
        NO,
        MAYBE
    }

    /**
     * Because the interface is sealed, the when in [contactDisplay] covers every case without an
     * else branch.
     */
    sealed interface ContactMethod {
        data class Phone(val phone: String) : ContactMethod
        data class Email(val email: String) : ContactMethod
    }

    val isNotYetInvited: Boolean
        get() = rsvpStatus == null && invitationStatus == null

    /**
     * Phone numbers are passed through PhoneFormatter, and emails are shown as stored. The result
     * is null when no contact method is set.
     */
    val contactDisplay: String? get() = when (val c = contactMethod) {
        is ContactMethod.Phone -> PhoneFormatter.format(c.phone)
        is ContactMethod.Email -> c.email
        null -> null
    }
}

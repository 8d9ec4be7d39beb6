/*
 * Holds one contact's id, name, phone and email entries, and whether it was previously imported.
 */
package unnamed

import unnamed.ContactInfo.EmailContact
import unnamed.ContactInfo.PhoneContact

data class DeviceContact(
    val id: String,
    val name: String,
    val phones: List<PhoneContact>,
    val emails: List<EmailContact>,
    val previouslyImported: Boolean,
)

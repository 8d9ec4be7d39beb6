package unnamed

import android.content.res.Resources
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * Turns the contacts provider's grouped rows into the app's device contacts: phone and email rows
 * become their entries (labelled as the platform labels their type), other rows are dropped, and a
 * contact already stored keeps its previously-imported flag.
 */
object ContactMapper {
    fun map(
        contacts: List<ContactGroup>,
        resources: Resources,
        stored: List<DeviceContact>,
    ): List<DeviceContact> {
        val importedIds = stored.filter { it.previouslyImported }.map { it.id }.toSet()
        return contacts.map { group ->
            DeviceContact(
                id = group.lookupKey,
                name = group.displayName,
                phones = group.details.filter { it.mimeType == Phone.CONTENT_ITEM_TYPE && !it.data1.isNullOrBlank() }
                    .map { ContactInfo.PhoneContact(it.data1!!, Phone.getTypeLabel(resources, it.data2, it.data3).toString(), it.data2) },
                emails = group.details.filter { it.mimeType == Email.CONTENT_ITEM_TYPE && !it.data1.isNullOrBlank() }
                    .map { ContactInfo.EmailContact(it.data1!!, Email.getTypeLabel(resources, it.data2, it.data3).toString(), it.data2) },
                previouslyImported = group.lookupKey in importedIds,
            )
        }
    }
}

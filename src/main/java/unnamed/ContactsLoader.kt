/*
 * Loads contacts with two queries and groups each contact's phone and email rows under its display
 * name. The first query reads contact ids and primary display names. The second reads data rows
 * limited to the phone and email MIME types. Data rows are bucketed by contact id, then each named
 * contact becomes a ContactGroup with its bucket, or an empty list when it has none.
 */
package unnamed

import android.content.Context
import android.provider.ContactsContract
import java.io.IOException

class ContactsLoader(context: Context) : ContentQuery(context) {
    @Throws(IOException::class)
    fun loadContacts(): List<ContactGroup> {
        val contactRows =
            queryRows(
                uri = ContactsContract.Contacts.CONTENT_URI,
                projection =
                    arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                    ),
            )
        // Rows without an id are dropped and a missing name becomes an empty string; if an id
        // repeats, toMap keeps the last row.
        val nameById =
            contactRows
                .mapNotNull { row ->
                    val id = row.getString(ContactsContract.Contacts._ID) ?: return@mapNotNull null
                    id to (row.getString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY) ?: "")
                }.toMap()
        // With no contacts the second query is never run.
        if (nameById.isEmpty()) return emptyList()

        val detailRows =
            queryRows(
                uri = ContactsContract.Data.CONTENT_URI,
                projection =
                    arrayOf(
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.Data.DATA1,
                        ContactsContract.Data.DATA2,
                        ContactsContract.Data.DATA3,
                    ),
                selection = "${ContactsContract.Data.MIMETYPE} IN (?, ?)",
                selectionArgs =
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                    ),
            )
        val detailsById = mutableMapOf<String, MutableList<ContactDetail>>()
        detailRows.forEach { row ->
            val contactId = row.getString(ContactsContract.Data.CONTACT_ID) ?: return@forEach
            // getOrPut creates a contact's list on its first data row, and later rows append in
            // the order they were returned.
            detailsById.getOrPut(contactId, ::mutableListOf) +=
                ContactDetail(
                    mimeType = row.getString(ContactsContract.Data.MIMETYPE),
                    data1 = row.getString(ContactsContract.Data.DATA1),
                    data2 = row.data2,
                    data3 = row.getString(ContactsContract.Data.DATA3),
                )
        }
        // Output follows the insertion order of nameById, and data rows whose contact id has no
        // entry there are left out.
        return nameById.map { (id, display) ->
            ContactGroup(id, display, detailsById[id].orEmpty())
        }
    }
}

/*
 * Registers DeviceContacts under the contacts authority so that the contacts manager reads a fixed
 * device contact, then checks sync, the imported mark and delete. DeviceContacts answers the
 * contacts table with one id-and-name row, and every other URI with one phone row and one email
 * row for the same id. All rows are shaped to whatever projection the caller asks for. The test
 * syncs twice around markAllAsImported and compares the manager's result value, then deletes and
 * checks both the result and the DAO.
 */
package st.babyli.babylist.menu

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.registry.TestSession

/**
 * Invite contacts: the app's contacts manager (AppComponent.N1) reads the device's
 * contacts, stores them with their typed phones and emails, keeps the mark of those already
 * imported on a later sync, and forgets them all on delete.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsImportTest {
    /** The device's contacts provider: one contact with a mobile number and a work email. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Row values are positional, so they only match the caller's projection if it lists
         * columns in this order. A projection of a different length makes addRow throw.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection).apply {
                if (uri == ContactsContract.Contacts.CONTENT_URI) {
                    // The id "7" ties the phone and email rows below to this contact.
                    addRow(arrayOf<Any?>("7", "Ida Lane"))
                } else {
                    // The type constants are turned into labels by the manager; the test expects
                    // "Mobile" for the phone and "Work" for the email.
                    addRow(arrayOf<Any?>("7", Phone.CONTENT_ITEM_TYPE, "5550101", Phone.TYPE_MOBILE, null))
                    addRow(arrayOf<Any?>("7", Email.CONTENT_ITEM_TYPE, "ida@example.com", Email.TYPE_WORK, null))
                }
            }
        /**
         * Writes are not supported: insert returns null, and delete and update report no rows
         * changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun deviceContactsAreStoredKeepTheirImportedMarkAndAreDeleted() = runBlocking {
        // Registered before the manager is fetched, so its queries reach this provider.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val contacts = App.appComponent.N1.get()

        val ida = contacts.syncAll().getOrThrow().single()
        assertEquals("Ida Lane", ida.name)
        assertEquals(listOf("Mobile" to "5550101"), ida.phones.map { it.typeLabel to it.value })
        assertEquals(listOf("Work" to "ida@example.com"), ida.emails.map { it.typeLabel to it.value })
        assertFalse(ida.previouslyImported)

        // The mark is set directly in the DAO; the next sync must keep it instead of resetting it
        // to false.
        contacts.contactDao.markAllAsImported()
        assertTrue(contacts.syncAll().getOrThrow().single().previouslyImported)
        // result holds the last sync's list, which equals the first sync's contact except for the
        // mark.
        assertEquals(listOf(ida.copy(previouslyImported = true)), (contacts.result.value as DataResult.Success).value)

        contacts.deleteContacts()
        // Deleting puts the result back to Inactive rather than to an empty success.
        assertEquals(DataResult.Inactive, contacts.result.value)
        assertTrue(contacts.contactDao.getAll().isEmpty())
    }
}

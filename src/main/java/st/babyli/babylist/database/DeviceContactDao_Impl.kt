/*
 * Stores device contacts in Room by passing each public method's work to `performSuspending`,
 * which supplies a connection. The work is either the shared insert adapter or a top-level helper
 * that prepares, steps and closes one statement. Phone and email lists are turned into text and
 * back through `DeviceContactTypeConverters`, and the import flag is stored as 1 or 0. Writes run
 * in a transaction, while `getAll` runs read-only.
 */
package st.babyli.babylist.database

import androidx.sqlite.SQLiteConnection

import androidx.room.util.performSuspending

import androidx.room.util.getColumnIndexOrThrow

import kotlin.reflect.KClass

import st.babyli.babylist.database.converter.DeviceContactTypeConverters

import unnamed.DeviceContact
import androidx.room.EntityInsertAdapter
import unnamed.ContactInfo
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName"])
public class DeviceContactDao_Impl(
    db: RoomDatabase,
) : DeviceContactDao {
    private val db: RoomDatabase

    private val insertAdapterOfDeviceContact_1: EntityInsertAdapter<DeviceContact> =
            object : EntityInsertAdapter<DeviceContact>() {
        // INSERT OR REPLACE means a contact whose `id` is already stored replaces the whole row,
        // including its `previouslyImported` flag, instead of failing.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `device_contacts` (`id`,`name`,`phones`,`emails`,`previouslyImported`) VALUES (?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: DeviceContact) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            // If `fromPhones` gives null, SQL NULL is bound, and the NOT NULL constraint on
            // `phones` then makes the insert fail.
            val _tmp: String? = DeviceContactTypeConverters.fromPhones(entity.phones)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            // Emails follow the same rule as phones: a null result is bound as NULL and the NOT
            // NULL `emails` column rejects it.
            val _tmp_1: String? = DeviceContactTypeConverters.fromEmails(entity.emails)
            if (_tmp_1 == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmp_1)
            }
            // `getAll` reads any non-zero stored value back as true, so 1 gives true and 0 gives
            // false.
            val _tmp_2: Int = if (entity.previouslyImported) 1 else 0
            statement.bindLong(5, _tmp_2.toLong())
        }
    }

    init {
        this.db = db
    }

    /**
     * Passing `false, true` makes the call writable and transactional, so the whole list is
     * inserted in one transaction. An empty list writes nothing.
     */
    public override suspend fun insertAll(contacts: List<DeviceContact>) {
        performSuspending(db, false, true) { connection: SQLiteConnection -> insertAdapterOfDeviceContact_1.insert(connection, contacts) 
        }
    }

    /**
     * Runs read-only and outside a transaction. It returns an empty list when the table has no
     * rows.
     */
    public override suspend fun getAll(): List<DeviceContact> = performSuspending(db, true, false) { connection: SQLiteConnection ->
        runGetAllContacts(connection)
    }

    /**
     * Removes every row inside a write transaction.
     */
    public override suspend fun deleteAll() {
        performSuspending(db, false, true) { connection: SQLiteConnection -> runDeleteAllContacts(connection) }
    }

    /**
     * Sets the flag on every row at once, including rows already flagged. Rows inserted later keep
     * whatever flag they carry.
     */
    public override suspend fun markAllAsImported() {
        performSuspending(db, false, true) { connection: SQLiteConnection -> runMarkAllAsImported(connection) }
    }

    public companion object {
        /**
         * Returns an empty list because `DeviceContactTypeConverters` is called directly, so the
         * database holds no converter instance for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/**
 * Reads every row in no declared order. Column positions are looked up by name once before the
 * loop, and `getColumnIndexOrThrow` throws if a column is absent.
 */
private fun runGetAllContacts(_connection: SQLiteConnection): List<DeviceContact> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM device_contacts")
    try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPreviouslyImported: Int = getColumnIndexOrThrow(_stmt, "previouslyImported")
        val _result: MutableList<DeviceContact> = ArrayList<DeviceContact>()
        while (_stmt.step()) {
            val _item: DeviceContact
            val _tmpContactId: String
            _tmpContactId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpPhones: List<ContactInfo.PhoneContact>
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPhones)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfPhones)
            }
            val _tmp_3: List<ContactInfo.PhoneContact>? = DeviceContactTypeConverters.toPhones(_tmp)
            if (_tmp_3 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.feature.contacts.model.ContactInfo.PhoneContact>', but it was NULL.")
            } else {
                _tmpPhones = _tmp_3
            }
            val _tmpEmails: List<ContactInfo.EmailContact>
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfEmails)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEmails)
            }
            val _tmp_4: List<ContactInfo.EmailContact>? = DeviceContactTypeConverters.toEmails(_tmp_1)
            if (_tmp_4 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<st.babyli.babylist.feature.contacts.model.ContactInfo.EmailContact>', but it was NULL.")
            } else {
                _tmpEmails = _tmp_4
            }
            val _tmpPreviouslyImported: Boolean
            val _tmp_2: Int
            // The stored integer is narrowed to Int and compared with 0.
            _tmp_2 = _stmt.getLong(_columnIndexOfPreviouslyImported).toInt()
            _tmpPreviouslyImported = _tmp_2 != 0
            _item = DeviceContact(_tmpContactId, _tmpName, _tmpPhones, _tmpEmails, _tmpPreviouslyImported)
            _result.add(_item)
        }
        return _result
    } finally {
        // Closing in `finally` releases the statement whether the loop completes or a converter
        // check throws.
        _stmt.close()
    }
}

/**
 * Runs one step of an unconditional DELETE. The transaction comes from the caller, `deleteAll`.
 */
private fun runDeleteAllContacts(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM device_contacts")
    try {
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

/**
 * Sets `previouslyImported` to 1 on every row in a single statement.
 */
private fun runMarkAllAsImported(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE device_contacts SET previouslyImported = 1")
    try {
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

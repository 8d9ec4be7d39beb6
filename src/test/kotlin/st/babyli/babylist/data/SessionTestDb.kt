package st.babyli.babylist.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import st.babyli.babylist.database.UserAuthDao
import st.babyli.babylist.database.UserAuthDao_Impl

/**
 * Test harness: a database file holding only the app's `user` table, created with the same
 * statement as AppDb_Impl, so the app's UserAuthDao_Impl, UserAuthStore and AuthRepository can
 * run on it (AppDb itself is not in the build yet).
 */
abstract class SessionTestDb : RoomDatabase() {
    abstract fun userAuthDao(): UserAuthDao
}

class SessionTestDb_Impl : SessionTestDb() {
    private val dao by lazy { UserAuthDao_Impl(this) }

    override fun userAuthDao(): UserAuthDao = dao

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "session-test", "session-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `authToken` TEXT, `email` TEXT, `cookieSession` TEXT, `cookieSessionExpiration` TEXT, `cookieUserCredentials` TEXT, `cookieUserCredentialsExpiration` TEXT, `spoofedUserEmail` TEXT, `spoofedUserAuthToken` TEXT, PRIMARY KEY(`_id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'session-test')")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `user`")
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "user")

    override fun clearAllTables() = performClear(false, "user")
}

/*
 * Persists a user's authentication data (ids, tokens, email, cookie values and their expirations)
 * as a row of the SQLite `user` table through Room and hands it back as an observable value.
 * upsert sends a UserAuth through the insert adapter, which binds its ten fields into an INSERT OR
 * REPLACE statement, and deleteAll empties the table. userAuthFlow reads the table back into a
 * UserAuth, or null when it is empty, and re-emits after writes to `user`. The insert column
 * order, the bind positions and the constructor arguments on read must stay aligned.
 */
package st.babyli.babylist.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.model.user.UserAuth

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class UserAuthDao_Impl(
  private val __db: RoomDatabase
) : UserAuthDao {
  /**
   * Built once in init and reused by every upsert; it prepares the insert query and calls bind for
   * each entity.
   */
  private val insertAdapterOfUserAuth: EntityInsertAdapter<UserAuth>
  init {
    this.insertAdapterOfUserAuth = object : EntityInsertAdapter<UserAuth>() {
      // Ten placeholders, one per listed column; OR REPLACE makes an insert that violates a
      // uniqueness constraint overwrite the existing row instead of failing, so upsert needs no
      // separate update path.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user` (`_id`,`userId`,`authToken`,`email`,`cookieSession`,`cookieSessionExpiration`,`cookieUserCredentials`,`cookieUserCredentialsExpiration`,`spoofedUserEmail`,`spoofedUserAuthToken`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Positions are 1-based and follow the column list of createQuery: 1 is `_id`, 2 `userId`,
      // then the eight nullable strings in 3 through 10; the Int ids are widened to Long for
      // bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: UserAuth) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        val _tmpAuthToken: String? = entity.authToken
        // A missing string binds SQL NULL rather than an empty string, so the isNull checks in
        // userAuthFlow restore null exactly.
        if (_tmpAuthToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAuthToken)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmail)
        }
        val _tmpCookieSession: String? = entity.cookieSession
        if (_tmpCookieSession == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCookieSession)
        }
        val _tmpCookieSessionExpiration: String? = entity.cookieSessionExpiration
        if (_tmpCookieSessionExpiration == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCookieSessionExpiration)
        }
        val _tmpCookieUserCredentials: String? = entity.cookieUserCredentials
        if (_tmpCookieUserCredentials == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCookieUserCredentials)
        }
        val _tmpCookieUserCredentialsExpiration: String? =
            entity.cookieUserCredentialsExpiration
        if (_tmpCookieUserCredentialsExpiration == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCookieUserCredentialsExpiration)
        }
        val _tmpSpoofedUserEmail: String? = entity.spoofedUserEmail
        if (_tmpSpoofedUserEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSpoofedUserEmail)
        }
        val _tmpSpoofedUserAuthToken: String? = entity.spoofedUserAuthToken
        if (_tmpSpoofedUserAuthToken == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSpoofedUserAuthToken)
        }
      }
    }
  }

  /**
   * The false and true arguments ask for a writable connection inside a transaction; the call
   * suspends until the insert finishes.
   */
  public override suspend fun upsert(userAuth: UserAuth): Unit = performSuspending(__db, false,
      true) { _connection ->
    insertAdapterOfUserAuth.insert(_connection, userAuth)
  }

  /**
   * Removes every row, so userAuthFlow then emits null; the statement is stepped once and closed
   * in finally even if step throws.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  // Re-queries and emits again whenever the "user" table changes.
  public override fun userAuthFlow(): Flow<UserAuth?> = createFlow(__db, false,
      arrayOf("user")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("Select * from user limit 1")
    try {
      // Indices are looked up by name instead of being assumed from the `select *` column order; a
      // column missing from the table makes getColumnIndexOrThrow throw.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfAuthToken: Int = getColumnIndexOrThrow(_stmt, "authToken")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfCookieSession: Int = getColumnIndexOrThrow(_stmt, "cookieSession")
      val _columnIndexOfCookieSessionExpiration: Int = getColumnIndexOrThrow(_stmt,
          "cookieSessionExpiration")
      val _columnIndexOfCookieUserCredentials: Int = getColumnIndexOrThrow(_stmt,
          "cookieUserCredentials")
      val _columnIndexOfCookieUserCredentialsExpiration: Int = getColumnIndexOrThrow(_stmt,
          "cookieUserCredentialsExpiration")
      val _columnIndexOfSpoofedUserEmail: Int = getColumnIndexOrThrow(_stmt, "spoofedUserEmail")
      val _columnIndexOfSpoofedUserAuthToken: Int = getColumnIndexOrThrow(_stmt,
          "spoofedUserAuthToken")
      // step returns false on an empty table, which yields null instead of an error.
      val _result: UserAuth?
      if (_stmt.step()) {
        // Stored integers come back as Long and are narrowed to Int to match the fields that
        // upsert widened.
        val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpUserId: Int = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpAuthToken: String? = if (_stmt.isNull(_columnIndexOfAuthToken)) null else
            _stmt.getText(_columnIndexOfAuthToken)
        val _tmpEmail: String? = if (_stmt.isNull(_columnIndexOfEmail)) null else
            _stmt.getText(_columnIndexOfEmail)
        val _tmpCookieSession: String? = if (_stmt.isNull(_columnIndexOfCookieSession)) null else
            _stmt.getText(_columnIndexOfCookieSession)
        val _tmpCookieSessionExpiration: String? =
            if (_stmt.isNull(_columnIndexOfCookieSessionExpiration)) null else
            _stmt.getText(_columnIndexOfCookieSessionExpiration)
        val _tmpCookieUserCredentials: String? =
            if (_stmt.isNull(_columnIndexOfCookieUserCredentials)) null else
            _stmt.getText(_columnIndexOfCookieUserCredentials)
        val _tmpCookieUserCredentialsExpiration: String? =
            if (_stmt.isNull(_columnIndexOfCookieUserCredentialsExpiration)) null else
            _stmt.getText(_columnIndexOfCookieUserCredentialsExpiration)
        val _tmpSpoofedUserEmail: String? = if (_stmt.isNull(_columnIndexOfSpoofedUserEmail)) null
            else _stmt.getText(_columnIndexOfSpoofedUserEmail)
        val _tmpSpoofedUserAuthToken: String? =
            if (_stmt.isNull(_columnIndexOfSpoofedUserAuthToken)) null else
            _stmt.getText(_columnIndexOfSpoofedUserAuthToken)
        _result = UserAuth(_tmpId, _tmpUserId, _tmpAuthToken, _tmpEmail, _tmpCookieSession,
            _tmpCookieSessionExpiration, _tmpCookieUserCredentials,
            _tmpCookieUserCredentialsExpiration, _tmpSpoofedUserEmail, _tmpSpoofedUserAuthToken)
      } else {
        _result = null
      }
      _result
    } finally {
      // Closed on every path, including when a column lookup or step throws.
      _stmt.close()
    }
  }
  public companion object {
    /**
     * Empty because every column maps directly to a Long or a String, so UserAuth needs no
     * TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Stores the feature-flag record in Room and turns its flag lists into text and back with a
 * `FeatureFlagsConverter` instance held by the database. That instance is fetched lazily on first
 * use, and both the insert adapter and the read helper reach it through the same property. Writes
 * go through `performSuspending` in a transaction. `get` builds a Room flow that reruns a
 * single-row query after each change to `feature_flags` and drops null results, so it emits
 * nothing while the table is empty.
 */
package st.babyli.babylist.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import androidx.sqlite.SQLiteConnection

import androidx.room.util.performSuspending

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

import kotlin.reflect.KClass

import st.babyli.babylist.database.converter.FeatureFlagsConverter
import st.babyli.babylist.feature.featureflags.CachedFeatureFlagBoolean
import st.babyli.babylist.feature.featureflags.CachedFeatureFlagString
import st.babyli.babylist.feature.featureflags.FeatureFlags

import timber.log.Timber
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName"])
public class FeatureFlagsDao_Impl(
    db: RoomDatabase,
) : FeatureFlagsDao {
    private val db: RoomDatabase

    private val insertAdapterOfFeatureFlags: EntityInsertAdapter<FeatureFlags> =
            object : EntityInsertAdapter<FeatureFlags>() {
        // Rows are keyed on `id`. Upserting a record with a stored id overwrites that row, while a
        // new id adds another row.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `feature_flags` (`id`,`booleanFlags`,`stringFlags`,`registryId`) VALUES (?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: FeatureFlags) {
            statement.bindLong(1, entity.id.toLong())
            // If the converter lookup returned null, `!!` throws NullPointerException during
            // binding, before the statement is stepped.
            val _tmp: String = featureFlagsConverter!!.fromCachedFeatureFlagBooleans(entity.booleanFlags)
            statement.bindText(2, _tmp)
            val _tmp_1: String = featureFlagsConverter!!.fromCachedFeatureFlagStrings(entity.stringFlags)
            statement.bindText(3, _tmp_1)
            // A null `registryId` is stored as SQL NULL, which this column allows.
            if (entity.registryId == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, entity.registryId.toLong())
            }
        }
    }

    /**
     * Resolved once, on first access, from the database's registered converters. A null result is
     * cached as well, so this instance never retries the lookup.
     */
    private val featureFlagsConverter: FeatureFlagsConverter? by lazy {
        lookupFeatureFlagsConverter(db)
    }

    init {
        this.db = db
    }

    /**
     * Writes through the adapter in a transaction. Changing `feature_flags` makes the `get` flow
     * run its query again.
     */
    public override suspend fun upsert(featureFlags: FeatureFlags) {
        performSuspending(db, false, true) { connection: SQLiteConnection -> insertAdapterOfFeatureFlags.insert(connection, featureFlags) 
        }
    }

    /**
     * `createFlow` watches `feature_flags` and reruns `runGetFeatureFlags` outside a transaction
     * on each change. `filterNotNull` drops the null from an empty table, so after `deleteAll`
     * collectors receive no new value.
     */
    public override fun get(): Flow<FeatureFlags> = createFlow(db, false, arrayOf("feature_flags")) { connection: SQLiteConnection -> runGetFeatureFlags(connection, this) }.filterNotNull()

    /**
     * Removes every stored record inside a write transaction.
     */
    public override suspend fun deleteAll() {
        performSuspending(db, false, true) { connection: SQLiteConnection -> runDeleteAllFlags(connection) }
    }

    public companion object {
        /**
         * Lists `FeatureFlagsConverter` as the converter class this DAO needs from the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            listOf(FeatureFlagsConverter::class)

        /**
         * Logs an error and returns null instead of throwing when no instance is registered. The
         * failure then shows up at the first `!!` use.
         */
        private fun lookupFeatureFlagsConverter(db: RoomDatabase): FeatureFlagsConverter? {
            val converter: FeatureFlagsConverter? = db.getTypeConverter(FeatureFlagsConverter::class)
            if (converter == null) {
                Timber.e("Required value was null.")
                return null
            }
            return converter
        }

        /**
         * `limit 1` returns at most one row, and with no ORDER BY the query does not fix which row
         * comes back when several ids exist. It returns null for an empty table. The converter is
         * reached through `_då` because this helper sits in the companion and has no instance of
         * its own.
         */
        private fun runGetFeatureFlags(_connection: SQLiteConnection, _då: FeatureFlagsDao_Impl): FeatureFlags? {
            val _stmt: SQLiteStatement = _connection.prepare("Select * from feature_flags limit 1")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBooleanFlags: Int = getColumnIndexOrThrow(_stmt, "booleanFlags")
                val _columnIndexOfStringFlags: Int = getColumnIndexOrThrow(_stmt, "stringFlags")
                val _columnIndexOfRegistryId: Int = getColumnIndexOrThrow(_stmt, "registryId")
                val _result: FeatureFlags?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The id is stored as a 64-bit integer and narrowed back to Int, which matches
                    // how upsert widened it from an Int.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBooleanFlags: List<CachedFeatureFlagBoolean>
                    val _tmp: String
                    // Both flag columns are NOT NULL, so they are read with `getText` without a
                    // null check.
                    _tmp = _stmt.getText(_columnIndexOfBooleanFlags)
                    _tmpBooleanFlags = _då.featureFlagsConverter!!.toCachedFeatureFlagBooleans(_tmp)
                    val _tmpStringFlags: List<CachedFeatureFlagString>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfStringFlags)
                    _tmpStringFlags = _då.featureFlagsConverter!!.toCachedFeatureFlagStrings(_tmp_1)
                    val _tmpRegistryId: Int?
                    if (_stmt.isNull(_columnIndexOfRegistryId)) {
                        _tmpRegistryId = null
                    } else {
                        _tmpRegistryId = _stmt.getLong(_columnIndexOfRegistryId).toInt()
                    }
                    _result = FeatureFlags(_tmpId, _tmpBooleanFlags, _tmpStringFlags, _tmpRegistryId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                // The statement is closed whether a record was built or a converter call threw.
                _stmt.close()
            }
        }
    }
}

/**
 * Deletes every row in one step. `deleteAll` supplies the write transaction.
 */
private fun runDeleteAllFlags(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM feature_flags")
    try {
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

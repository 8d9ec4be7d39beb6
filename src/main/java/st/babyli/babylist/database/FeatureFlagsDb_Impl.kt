/*
 * Provides the concrete feature-flag database. It creates the schema, checks an existing file
 * against the expected table shape, registers `feature_flags` with the invalidation tracker, and
 * hands out one lazily created DAO. On open, Room uses the delegate from `createOpenDelegate`. A
 * new file gets `createAllTables`, while an older one is brought up through the migration from
 * `createAutoMigrations`. `onValidateSchema` then compares the table found in the file with the
 * expected columns.
 */
package st.babyli.babylist.database

import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.execSQL

import androidx.sqlite.SQLiteConnection

import androidx.room.InvalidationTracker

import kotlin.reflect.KClass

import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.Migration
import androidx.room.util.TableInfo

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName"])
internal class FeatureFlagsDb_Impl : FeatureFlagsDb() {
    /**
     * Built on first request and then reused, so every caller of `featureFlagsDao` shares one
     * instance and one converter lookup.
     */
    private val _featureFlagsDao: FeatureFlagsDao by lazy {
        FeatureFlagsDao_Impl(
            this as RoomDatabase,
        )
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 2 with its identity hashes. The first hash is the same value written into
        // `room_master_table` below.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "a4319f37e880f928af6a054ce0b92fcc", "9a4d1c207a73770d7ff11e011a7beb49") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // `id` alone is the primary key, and `registryId` is the only nullable column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`id` INTEGER NOT NULL, `booleanFlags` TEXT NOT NULL, `stringFlags` TEXT NOT NULL, `registryId` INTEGER, PRIMARY KEY(`id`))")
                // The master table keeps a single row holding the schema's identity hash. The
                // following INSERT OR REPLACE overwrites that row rather than adding one.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4319f37e880f928af6a054ce0b92fcc')")
            }

            // Drops only `feature_flags` and leaves the master table in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `feature_flags`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Setting up the invalidation tracker on this connection lets the `get` flow learn of
            // changes to `feature_flags`.
            public override fun onOpen(connection: SQLiteConnection) {
                this@FeatureFlagsDb_Impl.internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text-search sync triggers before any migration runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Each column is given by name, SQL type, not-null flag, primary-key position (1
                // for `id`, 0 for the rest) and no default.
                val _columnsFeatureFlags: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
                _columnsFeatureFlags.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsFeatureFlags.put("booleanFlags", TableInfo.Column("booleanFlags", "TEXT", true, 0, null, 1))
                _columnsFeatureFlags.put("stringFlags", TableInfo.Column("stringFlags", "TEXT", true, 0, null, 1))
                _columnsFeatureFlags.put("registryId", TableInfo.Column("registryId", "INTEGER", false, 0, null, 1))
                val _foreignKeysFeatureFlags: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesFeatureFlags: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoFeatureFlags: TableInfo = TableInfo("feature_flags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags)
                // Reads the real table layout from the file. Any difference, such as a missing
                // `registryId` column, yields a failed result whose message shows both layouts.
                val _existingFeatureFlags: TableInfo = TableInfo.read(connection, "feature_flags")
                if (!_infoFeatureFlags.equals(_existingFeatureFlags)) {
                    return RoomOpenDelegate.ValidationResult(false, "feature_flags(st.babyli.babylist.feature.featureflags.FeatureFlags).\n Expected:\n" + _infoFeatureFlags + "\n Found:\n" + _existingFeatureFlags)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
        // No shadow or view tables are declared, so only `feature_flags` is tracked for changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "feature_flags")
    }

    public override fun clearAllTables() {
        // Clears the only table in the database.
        performClear(false, "feature_flags")
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
                List<KClass<*>>>()
        // Maps the DAO to the converter classes it requires, here just `FeatureFlagsConverter`.
        _typeConvertersMap.put(FeatureFlagsDao::class, FeatureFlagsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set because no migration spec classes are needed.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
                LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns only the 1-to-2 migration and ignores the `autoMigrationSpecs` map it is given.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        _autoMigrations.add(FeatureFlagsDb_AutoMigration_1_2_Impl())
        return _autoMigrations
    }

    public override fun featureFlagsDao(): FeatureFlagsDao = _featureFlagsDao
}

/*
 * Defines the app's Room database: an abstract class whose six DAO getters Room implements, plus a
 * companion that builds and caches one process-wide instance. Callers reach every DAO through the
 * instance getInstance returns. Before building, getInstance registers hand-written SQL migrations
 * for specific version steps, enables multi-instance invalidation and allows destructive fallback.
 * clearAllData deletes rows through each DAO in turn on the IO dispatcher. The companion also
 * declares empty AutoMigrationSpec classes for a series of later version pairs.
 */
package st.babyli.babylist.database

import android.content.Context
import kotlinx.coroutines.withContext
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Abstract so that Room supplies the concrete subclass and the DAO getter bodies when getInstance
 * calls databaseBuilder(...).build().
 */
abstract class AppDb : RoomDatabase() {

    /**
     * Wipes each DAO's rows on dispatcher Dispatchers.IO, one table after another. The deletes are
     * separate calls, so if one throws, the tables after it keep their rows. A DAO added to AppDb
     * needs its own deleteAll here to be cleared.
     */
    suspend fun clearAllData() {
        withContext(Dispatchers.IO) {
            // Example of the order: if registryDao().deleteAll() throws, feed items are already
            // gone but user auth, local data, recently viewed items and device contacts are
            // untouched, and the exception leaves withContext to the caller.
            feedItemDao().deleteAll()
            registryDao().deleteAll()
            userAuthDao().deleteAll()
            localDataDao().deleteAll()
            recentlyViewedItemsDao().deleteAll()
            deviceContactDao().deleteAll()
        }
    }

    /**
     * Room implements each of these six getters; clearAllData calls all six, so the two lists must
     * be kept in step.
     */
    abstract fun deviceContactDao(): DeviceContactDao

    abstract fun feedItemDao(): FeedItemDao

    abstract fun localDataDao(): LocalDataDao

    abstract fun recentlyViewedItemsDao(): RecentlyViewedItemsDao

    /**
     * The getter is named registryDao but returns ActiveRegistryDao, so searches by type will not
     * find it under this name.
     */
    abstract fun registryDao(): ActiveRegistryDao

    abstract fun userAuthDao(): UserAuthDao

    companion object {
        /**
         * Assumes no showers table exists at version 1: a plain CREATE TABLE without IF NOT EXISTS
         * throws if the table is already there.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE `showers` (`id` INTEGER, `guestCount` TEXT NOT NULL, `dateString` TEXT, `guestsType` TEXT NOT NULL, `isOnHold` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * SQLite's ALTER TABLE cannot drop a NOT NULL constraint, so guestCount is made nullable
         * by dropping and recreating the table, which discards any showers rows stored at version
         * 2.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `showers`")
                db.execSQL("CREATE TABLE `showers` (`id` INTEGER, `guestCount` TEXT, `dateString` TEXT, `guestsType` TEXT NOT NULL, `isOnHold` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * Drops and recreates reservations, so no reservation rows survive this step. The primary
         * key is the NOT NULL id, while regItemId may be null; regItem and trackingInfos are
         * stored as TEXT columns.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `reservations`")
                db.execSQL(
                    "CREATE TABLE `reservations` (" +
                        "`regItemId` INTEGER, " +

                        "`id` INTEGER NOT NULL, " +

                        "`displayTitle` TEXT NOT NULL,`email` TEXT NOT NULL, " +
                        "`giftAmount` REAL NOT NULL, " +
                        "`isGroupGiftContribution` INTEGER NOT NULL," +
                        "`isPurchased` INTEGER NOT NULL, " +
                        "`lastReminderSentAt` TEXT, " +
                        "`name` TEXT NOT NULL, " +
                        "`note` TEXT, " +
                        "`orderNumber` TEXT, " +
                        "`purchasedAt` TEXT, " +
                        "`quantity` INTEGER NOT NULL, " +
                        "`regItem` TEXT, " +
                        "`reservationDatetime` TEXT NOT NULL, " +
                        "`storeName` TEXT," +
                        "`trackingInfos` TEXT, " +
                        "PRIMARY KEY(`id`))",
                )
            }
        }

        /**
         * Recreates persisted_feed_items with a TEXT id as primary key; any feed items cached
         * before version 5 are discarded.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `persisted_feed_items`")
                db.execSQL(
                    "CREATE TABLE `persisted_feed_items` (" +
                        "`id` TEXT NOT NULL, " +
                        "`sessionId` INTEGER NOT NULL, " +
                        "`position` INTEGER NOT NULL," +
                        "`feedItemResponse` TEXT, " +
                        "PRIMARY KEY(`id`))",
                )
            }
        }

        /**
         * SQLite table names are case-insensitive, so Reservations matches the reservations table
         * from 3→4. Existing rows get NULL for the new reviewSubmissionUrl column.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE Reservations ADD COLUMN `reviewSubmissionUrl` TEXT")
            }
        }

        /**
         * Rebuilds users from scratch, so stored user rows are lost. The DEFAULT 0 on the
         * preference flags applies only to later inserts that omit those columns, since the table
         * starts out empty.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `users`")
                db.execSQL(
                    "CREATE TABLE `users` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` TEXT NOT NULL, " +
                        "`firstName` TEXT NOT NULL," +
                        "`lastName` TEXT NOT NULL, " +
                        "`partnerFirstName` TEXT, " +
                        "`partnerLastName` TEXT," +
                        "`partnerEmail` TEXT, " +
                        "`dueDate` INTEGER, " +
                        // Is Due Unknown
                        "`isDueDateUnknown` INTEGER NOT NULL,  " +
                        // Admin
                        "`isAdmin` INTEGER NOT NULL, " +
                        // Auth Token
                        "`authToken` TEXT NOT NULL, " +
                        // Email
                        "`email` TEXT NOT NULL," +
                        // User Credit Last Synced
                        "`userCreditLastSynced` INTEGER, " +
                        // Registries
                        "`registries` TEXT NOT NULL, " +
                        "`babyRegistry101` INTEGER NOT NULL DEFAULT 0, " +
                        "`leadsDrip` INTEGER NOT NULL DEFAULT 0, " +
                        "`newsletter` INTEGER NOT NULL DEFAULT 0, " +
                        "`pregnancyWeekly` INTEGER NOT NULL DEFAULT 0," +
                        "`sponsored` INTEGER NOT NULL DEFAULT 0, " +
                        "`announcements` INTEGER NOT NULL DEFAULT 0, " +
                        "`priceStockAlerts` INTEGER NOT NULL DEFAULT 0, " +
                        "`reservationAlerts` INTEGER NOT NULL DEFAULT 0, " +
                        "PRIMARY KEY(`id`))",
                )
            }
        }

        /**
         * Steps must run in this order: create user, copy from users, then drop users; dropping
         * first would lose the rows. Each copied row gets a fresh AUTOINCREMENT _id, the old
         * users.id goes into userId, and both spoofed columns start as NULL.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user` (" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`userId` INTEGER NOT NULL, " +
                        "`spoofedUserEmail` TEXT, " +
                        "`spoofedUserAuthToken` TEXT, " +
                        "`cookieSession` TEXT, " +
                        "`cookieSessionExpiration` TEXT, " +
                        "`cookieUserCredentials` TEXT, " +
                        "`cookieUserCredentialsExpiration` TEXT, " +
                        "`authToken` TEXT, " +
                        "`email` TEXT)",
                )
                // The copy reads cookie columns from users, so users must carry cookieSession,
                // cookieSessionExpiration, cookieUserCredentials and
                // cookieUserCredentialsExpiration at version 15 for this statement to succeed.
                db.execSQL("INSERT INTO `user` (`userId`, `cookieSession`, `cookieSessionExpiration`, `cookieUserCredentials`, `cookieUserCredentialsExpiration`, `authToken`, `email`) SELECT id, cookieSession, cookieSessionExpiration, cookieUserCredentials, cookieUserCredentialsExpiration, authToken, email FROM users;")
                db.execSQL("DROP TABLE users;")
            }
        }

        /**
         * None of the three DROPs uses IF EXISTS, so each of categories, reg_items and
         * reservations must exist at version 16 or execSQL throws.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE categories;")
                db.execSQL("DROP TABLE reg_items;")
                db.execSQL("DROP TABLE reservations;")
            }
        }

        /**
         * Any saved debug overrides are lost. The new debug_local_data has a plain INTEGER _id key
         * rather than the AUTOINCREMENT key created in the 14→15 migration, and it no longer has
         * the spoofingAdminEmail column.
         */
        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE debug_local_data;")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `debug_local_data` (" +
                        // ID
                        "`_id` INTEGER NOT NULL, " +
                        "`overrideRegistryAsPartner` INTEGER, " +
                        "`overrideFeedSession` INTEGER, " +
                        // String Override Feed Session Num
                        "`overrideFeedSessionNum` TEXT, " +
                        "`overrideFeedSessionWbw` INTEGER, " +
                        // String API Selector
                        "`apiSelector` TEXT, " +
                        "`showHuggiesPrp` INTEGER, " +
                        "`showAdditionalScrapedData` INTEGER, " +
                        "`overrideGroupGiftIntro` INTEGER, " +
                        "PRIMARY KEY(`_id`));",
                )
            }
        }

        /**
         * SQLite's = is case-sensitive here, so type 'holiday' becomes 'Holiday' and 'birthday'
         * becomes 'Birthday', while 'Holiday', any other value or NULL (NULL = 'holiday' is not
         * true) falls through to 'Baby'.
         */
        private val MIGRATION_35_36 = object : Migration(35, 36) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE registries ADD COLUMN temp_type TEXT NOT NULL DEFAULT 'Baby'")
                db.execSQL("UPDATE registries SET temp_type = CASE WHEN type = 'holiday' THEN 'Holiday' WHEN type = 'birthday' THEN 'Birthday' ELSE 'Baby' END")
            }
        }

        /**
         * Applies the same mapping as 35→36, this time into registryType; this step does not
         * remove the temp_type column added earlier.
         */
        private val MIGRATION_36_37 = object : Migration(36, 37) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE registries ADD COLUMN registryType TEXT NOT NULL DEFAULT 'Baby'")
                db.execSQL("UPDATE registries SET registryType = CASE WHEN type = 'holiday' THEN 'Holiday' WHEN type = 'birthday' THEN 'Birthday' ELSE 'Baby' END")
            }
        }

        /**
         * Room uses this as the database file name, so changing it opens a new, empty database
         * instead of the existing file.
         */
        private const val DB_NAME = "bl_db"

        /**
         * Stays null until the first getInstance call; every read and the single write happen
         * inside the synchronized getInstance.
         */
        @Volatile
        private var instance: AppDb? = null

        /**
         * Synchronized on the companion, so concurrent first calls cannot both build a database;
         * the first call builds it and every later call returns the cached instance.
         */
        @Synchronized
        fun getInstance(context: Context): AppDb {
            var db = instance
            if (db == null) {
                // Passing the application context keeps the singleton from holding on to a
                // shorter-lived context such as an Activity.
                val appContext = context.applicationContext
                val builder = Room.databaseBuilder(appContext, AppDb::class.java, DB_NAME)
                // Room chains these steps from the installed version: for example, a database at
                // version 35 runs MIGRATION_35_36 and then MIGRATION_36_37.
                builder.addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_18_19,
                    MIGRATION_35_36,
                    MIGRATION_36_37,
                )
                // Invalidation across instances goes through MultiInstanceInvalidationService
                builder.enableMultiInstanceInvalidation()
                // A missing migration path drops and recreates every table, on upgrade and on
                // downgrade alike.
                builder.fallbackToDestructiveMigration(true)
                // build() does not open the file; Room opens it and runs migrations on the first
                // database access.
                db = builder.build()
                instance = db
            }
            return db
        }

        // Auto-migration specs that do no work after migrating
        class AutoMigration22To23Spec : AutoMigrationSpec {
            /**
             * Room calls onPostMigrate after applying the 22→23 schema changes; the empty body
             * adds no data changes of its own.
             */
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration23To24Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration25To26Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration27To28Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration28To29Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration30To31Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration31To32Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration37To38Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration38To39Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration43To44Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration46To47Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration47To48Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration51To52Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration53To54Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration54To55Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        class AutoMigration56To57Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }

        /**
         * The last pair declared here is 58→59; like every spec above, it overrides only
         * onPostMigrate, and the body is empty.
         */
        class AutoMigration58To59Spec : AutoMigrationSpec {
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }
    }
}

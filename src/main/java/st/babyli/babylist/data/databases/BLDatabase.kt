/*
 * Defines the single Room database that holds categories, registry items, reservations, showers
 * and persisted feed items, and hands out their DAOs. getInstance builds one shared instance under
 * a lock and brings older files up to date through a chain of migrations. Where no migration path
 * exists, it wipes the database instead. clearAllData empties each table in turn.
 */
package st.babyli.babylist.data.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import st.babyli.babylist.data.dao.CategoryDao
import st.babyli.babylist.data.dao.FeedItemDao
import st.babyli.babylist.data.dao.RegItemDao
import st.babyli.babylist.data.dao.ReservationDao
import st.babyli.babylist.data.dao.ShowerDao
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.PersistedFeedItem
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.models.Reservation
import st.babyli.babylist.data.models.Shower

/**
 * Every migration chain must end at version 5. With exportSchema off, no schema file is written.
 */
@Database(entities = [Category::class, RegItem::class, Reservation::class, Shower::class, PersistedFeedItem::class], version = 5, exportSchema = false)
@TypeConverters(Converters::class)
abstract class BLDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun regItemDao(): RegItemDao
    abstract fun reservationDao(): ReservationDao
    abstract fun showerDao(): ShowerDao
    abstract fun feedItemDao(): FeedItemDao

    /**
     * The five deletes run as separate statements with no surrounding transaction. An exception
     * partway through leaves the earlier tables empty and the later ones intact.
     */
    suspend fun clearAllData() {
        categoryDao().deleteAllCategories()
        feedItemDao().deleteAllFeedItems()
        regItemDao().deleteAllItems()
        reservationDao().deleteAllReservations()
        showerDao().deleteAllShowers()
    }

    companion object {
        private const val DB_NAME = "bl_db"
        private val MIGRATION_1_2: Migration = object : Migration(1,2        ) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `showers` (`id` INTEGER, `guestCount` TEXT NOT NULL, `dateString` TEXT, `guestsType` TEXT NOT NULL, `isOnHold` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
        }
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping and recreating the table discards every stored shower. The new
                // definition lets guestCount be null.
                db.execSQL("DROP TABLE IF EXISTS `showers`")

                db.execSQL("CREATE TABLE `showers` (`id` INTEGER, `guestCount` TEXT, `dateString` TEXT, `guestsType` TEXT NOT NULL, `isOnHold` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Reservations stored under version 3 are lost here, and the table is rebuilt with
                // the columns version 4 expects.
                db.execSQL("DROP TABLE IF EXISTS `reservations`")

                db.execSQL("CREATE TABLE `reservations` (`regItemId` INTEGER, `id` INTEGER NOT NULL, `displayTitle` TEXT NOT NULL," +
                        "`email` TEXT NOT NULL, `giftAmount` REAL NOT NULL, `isGroupGiftContribution` INTEGER NOT NULL," +
                        "`isPurchased` INTEGER NOT NULL, `lastReminderSentAt` TEXT, `name` TEXT NOT NULL, `note` TEXT, `orderNumber` TEXT, `purchasedAt` TEXT, `quantity` INTEGER NOT NULL, " +
                        "`regItem` TEXT, `reservationDatetime` TEXT NOT NULL, `storeName` TEXT," +
                        "`trackingInfos` TEXT, PRIMARY KEY(`id`))")
            }
        }
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds the feed table and leaves existing data untouched.
                db.execSQL("CREATE TABLE `persisted_feed_items` (`id` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `position` INTEGER NOT NULL,`feedItemResponse` TEXT, PRIMARY KEY(`id`))")
            }
        }
        /**
         * Volatile makes a finished assignment visible to threads that read it outside the lock.
         */
        @Volatile
        private var instance: BLDatabase? = null
        fun getInstance(context: Context): BLDatabase {
            if (instance == null) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                synchronized(this) {
                    // A file at version 2 runs 2→3, 3→4 and 4→5 in order. A version change with no
                    // registered chain drops and recreates all tables. The application context
                    // keeps the singleton from holding a shorter-lived one.
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext,
                        BLDatabase::class.java, DB_NAME
                    )
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                        .build()
                }
            }
            return instance!!
        }
    }
}

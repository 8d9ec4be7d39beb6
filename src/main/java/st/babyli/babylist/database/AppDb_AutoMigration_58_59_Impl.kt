/*
 * Upgrades schema 58 to 59 by rebuilding persisted_feed_items so that its feedItemResponse column
 * becomes apiFeedItem. The spec's post-migration hook runs afterwards.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/** AUTO MIGRATION */
@Suppress("ClassName", "RemoveRedundantQualifierName")
class AppDb_AutoMigration_58_59_Impl : Migration(58, 59) {
    private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration58To59Spec()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_persisted_feed_items` (`id` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `apiFeedItem` TEXT, PRIMARY KEY(`id`))")
        // The column is renamed through its position in the SELECT, so each row's feedItemResponse
        // value lands in apiFeedItem. id, sessionId and position copy unchanged.
        connection.execSQL("INSERT INTO `_new_persisted_feed_items` (`id`,`sessionId`,`position`,`apiFeedItem`) SELECT `id`,`sessionId`,`position`,`feedItemResponse` FROM `persisted_feed_items`")
        connection.execSQL("DROP TABLE `persisted_feed_items`")
        connection.execSQL("ALTER TABLE `_new_persisted_feed_items` RENAME TO `persisted_feed_items`")
        callback.onPostMigrate(connection)
    }
}

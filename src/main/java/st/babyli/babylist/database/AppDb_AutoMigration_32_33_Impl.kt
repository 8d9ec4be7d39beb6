/*
 * Adds itemCount, reservationCount and giftsPurchasedCount to registries as NOT NULL integers for
 * the 32 to 33 step. SQLite accepts a NOT NULL added column only with a non-null default, so each
 * existing row starts at 0.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

public class AppDb_AutoMigration_32_33_Impl : Migration {
    public constructor() : super(32, 33)

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `itemCount` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `reservationCount` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `registries` ADD COLUMN `giftsPurchasedCount` INTEGER NOT NULL DEFAULT 0")
    }
}

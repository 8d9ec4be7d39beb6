/*
 * Upgrades from schema 20 to 21 by adding two NOT NULL flag columns to local_data.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_20_21_Impl : Migration(20, 21) {
  public override fun migrate(connection: SQLiteConnection) {
    // A NOT NULL column added this way needs a non-null default, so every existing row gets 0 in
    // both columns.
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0")
  }
}

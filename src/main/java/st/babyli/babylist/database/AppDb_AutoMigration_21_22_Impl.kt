/*
 * Upgrades from schema 21 to 22 by adding one NOT NULL column to local_data, and its default sets
 * it to 0 in every existing row.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_21_22_Impl : Migration(21, 22) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenRegistryGlowUpBottomSheet` INTEGER NOT NULL DEFAULT 0")
  }
}

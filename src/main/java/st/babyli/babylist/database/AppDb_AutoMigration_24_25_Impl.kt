/*
 * Upgrades from schema 24 to 25 by adding a nullable hasSeenFreeBreastPumpNotice column to
 * local_data; existing rows read it as NULL rather than 0.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_24_25_Impl : Migration(24, 25) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenFreeBreastPumpNotice` INTEGER DEFAULT NULL")
  }
}

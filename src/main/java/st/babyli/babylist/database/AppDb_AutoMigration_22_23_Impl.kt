/*
 * Upgrades from schema 22 to 23 by dropping debug_local_data along with all its rows, then runs
 * the spec's post-migrate hook on the same connection.
 */
package st.babyli.babylist.database

import androidx.sqlite.execSQL

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

class AppDb_AutoMigration_22_23_Impl : Migration(22, 23) {
  private val callback: AutoMigrationSpec = AppDb.Companion.AutoMigration22To23Spec()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE `debug_local_data`")
    callback.onPostMigrate(connection)
  }
}

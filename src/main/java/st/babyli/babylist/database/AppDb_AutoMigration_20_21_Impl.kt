package st.babyli.babylist.database

import androidx.sqlite.execSQL

import unnamed.BaseMigration
import unnamed.SQLiteConnection

class AppDb_AutoMigration_20_21_Impl : BaseMigration(20, 21) {
  public override fun migrate(connection: SQLiteConnection) {
    // SQLite accepts a NOT NULL added column only with a default, so existing rows read 0.
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0")
  }
}

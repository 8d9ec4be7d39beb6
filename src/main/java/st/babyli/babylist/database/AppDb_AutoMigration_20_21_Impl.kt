package st.babyli.babylist.database

import unnamed.BaseMigration
import unnamed.SQLiteConnection
import unnamed.executeStatement

class AppDb_AutoMigration_20_21_Impl : BaseMigration(20, 21) {
  public override fun migrate(connection: SQLiteConnection) {
    // SQLite accepts a NOT NULL added column only with a default, so existing rows read 0.
    executeStatement("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeCategoryPeekAnimation` INTEGER NOT NULL DEFAULT 0", connection)
    executeStatement("ALTER TABLE `local_data` ADD COLUMN `hasSeenOrganizeItemPeekAnimation` INTEGER NOT NULL DEFAULT 0", connection)
  }
}

package st.babyli.babylist.database

import unnamed.BaseMigration
import unnamed.SQLiteConnection
import unnamed.executeStatement

class AppDb_AutoMigration_21_22_Impl : BaseMigration(21, 22) {
  public override fun migrate(connection: SQLiteConnection) {
    // Existing rows get 0, since a NOT NULL added column needs a default.
    executeStatement("ALTER TABLE `local_data` ADD COLUMN `hasSeenRegistryGlowUpBottomSheet` INTEGER NOT NULL DEFAULT 0", connection)
  }
}

package st.babyli.babylist.database

import unnamed.BaseMigration
import unnamed.SQLiteConnection
import unnamed.executeStatement

class AppDb_AutoMigration_24_25_Impl : BaseMigration(24, 25) {
  public override fun migrate(connection: SQLiteConnection) {
    // The column stays nullable, so existing rows read NULL rather than 0.
    executeStatement("ALTER TABLE `local_data` ADD COLUMN `hasSeenFreeBreastPumpNotice` INTEGER DEFAULT NULL", connection)
  }
}

package st.babyli.babylist.database

import unnamed.BlendAndConcatUtils
import unnamed.SchemaMigration
import unnamed.StatementHandle
import unnamed.executeStatement

public class AppDb_AutoMigration_9_10_Impl : SchemaMigration(9, 10) {
    override fun migrate(connection: StatementHandle) {
        // The new users column is nullable, so existing rows read back null. stores is keyed by
        // url, not storeKey.
        BlendAndConcatUtils.executeStatements(
            connection,
            connection,
            "ALTER TABLE `users` ADD COLUMN `shownRegistryChecklistCelebrations` TEXT DEFAULT NULL",
            connection,
            "CREATE TABLE IF NOT EXISTS `stores` (`storeKey` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `search_url` TEXT NOT NULL, `logo_image_url` TEXT NOT NULL, `mark_image_url` TEXT NOT NULL, `recommended_products` TEXT, PRIMARY KEY(`url`))",
        )
        // brands is keyed by name, so two brands with the same name cannot both be stored.
        executeStatement(
            "CREATE TABLE IF NOT EXISTS `brands` (`storeKey` TEXT NOT NULL, `name` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`name`))",
            connection,
        )
    }
}

package unnamed

typealias AutoMigrationSpec = androidx.room.migration.AutoMigrationSpec

package unnamed

typealias el0 = androidx.room.migration.AutoMigrationSpec

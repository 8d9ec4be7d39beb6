package unnamed

typealias BaseMigration = androidx.room.migration.Migration

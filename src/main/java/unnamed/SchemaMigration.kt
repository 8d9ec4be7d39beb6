package unnamed

typealias SchemaMigration = androidx.room.migration.Migration

package unnamed

typealias Migration = androidx.room.migration.Migration

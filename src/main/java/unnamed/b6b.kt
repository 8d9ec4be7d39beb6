package unnamed

typealias b6b = androidx.room.migration.Migration

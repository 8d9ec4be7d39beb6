package unnamed

typealias RoomDatabaseBase = androidx.room.RoomDatabase

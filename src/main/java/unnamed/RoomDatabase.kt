package unnamed

typealias RoomDatabase = androidx.room.RoomDatabase

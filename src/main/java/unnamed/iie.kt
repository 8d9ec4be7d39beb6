package unnamed

typealias iie = androidx.room.RoomDatabase

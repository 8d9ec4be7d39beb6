package unnamed

typealias RoomOpenDelegate = androidx.room.RoomOpenDelegate

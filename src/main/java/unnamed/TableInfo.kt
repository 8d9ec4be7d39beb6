package unnamed

typealias TableInfo = androidx.room.util.TableInfo

package unnamed

typealias pk6<T> = androidx.room.EntityDeleteOrUpdateAdapter<T>

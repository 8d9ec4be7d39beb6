package unnamed

typealias EntityInsertAdapter<T> = androidx.room.EntityInsertAdapter<T>

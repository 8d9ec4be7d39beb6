package unnamed

typealias rk6<T> = androidx.room.EntityInsertAdapter<T>

package unnamed

typealias g9f<T> = kotlinx.coroutines.flow.Flow<T>

package unnamed

typealias me7<T> = kotlinx.coroutines.flow.Flow<T>

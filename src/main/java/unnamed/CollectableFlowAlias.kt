package unnamed

typealias CollectableFlow<T> = kotlinx.coroutines.flow.Flow<T>

package unnamed

typealias ValueStream<T> = kotlinx.coroutines.flow.StateFlow<T>

package unnamed

typealias kwf<T> = kotlinx.coroutines.flow.StateFlow<T>

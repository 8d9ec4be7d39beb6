package unnamed

typealias EventStateHolder<T> = kotlinx.coroutines.flow.StateFlow<T>

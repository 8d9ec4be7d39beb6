package unnamed

typealias LazyState<T> = androidx.compose.runtime.MutableState<T>

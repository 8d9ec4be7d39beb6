package unnamed

typealias yeb<T> = androidx.compose.runtime.MutableState<T>

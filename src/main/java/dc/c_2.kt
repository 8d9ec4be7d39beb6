package dc

/** kotlinx.coroutines' MutableSharedFlow. */
typealias c_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>

package dc

typealias b0_2<T> = kotlinx.coroutines.flow.SharedFlow<T>

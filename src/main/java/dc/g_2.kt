package dc

/** kotlinx.coroutines' Flow. */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

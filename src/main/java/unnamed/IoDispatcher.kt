package unnamed

typealias IoDispatcher = kotlinx.coroutines.CoroutineDispatcher

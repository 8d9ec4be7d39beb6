package unnamed

typealias CoroutineContextProvider = kotlinx.coroutines.CoroutineDispatcher

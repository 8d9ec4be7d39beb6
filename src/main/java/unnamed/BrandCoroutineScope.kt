package unnamed

typealias BrandCoroutineScope = kotlinx.coroutines.CoroutineDispatcher

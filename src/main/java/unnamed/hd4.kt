package unnamed

typealias hd4 = kotlinx.coroutines.CoroutineScope

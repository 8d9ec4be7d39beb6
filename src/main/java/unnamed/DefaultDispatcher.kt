package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for CPU-bound background work. */
fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

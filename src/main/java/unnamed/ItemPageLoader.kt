/*
 * Interface that turns a cursor state flow into a flow of loaded values. Defaults holds a shared
 * cache store and a loader factory.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ItemPageLoader {
    fun fetch(cursor: StateFlow<Int?>): Flow<ConfidentialBooleanValue0>
    object Defaults {
        public val cacheStore = DefaultCacheStore(3)
        public val dispatchers = DefaultLoaderFactory()
    }
}

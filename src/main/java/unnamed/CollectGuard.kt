package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class CollectGuard(val source: UpstreamFlow) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each call gets a fresh key, so aborts raised by other collections carry a different key
        // and propagate.
        val key = Any()
        val emitCount = Ref.IntRef()
        try {
            source.collect(ThrottledCollector<Any> (emitCount, collector, key))
        } catch (ex: CollectAbort) {
            // only an abort raised with this call's key ends the collection quietly
            if (ex.key != key)
                throw ex
        }
    }
}

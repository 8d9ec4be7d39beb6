/*
 * Picks one of three collection strategies by comparing mode by identity with two shared
 * ItemPageLoader instances.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Collects [collector] into [flow] as [mode] directs: at once, after the first request,
 * or following the commands that [mode] derives from the requests.
 */
class CollectorLambda(
    val mode: ItemPageLoader,
    val collector: Flow<Any?>,
    val flow: SharedState,
    val value: Any?,
) : suspend (ContextProvider) -> Unit {

    override suspend fun invoke(scope: ContextProvider) {
        when {
            mode === ItemPageLoader.dispatcher -> {
                collector.collect(flow)
            }

            mode === ItemPageLoader.defaultCache -> {
                // Collection starts only once currentRequest exceeds zero.
                flow.currentRequest.waitUntil { it > 0 }
                collector.collect(flow)
            }

            else -> {
                val events = mode.fetch(flow.currentRequest).distinctChanges()
                // Each command from mode is handled in turn: ItemBroadcast starts collecting into
                // flow, Success is ignored, and Error either resets the replay when value is the
                // ClosedMarkers sentinel or writes value into flow.
                events.collectEach {
                    when (it) {
                        CacheType.ItemBroadcast -> {
                            collector.collect(flow)
                        }

                        CacheType.Success -> Unit

                        CacheType.Error -> {
                            if (value === ClosedMarkers) {
                                flow.resetReplay()
                            } else {
                                flow.value = value
                            }
                        }
                    }
                }
            }
        }
    }
}

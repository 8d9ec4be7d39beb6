/*
 * Runs the configured block on a channel built from the config value and the caller's coroutine
 * context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectSuspendLambda(private val config: CollectConfig<Any>) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val consumer = config.block
        val collector = ContinuationChannel(config.value, coroutineScope.coroutineContext)
        consumer(collector)
        // Reached only after the block returns normally.
        config.onComplete()
    }
}

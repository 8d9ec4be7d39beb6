/*
 * When invoked, runs the block with the writable state wrapped in a delegating state bound to the
 * caller's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendCollectLambda(
    private val block: suspend (StateProducer<Any>) -> Unit,
    private val state: WritableState<Any>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val collector = DelegatingState(state, coroutineScope.coroutineContext)
        block(collector)
    }
}

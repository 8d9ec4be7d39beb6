/*
 * A suspend callable that shuts down its Shutdownable when invoked.
 */
package unnamed

class FlushLambda2(
        private val flusher: Shutdownable) {

    suspend operator fun invoke(scope: ContextProvider) {
        flusher.shutdown()
    }
}

/*
 * Coroutine body that only calls shutdown on the given presenter.
 */
package unnamed

class StartupTask(
    private val presenter: Shutdownable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.shutdown()
    }
}

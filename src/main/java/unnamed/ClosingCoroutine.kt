package unnamed

/**
 * Ignores its scope and only shuts the target down.
 */
internal class ClosingCoroutine(private val target: Shutdownable) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        target.shutdown()
    }
}

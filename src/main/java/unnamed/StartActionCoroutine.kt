package unnamed

/**
 * Ignores its scope and runs the request with 0 as the second argument.
 */
internal class StartActionCoroutine(private val owner: SyncManager, private val argument: Request2) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        return owner.executeRequest(argument, 0)
    }
}

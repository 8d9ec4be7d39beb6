package unnamed

internal class DelayedRequestLambda(
    private val controller: RetryController, private val duration: Long
) : suspend (hd4) -> Unit {
    /**
     * The scope is ignored. The stored duration is always sent with fromEvent set to true.
     */
    override suspend fun invoke(scope: hd4) {
        controller.inputProcessor.fling(duration, fromEvent = true)
    }
}

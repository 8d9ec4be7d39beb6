package unnamed

class SendToSink(
    private val sink: SendTarget<Any?>,
    private val value: Any?,
) : suspend (TaskScope) -> ChannelOutcome<Unit> {

    override suspend fun invoke(scope: TaskScope): ChannelOutcome<Unit> {
        // Any failure from send, even cancellation, is reported as Closed with its cause.
        val result = runCatching { sink.send(value) }
        return ChannelOutcome(if (result.isSuccess) Unit else ChannelOutcome.Closed(result.exceptionOrNull()))
    }
}

/*
 * Sends one value to a sink and wraps the result. A normal return yields Unit, and any exception
 * thrown by send becomes a Closed outcome that carries that exception.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SendToSink(
    private val sink: SendTarget<Any?>,
    private val value: Any?,
) : suspend (CoroutineScope) -> ChannelOutcome<Unit> {

    override suspend fun invoke(scope: CoroutineScope): ChannelOutcome<Unit> {
        val result = runCatching { sink.send(value) }
        return ChannelOutcome(if (result.isSuccess) Unit else ChannelOutcome.Closed(result.exceptionOrNull()))
    }
}

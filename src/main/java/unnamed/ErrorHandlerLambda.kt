/*
 * Reports an error to a callback, then closes the channel's buffer with that error. It then drains
 * each value still buffered and passes it, together with the error, to onValue.
 */
package unnamed

class ErrorHandlerLambda(
    val onError: ErrorCallback,
    val channel: Channel<Any>,
    val onValue: (Any, Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        onError.invoke(e)
        val buffer = channel.buffer
        buffer.close(e, false)
        // Hand every remaining value over together with the error.
        while (true) {
            val value = buffer.poll().unwrapValue ?: break
            onValue(value, e)
        }
    }
}

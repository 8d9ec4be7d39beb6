/*
 * Coroutine that owns a PointerEventSource channel and closes it when the coroutine ends, either
 * normally or by cancellation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelCoroutine<E>(context: CoroutineContext, channel: PointerEventSource) :
	BaseChannelCoroutine(context, channel), ItemSource4<E> {

	override fun onCancelled(cause: Throwable, handled: Boolean) {
		// If closeOrCancel reports true, nothing else happens; otherwise an unhandled cause goes
		// to ExceptionHandling with this coroutine's context.
		if (channel.closeOrCancel(cause, false)) return
		if (handled) return
		ExceptionHandling.handle(context, cause)
	}

	override fun onSuccess(value: Any?) {
		// A null cause closes the channel normally.
		channel.close(null)
	}

	override fun source(): ItemSource4<E> {
		return this
	}
}

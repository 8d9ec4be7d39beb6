/*
 * Implements dsh by passing both arguments of each a call unchanged to the delegate.
 */
package unnamed

// Channel -> continuation forwarding
class ForwardingSink<E>(
    private val delegate: td2<uv2<E>>,
) : dsh {
    override fun a(
        pendingEvent: uve<*>,
        event: Int,
    ) {
        delegate.a(pendingEvent, event)
    }
}

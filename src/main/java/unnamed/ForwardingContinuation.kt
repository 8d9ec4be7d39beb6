/*
 * A suspend call whose body delegates to the owner's fetch and returns its result.
 */
package unnamed

class ForwardingContinuation(val owner: StateSource) : SuspendCall() {
    override suspend fun invokeSuspend() = owner.fetch()
}

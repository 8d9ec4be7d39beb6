/*
 * Dispatches on id. Case 0 stores a result in a OneShotProvider and passes it to the provider's
 * resolver. Case 1 passes an error to a controller's callback. Any other id forwards an update's
 * value to a listener's consumer, but only while the listener is active.
 */
package unnamed

/**
 * Runs one of several small tasks, chosen by [id], on the given objects.
 */
class TaskRunnable(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val provider = target as OneShotProvider
                val result = argument as ProvidedResult
                // The state is checked before locking. Inside the lock, the resolver is taken and
                // cleared and the state is set. The resolver is then called outside the lock.
                if (provider.state === OneShotProvider.UNSET) {
                    val resolver = synchronized(provider) {
                        val current = provider.resolver
                        provider.resolver = null
                        provider.state = result
                        current
                    }
                    // The !! throws if no resolver was registered at the moment the lock was held.
                    resolver!!.resolve(result)
                } else {
                    // Reached when the state is no longer UNSET, for example on a second delivery.
                    CheckErrors.fail("provide() can be called only once.")
                }
            }
            1 -> {
                val controller = target as CallbackController
                val error = argument as CallbackError
                controller.callback.onError(error)
            }
            else -> {
                val listener = target as CameraStateRelay.Listener
                val update = argument as CameraStateRelay.Update?
                val consumer = listener.consumer
                // only forwarded while the listener is still active
                if (listener.active.get()) {
                    // The !! throws only when the listener is active and the update is null.
                    consumer.a(update!!.value)
                }
            }
        }
    }
}

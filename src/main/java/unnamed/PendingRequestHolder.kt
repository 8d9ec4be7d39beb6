package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A holder for pending requests with thread-safe access.
 */
class PendingRequestHolder {
    /**
     * The pending request that contains a [UserInputSource] and its callback.
     */
    class PendingRequest(
        val request: UserInputSource,
        val callback: RequestCallback
    )

    /**
     * The pending request to be processed.
     */
    val pending = AtomicReference<PendingRequest?>(null)

    /**
     * Lock for synchronizing requests and fetches from pending.
     */
    val lock = ClassifierScopeFactory.create()
}

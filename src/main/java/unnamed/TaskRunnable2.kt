/*
 * For kind 0, the payload is a PendingTaskQueue, and its queued items are flushed under its lock.
 * For any other kind, the payload is a CreatePublicKeyCredentialController, and its callback
 * receives an unknown-error exception.
 */
package unnamed

// Runs one of two tasks on the payload, chosen by kind.
class TaskRunnable2(private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val outer = payload as PendingTaskQueue
                outer.lock.also {
                    synchronized(it) {
                        // An empty queue skips flush. The finally clears pending even if flush
                        // throws, so the same items are not handed over again.
                        if (outer.pending.isNotEmpty()) {
                            try {
                                outer.flush(outer.pending)
                            } finally {
                                outer.pending.clear()
                            }
                        }
                    }
                }
            }
            else -> {
                val controller = payload as CreatePublicKeyCredentialController
                val outcb = controller.callback
                outcb.onError(
                    CreateCredentialDomException(
                        UnknownErrorException(),
                        "Upon handling create public key credential response, fido module giving null bytes indicating internal error",
                    )
                )
            }
        }
    }
}

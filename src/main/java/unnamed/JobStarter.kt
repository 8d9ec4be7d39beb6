/*
 * Swaps the owner's pending job for a new one that sets progress to 1 and, while selected, toggles
 * it between 0 and 1 every 500 ms.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JobStarter(
    val scope: CoroutineScope,
    val owner: SelectionState
) {
    fun start(): Boolean {
        val prevJob = owner.pendingJob.getAndSet(null)
        val job = scope.launch {
            var ref = owner.progress
            // Cancelling and joining the previous job first keeps two jobs from writing progress
            // at once.
            prevJob?.apply {
                cancel()
                join()
            }
            try {
                ref.setValue(1f)
                if (!owner.selected) {
                    awaitCancellation()
                }
                delay(500)
                while (true) {
                    ref.setValue(0f)
                    delay(500)
                    ref.setValue(1f)
                    delay(500)
                }
            } catch (e: Throwable) {
                // Any exit, including cancellation, resets progress to 0 before rethrowing.
                ref.setValue(0f)
                throw e
            }
        }
        var added = false
        while (true) {
            // If another caller filled the slot first, both jobs are cancelled and false is
            // returned; an empty slot retries.
            added = owner.pendingJob.compareAndSet(null, job)
            if (!added) {
                if (owner.pendingJob.get() == null) {
                    // retry
                } else {
                    job.cancel()
                    prevJob?.cancel()
                    break
                }
            } else {
                break
            }
        }
        return added
    }
}

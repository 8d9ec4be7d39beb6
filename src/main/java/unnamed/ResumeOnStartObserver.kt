/*
 * Lifecycle observer that resumes the held continuation with Unit each time the owner reaches the
 * started state.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume

class ResumeOnStartObserver(
    private val continuation: PendingContinuation<Unit>,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        continuation.resume(Unit)
    }
}

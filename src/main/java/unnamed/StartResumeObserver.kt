package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume

/**
 * A [DefaultLifecycleObserver] that resumes the given continuation when the
 * observed lifecycle owner starts.
 */
class StartResumeObserver(
    private val continuation: td2<Unit>,
) : DefaultLifecycleObserver {
    /**
     * Resumes with Unit on onStart; other lifecycle callbacks keep their empty defaults.
     */
    override fun onStart(owner: LifecycleOwner) = continuation.resume(Unit)
}

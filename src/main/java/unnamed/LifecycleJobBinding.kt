/*
 * Binds a disposable job to an optional lifecycle. onLoad suspends until that lifecycle is
 * started, and cancel clears the job's disposable and stops observing. With a null lifecycle,
 * onLoad returns at once and cancel only clears the job.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Ties [job] to [lifecycle]: [cancel] cancels the job and stops observing the lifecycle.
 */
internal class LifecycleJobBinding(
    private val scope: SyncManager,
    private val runWhenOn: PlayerState,
    owner: ViewProvider,
    private val lifecycle: Lifecycle?,
    private val job: Disposable
) : PlayerLifecycleListener, DefaultLifecycleObserver {

    override fun onStop() {
        throw NullPointerException()
    }

    override suspend fun onLoad() {
        lifecycle?.awaitStarted()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun start() {
        lifecycle?.addObserver(this)
        throw NullPointerException()
    }

    /**
     * Clears the job's disposable before removing this observer from the lifecycle.
     */
    fun cancel() {
        job.setDisposable(null)
        lifecycle?.removeObserver(this)
    }
}

/*
 * A Service that reports its lifecycle through a dispatcher, posting each event before calling the
 * matching super method. Start and bind are final here.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class LifecycleService : Service(),
    LifecycleOwner {
    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    final override fun onStart(
        intent: Intent?,
        startId: Int,
    ) {
        lifecycleRegistry.postDispatchRunnable(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Binding is reported as a start, and the null return gives bound clients no binder.
        lifecycleRegistry.postDispatchRunnable(Lifecycle.Event.ON_START)
        return null
    }

    override fun onCreate() {
        lifecycleRegistry.postDispatchRunnable(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        // Stop is posted ahead of destroy, so observers pass through both states.
        lifecycleRegistry.postDispatchRunnable(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.postDispatchRunnable(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}

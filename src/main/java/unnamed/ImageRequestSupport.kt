/*
 * Links an image request to a handle. A ViewProvider target uses the ViewRequestManager stored as
 * a tag on its view, and that manager is also registered as the view's attach-state listener. Any
 * other target gets a plain holder carrying the result. trackRequest reads and writes the
 * manager's handle, pending job and restart flag only while holding the manager's lock.
 */
package unnamed

import android.os.Looper
import android.view.View

object ImageRequestSupport {
    @JvmStatic
    fun trackRequest(request: Request2, result: PendingResult): RequestHandle {
        return when (val target = request.target) {
            is ViewProvider -> {
                val manager = getRequestManager(target.view)
                synchronized(manager) {
                    val current = manager.currentHandle
                    // A restart flagged on the main thread reuses the current handle
                    if (current != null && Looper.myLooper() == Looper.getMainLooper() && manager.restartPending) {
                        manager.restartPending = false
                        current.pendingResult = result
                        return current
                    }
                    // The previous pending job is cancelled and dropped before the new handle
                    // becomes current.
                    manager.pendingJob?.cancel(null)
                    manager.pendingJob = null
                    val handle = ViewRequestHandle(manager.view, result)
                    manager.currentHandle = handle
                    handle
                }
            }
            else -> ValueHolder6<PendingResult>().apply { value = result }
        }
    }

    private fun getRequestManager(view: View): ViewRequestManager =
        view.getTag(R.id.coil_request_manager) as? ViewRequestManager ?: synchronized(view) {
            var manager = view.getTag(R.id.coil_request_manager) as? ViewRequestManager

            if (manager == null) {
                manager = ViewRequestManager(view)
                view.addOnAttachStateChangeListener(manager)
                view.setTag(R.id.coil_request_manager, manager)
            }
            manager
        }
}

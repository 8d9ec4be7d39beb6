/*
 * Drives an AttachObserver from a view's attach events. Attaching marks the listener attached and
 * schedules the observer's task; detaching cancels the observer's job and removes it from its
 * lifecycle.
 */
package unnamed

import android.view.View

class AttachStateListener(val view: View) : View.OnAttachStateChangeListener {
  var observer: AttachObserver? = null

  var job: AttachJob? = null

  var scope: AttachScope? = null

  var attached: Boolean = false

  public override fun onViewAttachedToWindow(view: View) {
    // With no observer set, this returns before attached is set.
    val observer = observer ?: return
    attached = true
    observer.scheduler.schedule(observer.task)
  }

  public override fun onViewDetachedFromWindow(view: View) {
    val observer = observer
    if (observer != null) {
      val lifecycle = observer.lifecycle
      observer.job.cancel(null)
      lifecycle.removeObserver(observer)
    }
  }
}

/*
 * Builds a recomposer for a root view on the current thread's UI dispatcher and ties it to the
 * view's detach events and lifecycle. A frame clock wrapper, started paused, and a duration scale
 * are added to the context. The scale is created from the application context only when the
 * dispatcher context lacks one, and that created scale is handed to the lifecycle bridge.
 */
package unnamed

import android.os.Looper
import android.view.View
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class ViewRecomposerProvider: RecomposerProvider {
  override fun createRecomposer(rootView: View): ChatSession {
    val superContext = EmptyCoroutineContext
    // Off the main thread a dispatcher must already exist for the current thread, or this throws.
    val context = if (Looper.myLooper() == Looper.getMainLooper()) {
      UiDispatchers.main.value
    } else {
      UiDispatchers.currentThread.get()
        ?: error("no AndroidUiDispatcher for this thread")
    }
    val combined = context + superContext
    val viewHolderRef = combined[FrameClock.Key]?.let(::ViewHolderRef)?.apply {
      // Start with the frame clock paused; the lifecycle observer resumes it
      synchronized(latch.lock) {
        latch.isOpen = false
      }
    }
    // Holds the duration scale only when it was created here
    val createdScale = Ref.ObjectRef<DurationScale?>()
    val durationScale = combined[DurationScale.Key]
      ?: ContextDurationScale(rootView.context.applicationContext).also {
        createdScale.element = it
      }
    val recomposerContext = combined + (viewHolderRef ?: superContext) + durationScale
    val recomposer = ChatSession(recomposerContext)
    synchronized(recomposer.stateLock) {
      recomposer.acquired = true
    }
    val scope = CoroutineScope(recomposerContext)
    // Throws when the view tree has no lifecycle owner, after the recomposer has already been
    // created and acquired.
    val lifecycle = rootView.findViewTreeLifecycleOwner()?.lifecycle
      ?: error("ViewTreeLifecycleOwner not found from $rootView")
    rootView.addOnAttachStateChangeListener(ViewDetachListener(rootView, recomposer))
    lifecycle.addObserver(LifecycleObserverBridge(scope, viewHolderRef, recomposer, createdScale))
    return recomposer
  }
}

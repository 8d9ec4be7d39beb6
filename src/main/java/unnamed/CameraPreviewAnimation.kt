/*
 * Runs as a one-step coroutine body: when started, it shows binding's indicator at (startX,
 * startY) and hooks HideViewRunnable onto the focus-metering future. The future's listener is
 * dispatched on the main executor of activityHolder.cameraActivity, so the view is touched on the
 * UI thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.camera.core.FocusMeteringResult
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// shows the indicator centered on the given point, then registers a listener on the future
internal class CameraPreviewAnimation(
    private val binding: CameraBinding,
    private val startX: Float,
    private val startY: Float,
    private val animationFuture: ListenableFuture<FocusMeteringResult>,
    private val activityHolder: CameraFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Ignores value and builds a fresh instance carrying the same captured fields, bound to the
     * given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CameraPreviewAnimation(
            binding,
            startX,
            startY,
            animationFuture,
            activityHolder,
            completion as Continuation<Any?>
        )
    }

    /**
     * Each call creates a new instance and runs it at once, resuming it with a successful Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<*>) as CameraPreviewAnimation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any view is changed.
        result.throwOnFailure()
        with(binding.indicator) {
            this.visibility = View.VISIBLE
            // center on start point
            this.x = startX - this.width / 2
            // width and height are Ints, so the halving truncates: width 41 gives an offset of 20.
            // An unmeasured view (size 0) puts its top-left corner on the point.
            this.y = startY - this.height / 2
        }
        val hideRunnable = HideViewRunnable(binding)
        // The runnable runs once the future completes, whether it succeeds, fails or is cancelled.
        animationFuture.addListener(
            hideRunnable,
            ContextCompat.getMainExecutor(activityHolder.cameraActivity)
        )
        // Nothing suspends, so the body finishes in this single call.
        return Unit
    }
}

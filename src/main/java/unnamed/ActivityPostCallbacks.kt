/*
 * Forwards post-resume and post-start callbacks to the shared process lifecycle owner; when the
 * first activity starts again after ON_STOP was sent, ON_START is sent and the stop flag is
 * cleared.
 */
package unnamed

import android.app.Activity

class ActivityPostCallbacks(
    private val owner: ProcessLifecycleOwner
) : ActivityLifecycleAdapter() {

    override fun onActivityPostResumed(activity: Activity) = owner.activityResumed()

    override fun onActivityPostStarted(activity: Activity) = owner.run {
        startedCount++
        if (startedCount == 1 && stopDispatched) {
            registry.handleEvent(Lifecycle.Event.ON_START)
            stopDispatched = false
        }
    }
}

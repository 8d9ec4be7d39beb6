/*
 * Tracks activity lifecycle for the process-wide owner. Each activity gets its own post-callback
 * registration before it is created, pauses decrement the resumed count and stops decrement the
 * started count. When the last resumed activity pauses, a runnable is posted with a 700 ms delay.
 * When the last started one stops while a dispatch is pending, ON_STOP is sent and marked so a
 * later start sends ON_START.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle

class ProcessLifecycleCallbacks(
    private val owner: ProcessLifecycleOwner
) : ActivityLifecycleAdapter() {

    override fun onActivityPreCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) = ProcessLifecycleOwner.Registrar.register(activity, ActivityPostCallbacks(owner))

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Before API 29 the report fragment forwards the lifecycle events
        if (Build.VERSION.SDK_INT < 29) {
            val fragment = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")!!
            (fragment as ReportFragment).processListener = owner.initializationListener
        }
    }

    override fun onActivityPaused(activity: Activity) = owner.run {
        resumedCount--
        if (resumedCount == 0) {
            handler!!.postDelayed(delayedRunnable, 700L)
        }
    }

    override fun onActivityStopped(activity: Activity) = owner.run {
        startedCount--
        if (startedCount == 0 && dispatchPending) {
            registry.handleEvent(Lifecycle.Event.ON_STOP)
            stopDispatched = true
        }
    }
}

/*
 * Holds an initialization flag and a lifecycle callback class that passes every newly created
 * activity to ActivityMonitor.track.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

object ActivityTracker {
    val initialized = AtomicBoolean()
    class LifecycleCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityMonitor.track(activity)
        }
    }

}

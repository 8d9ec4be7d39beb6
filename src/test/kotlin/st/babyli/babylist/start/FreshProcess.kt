package st.babyli.babylist.start

import com.google.firebase.FirebaseApp
import st.babyli.babylist.database.AppDb
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's application once per test inside one JVM; on a device each
 * start is a new process. Before each application is created, what keeps the last start's
 * set-up in a static of its own (Firebase's apps, Cloudinary's media manager, the app's open
 * database, the analytics tracker) is cleared, as a new process would find it.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        FirebaseApp.clearInstancesForTest()
        clear(com.cloudinary.android.MediaManager::class.java, "_instance")
        clear(AppDb::class.java, "instance")
        st.babyli.babylist.utility.EventTracker.instance = null
    }

    private fun clear(owner: Class<*>, field: String) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

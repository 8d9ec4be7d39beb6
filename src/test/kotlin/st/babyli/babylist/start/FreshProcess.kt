package st.babyli.babylist.start

import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.firebase.FirebaseApp
import st.babyli.babylist.database.AppDb
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Robolectric creates the manifest's application once per test inside one JVM; on a device each
 * start is a new process. Before each application is created, what keeps the last start's
 * set-up in a static of its own (Firebase's apps, Cloudinary's media manager, the app's open
 * database, the analytics tracker) is cleared, as a new process would find it.
 *
 * Compose's main-thread dispatcher is made once per JVM too. When a test ended while it waited
 * for its message on the main looper, the looper's reset dropped that message and the dispatcher
 * stayed "scheduled" for good: no later composition in this sandbox recomposed. A new process
 * would find it idle, so such a dispatcher is marked idle again: the test's first dispatch
 * schedules it anew, and the work it held runs then.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        FirebaseApp.clearInstancesForTest()
        clear(com.cloudinary.android.MediaManager::class.java, "_instance")
        clear(AppDb::class.java, "instance")
        st.babyli.babylist.utility.EventTracker.instance = null
        wakeComposeDispatcher()
    }

    private fun wakeComposeDispatcher() {
        val owner = AndroidUiDispatcher::class.java
        val main = owner.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").map { owner.getDeclaredField(it).apply { isAccessible = true } }
        if (flags.none { it.getBoolean(dispatcher) }) return
        // The looper is reset after this plugin: the test's first dispatch posts the wake-up anew.
        flags.forEach { it.setBoolean(dispatcher, false) }
    }

    private fun clear(owner: Class<*>, field: String) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

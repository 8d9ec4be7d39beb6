// Stand-in for the Ixreno web chat SDK (vendor SDK, not served by the registry): only the members
// the app calls. Nothing here talks to the vendor; the SDK's own screen is IxrenoActivity.
package ai.ixreno

import android.app.ActivityThread
import android.content.Context
import java.lang.ref.WeakReference

object IxrenoSdk {
    /** Listeners the SDK reports widget events to, held weakly. */
    val listenerRegistry = ListenerRegistry()

    /**
     * The app never initialises the SDK: it takes its context itself, the application of the
     * process the program started. No key is made.
     */
    val applicationContext: Context
        get() = ActivityThread.currentApplication()

    /** The app's key for the vendor; empty until the app sets one (no key is made here). */
    var apiKey: String = ""

    var dataParameters: Map<String, String>? = null

    var configParameters: Map<String, String>? = null

    class ListenerRegistry {
        val references: MutableList<WeakReference<IxrenoListener>> = mutableListOf()

        fun activeListeners(): List<IxrenoListener> = references.mapNotNull { it.get() }
    }
}

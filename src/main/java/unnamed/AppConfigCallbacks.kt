/*
 * Relays configuration, window focus and memory-pressure callbacks to one ComposeViewHost.
 * Configuration goes to its update method and focus goes into its window info state. Low memory
 * and every trim level alike empty its resource and drawable caches.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.view.ViewTreeObserver

class AppConfigCallbacks(
    val owner: ComposeViewHost
) : ComponentCallbacks2,
    ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onConfigurationChanged(newConfig: Configuration) = owner.updateConfiguration(newConfig)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        owner.windowInfo.isWindowFocused.value = hasFocus
    }

    override fun onLowMemory() {
        owner.run {
            resourceCache.entries.clear()
            drawableCache.clear()
        }
    }

    override fun onTrimMemory(level: Int) {
        owner.run {
            resourceCache.entries.clear()
            drawableCache.clear()
        }
    }
}

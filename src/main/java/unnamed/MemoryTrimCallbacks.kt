/*
 * Forwards system memory-trim signals to the owner's memory cache while the owner can still be
 * reached, and tears itself down once the owner is gone. The owner is held only weakly: start
 * builds a network monitor once and records whether it reports online, and any callback that finds
 * the owner cleared calls stop. stop unregisters from the context, shuts down the monitor and
 * clears the reference. All of these entry points are synchronized on the instance, so they never
 * interleave.
 */
package unnamed

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

class MemoryTrimCallbacks(owner: TrimOwner): ComponentCallbacks2 {

    /**
     * Weak, so these callbacks don't keep the owner alive; a cleared reference is the cue to stop.
     */
    private val ownerRef: WeakReference<TrimOwner> = WeakReference(owner)
    private var networkMonitor: NetworkMonitor? = null

    /** Context these callbacks are registered with; unregistered on [stop]. */
    var context: Context? = null
    /**
     * Makes stop run its teardown once; later calls return at once.
     */
    private var stopped = false

    /**
     * Stays true until start reads the monitor's state.
     */
    var online = true

    @Synchronized
    fun start() {
        val owner = ownerRef.get()
        if (owner != null) {
            // The monitor is built only on the first start that finds the owner, so later calls
            // don't refresh online.
            if (networkMonitor == null) {
                networkMonitor = getNetworkMonitor(owner)
                online = networkMonitor!!.isOnline()
            }
        } else {
            stop()
        }
    }

    /**
     * Falls back to NoopNetworkMonitor if monitoring is off in settings, there is no
     * ConnectivityManager, ACCESS_NETWORK_STATE isn't granted, or ConnectivityMonitor throws.
     */
    private fun getNetworkMonitor(owner: TrimOwner): NetworkMonitor {
        if (!owner.settings.monitorNetwork) {
            return NoopNetworkMonitor()
        }

        val appContext = owner.context
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        return if (connectivityManager == null || PermissionUtils.checkPermission(
                appContext,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            NoopNetworkMonitor()
        } else {
            try {
                ConnectivityMonitor(connectivityManager, this)
            } catch (e: Exception) {
                NoopNetworkMonitor()
            }
        }
    }


    @Synchronized
    fun stop() {
        if (stopped) return

        stopped = true
        // Nothing is unregistered if context was never set.
        context?.unregisterComponentCallbacks(this)
        networkMonitor?.shutdown()
        ownerRef.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(dCfg: Configuration) {
        val owner = ownerRef.get()

        if (owner == null) {
            stop()
        }
    }

    @Synchronized
    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val owner = ownerRef.get()

        if (owner != null) {
            // The trim is skipped when the cache value is null.
            val memoryCache = owner.memoryCache.value
            memoryCache?.trim(level)
        } else {
            stop()
        }
    }
}

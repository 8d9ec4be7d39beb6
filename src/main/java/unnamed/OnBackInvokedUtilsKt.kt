/*
 * Registers a back callback with the host's OnBackInvokedDispatcher at overlay priority, or
 * unregisters it; a null callback or a host without a dispatcher makes either call do nothing.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

object OnBackInvokedUtils {

    @JvmStatic
    fun registerCallback(host: BackInvokedHost, callback: BackCallback?) {
        callback?.let {
            host.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, it)
        }
    }

    @JvmStatic
    fun unregisterCallback(host: BackInvokedHost, callback: BackCallback?) {
        callback?.let {
            host.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(it)
        }
    }
}

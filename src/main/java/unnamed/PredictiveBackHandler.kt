/*
 * A back handler that registers one OnBackInvokedCallback with the dispatcher at a fixed priority
 * while enabled, and unregisters it when disabled.
 */
package unnamed

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

internal abstract class PredictiveBackHandler(
  private val dispatcher: OnBackInvokedDispatcher,
  private val priority: Int
) : BaseBackHandler() {
  private val callback: OnBackInvokedCallback =
    if (Build.VERSION.SDK_INT == 33) {
      OnBackInvokedCallback(::onBackInvoked)
    } else {
      CompatBackCallback(this)
    }
  /**
   * Tracks registration so that repeated setEnabled calls with the same value neither register
   * twice nor unregister a callback that is absent.
   */
  private var isRegistered = false

  override fun setEnabled(enabled: Boolean) {
    if (enabled && !isRegistered) {
      dispatcher.registerOnBackInvokedCallback(priority, callback)
      isRegistered = true
    } else if (!enabled && isRegistered) {
      dispatcher.unregisterOnBackInvokedCallback(callback)
      isRegistered = false
    }
  }
}

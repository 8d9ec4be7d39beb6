/*
 * Wraps a handler for the main looper in a HandlerHolder. If Looper.getMainLooper gives none, it
 * reports this and returns null.
 */
package unnamed

import android.os.Looper

class MainLooperHandlerFactory : HandlerSource {
  public override fun mainHandler(): HandlerHolder? {
    val looper = Looper.getMainLooper()
    return if (looper != null) {
      HandlerHolder(createMainHandler(looper))
    } else {
      Logger4.report("The main looper is not available")
      null
    }
  }
}

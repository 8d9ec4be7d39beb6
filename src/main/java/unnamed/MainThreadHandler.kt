/*
 * Builds an asynchronous Handler for a looper by reflection and keeps one for the main looper.
 * mainHandler becomes null if that creation throws.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

private val mainHandler = runCatching {
  HandlerHolder(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createMainHandler(looper: Looper): Handler {
  return when {
    // API 28 and later use Handler.createAsync; older versions call the hidden constructor with
    // async set to true. A plain Handler is used if that constructor does not exist.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
      Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
    }
    else -> {
      try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java, Handler.Callback::class.java, Boolean::class.java
        ).newInstance(looper, null, true)
      } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(looper)
      }
    }
  } as Handler
}

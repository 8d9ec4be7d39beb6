/*
 * Receives boolean values from web page JavaScript and hands each one to the main thread as a
 * task.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class JsBridge {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ids = AtomicLong()
    private val pending = ConcurrentHashMap<Long, JsCallback>()

    @JavascriptInterface
    fun sendBooleanValue(id: Long, value: Boolean) {
        // JavaScript interface calls arrive off the main thread, so the id and value are posted to
        // the main looper instead of handled here.
        mainHandler.post(
            SendBooleanTask(this, id, value),
        )
    }

}

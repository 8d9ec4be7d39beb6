/*
 * Turns player commands into JavaScript calls on a YouTubePlayer. Each call is built as a name
 * plus literal arguments and posted to the main thread. It also keeps a lock-guarded, ordered set
 * of display listeners.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal class YouTubePlayerBridge(
    private val player: YouTubePlayer,
    callback: PlayerCallback,
) : SwipeListener {
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    private val listenerRegistryLock = Any()
    private val listeners = LinkedHashSet<BaseDisplayListener>()

    fun callJs(target: YouTubePlayer, str: String, vararg objArr: Any) {
        val list = mutableListOf<String>()
        objArr.forEach { obj ->
            // String arguments become quoted JavaScript literals
            val strValue = if (obj is String) "'${obj.replace("\\", "\\\\").replace("'", "\\'")}'" else obj.toString()
            list.add(strValue)
        }
        // Posting to the main looper lets callJs be called from any thread.
        mainThreadHandler.post(JsCallRunnable(target, str, list))
    }

    override fun isAccepted(y: BaseDisplayListener): Boolean {
        // add returns false for a listener that is already registered, and remove returns false
        // for one that is absent.
        return synchronized(listenerRegistryLock) { listeners.add(y) }
    }

    override fun isRejected(y: BaseDisplayListener): Boolean {
        return synchronized(listenerRegistryLock) { listeners.remove(y) }
    }

    override fun onProgressFinished(f: Float, str: String) {
        // The string argument is passed first and the float second.
        callJs(player, "loadVideo", str, f)
    }

    override fun onProgressUpdated(f: Float, str: String) {
        callJs(player, "cueVideo", str, f)
    }

    override fun pause() {
        callJs(player, "pauseVideo")
    }
}

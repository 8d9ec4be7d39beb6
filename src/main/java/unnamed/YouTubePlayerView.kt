/*
 * A WebView that hosts a player. A PlayerController built over this view and a ListenerRegistry is
 * the Player handed to callers, and a PlayerBridge is also created over this view. Reading and
 * clearing the listeners both synchronize on the controller's lock.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

/**
 * A [WebView] that hosts a YouTube player.
 */
class YouTubePlayerView(
    context: Context,
    private val playerOptions: PlayerOptions,
) : WebView(context, null, 0), PlayerBridge.Callbacks {

    private val listenerRegistry: ListenerRegistry = ListenerRegistry()
    private val playerWrapper: PlayerController = PlayerController(this, listenerRegistry)
    private val uiPresenter: PlayerBridge = PlayerBridge(this)
    private var playerSetup: PlayerSetup? = null
    /**
     * While true, hiding the window does not reach the WebView's visibility handling.
     */
    internal var backgroundPlaybackEnabled = false

    internal val youtubePlayer: Player
        get() = playerWrapper

    override fun getInstance(): Player {
        return playerWrapper
    }

    override val listeners: Collection<PlayerListener>
        get() = synchronized(playerWrapper.lock) {
            // Returns a copy taken under the lock, so callers can iterate it while listeners are
            // added or removed.
            playerWrapper.listeners.toList()
        }


    override fun destroy() {
        synchronized(playerWrapper.lock) {
            playerWrapper.listeners.clear()
        }
        // Clearing listeners and dropping every pending handler message before the WebView is torn
        // down keeps queued work from running against a destroyed view.
        playerWrapper.handler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // With background playback enabled, the WebView never receives a GONE or INVISIBLE change;
        // VISIBLE is always passed through.
        if (backgroundPlaybackEnabled && (visibility == GONE || visibility == INVISIBLE)) return

        super.onWindowVisibilityChanged(visibility)
    }

}

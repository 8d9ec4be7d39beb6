/*
 * Hosts a web-view YouTube player inside a frame layout and ties its start-up to network state.
 * The constructor adds the player view and its listeners. initialize runs once: it either builds
 * the player right away or, when network events are handled, registers a default-network callback
 * and keeps the start-up action in initializeAction. Attaching to the window registers that
 * callback, and detaching unregisters it.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout

import java.util.Objects

class YouTubePlayerView2(context: Context, playerOptions: PlayerOptions) :
    YouTubePlayerViewBase(context, null, 0) {

    private val networkObserver = NetworkObserver(Objects.requireNonNull(context.applicationContext))
    internal var initializeAction: () -> Unit = DefaultActionFunction(1)

    //region variables
    internal var isYouTubePlayerReady = false

    internal var canPlay = true

    internal val webViewYouTubePlayer = YouTubePlayerView(context, playerOptions)

    private val playerTracker = PlayerSettingsListener()

    //endregion

    private val pendingListeners = mutableSetOf<BaseDisplayListener>()

    private var networkCallback: NetworkCallback? = null

    private var isNetworkCallbackRegistered = false

    init {
        // The player is child 0, which setCustomPlayerUi relies on to keep it.
        addView(webViewYouTubePlayer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webViewYouTubePlayer.playerWrapper.run {
            isAccepted(playerTracker)
            isAccepted(AutoPauseListener(this@YouTubePlayerView2))
            isAccepted(PlayerReadyListener(this@YouTubePlayerView2))
        }
        /* NetworkListener */
        networkObserver.listeners.add(YouTubeNetworkListener(this))
    }

    //region initializations
    fun initialize(
        listener: BaseDisplayListener,
        handleNetworkEvents: Boolean,
        frameOptions: FrameOptions,
        youtubeVideoId: String?,
    ) {

        if (isYouTubePlayerReady) {
            Logger4.d("This YouTubePlayerView has already been initialized.")
            return
        }
        if (handleNetworkEvents) {
            // Unregisters any earlier callback before the new one replaces it; on the first call
            // there is none, so this does nothing.
            setNetworkCallbackRegistered(false)
            val callback = NetworkCallback(networkObserver)
            networkObserver.networkCallback = callback
            networkCallback = callback
            setNetworkCallbackRegistered(true)
        }

        val initializePlayerAction = InitializePlayerAction(
            this, frameOptions, youtubeVideoId, listener
        )

        initializeAction = initializePlayerAction

        // With network handling on, the action is not run here and stays in initializeAction for
        // later.
        if (!handleNetworkEvents) {
            initializePlayerAction()
        }
    }

    /**
     * Replaces every child view except the player with the given custom UI.
     */
    fun setCustomPlayerUi(rootView: View) {
        // With only the player present, childCount - 1 is 0 and nothing is removed.
        removeViews(1, childCount - 1)
        addView(rootView)
    }

    //endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setNetworkCallbackRegistered(true)
    }

    override fun onDetachedFromWindow() {
        setNetworkCallbackRegistered(false)
        super.onDetachedFromWindow()
    }

    private fun setNetworkCallbackRegistered(register: Boolean) {
        val callback = networkCallback ?: return
        // Skipping repeated requests avoids registering the same callback twice or unregistering
        // one that is not registered, both of which ConnectivityManager rejects with an exception.
        if (register == isNetworkCallbackRegistered) return
        val connectivityManager = networkObserver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (register) connectivityManager.registerDefaultNetworkCallback(callback) else connectivityManager.unregisterNetworkCallback(callback)
        isNetworkCallbackRegistered = register
    }

}

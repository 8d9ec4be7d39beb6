package unnamed

/**
 * Listener that marks the player view as ready, runs its pending listeners and then removes itself.
 */
internal class PlayerReadyListener(private val playerView: YouTubePlayerView) : YouTubePlayerListenerBase() {
    override fun onReady(player: SwipeListener) {
        playerView.isYouTubePlayerReady = true

        for (action in playerView.pendingListeners) {
            action.onEvent()
        }

        // Cleared after running so each queued action fires once; removing this listener stops
        // later onReady calls.
        playerView.pendingListeners.clear()
        player.removeListener(this)
    }
}

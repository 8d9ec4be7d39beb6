/*
 * Reacts to the network coming back for a player view. If the player is not ready, it reruns
 * initialization; otherwise it replays the tracked playback state to the web player and then
 * clears the tracked player type.
 */
package unnamed

class YouTubeNetworkListener(val host: YouTubePlayerView2) :
    NetworkObserver.Listener {

    override fun onNetworkAvailable() {
        with(host) {
            if (!isPlayerReady) {
                initializeAction()
                return
            }
            val tracker = playerTracker
            val youtubePlayer = webViewYouTubePlayer.youtubePlayer
            // With no session token, nothing is replayed and playerType keeps its value.
            val sessionToken = tracker.sessionToken ?: return
            val playerType = tracker.playerType
            val isPlaying = tracker.isPlaying
            val isLoaded = tracker.isLoaded
            val playbackRate = tracker.playbackRate
            when {
                // Only the HTML5 player is replayed: a video that is playing and loaded reports
                // finished progress, and every other case reports updated progress.
                isPlaying && playerType == PlayerType.HTML_5_PLAYER ->
                    when {
                        isLoaded -> youtubePlayer.onProgressFinished(playbackRate, sessionToken)
                        else -> youtubePlayer.onProgressUpdated(playbackRate, sessionToken)
                    }

                !isPlaying && playerType == PlayerType.HTML_5_PLAYER ->
                    youtubePlayer.onProgressUpdated(playbackRate, sessionToken)

                else -> Unit
            }
            // Cleared after each replay attempt, so a later callback with no new type falls
            // through to the no-op branch.
            tracker.playerType = null
        }
    }
}

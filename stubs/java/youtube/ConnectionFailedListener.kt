// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the client's listener for a failed initialization. The player
// view drops its client, hides its progress and shows its error text; the listener the app
// handed the view is released (the app's has no failure callback).
package youtube

import android.view.View
import com.google.android.youtube.player.YouTubePlayerView

class ConnectionFailedListener(val playerView: YouTubePlayerView) {
    fun onInitializationFailure(result: InitializationResult) {
        playerView.d = null
        playerView.e = null
        playerView.g.progressView.visibility = View.GONE
        playerView.g.errorView.visibility = View.VISIBLE
        playerView.v = null
    }
}

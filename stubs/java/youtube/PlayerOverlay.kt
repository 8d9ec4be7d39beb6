// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the progress and error views a player view shows over itself
// while it initializes and when initialization fails.
package youtube

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import st.babyli.babylist.R

class PlayerOverlay(context: Context) {
    val progressView = ProgressBar(context).apply { visibility = View.GONE }
    val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.youtube_player_error_initializing)
        visibility = View.GONE
    }
}

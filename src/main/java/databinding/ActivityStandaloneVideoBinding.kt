package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.google.android.youtube.player.YouTubePlayerView

/** The views of the video player (R.layout.activity_standalone_video): the error text and the player view. */
class ActivityStandaloneVideoBinding(
    private val rootView: ConstraintLayout,
    val error: MaterialTextView,
    val youtubeView: YouTubePlayerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

package st.babyli.babylist.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.StandaloneVideoActivity

/**
 * Video player: a video opens StandaloneVideoActivity with its id in the "videoId"
 * extra. The player binds to the YouTube app's service; with no YouTube app on the device
 * initialization fails and the player shows its error text, nothing plays.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @Test
    fun withoutTheYouTubeAppThePlayerShowsItsError() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, StandaloneVideoActivity::class.java).putExtra("videoId", "vid42")
        val activity = Robolectric.buildActivity(StandaloneVideoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("vid42", activity.videoId)
        assertEquals(listOf(app.getString(R.string.youtube_player_error_initializing)), shownTexts(activity.window.decorView))
    }

    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Plays one video in a YouTube player view, taking the video ID from the launching intent and
 * keeping the ID and the value from player.a() across recreation in the saved-state bundle.
 * onCreate reads the intent and calls initializePlayer only on a fresh start. On recreation,
 * onRestoreInstanceState reloads both values and calls it instead. The success callback stores the
 * player, hands it the ID through c, passes a positive stored value to d, wires the fullscreen
 * listener and starts playback. onConfigurationChanged initialises the player again on each change
 * it receives.
 */
package st.babyli.babylist.activities

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

class StandaloneVideoActivity : YouTubeBaseActivity() {
    /**
     * Set in onCreate from the intent extra, or to an empty string when the extra is missing, and
     * replaced from the bundle in onRestoreInstanceState.
     */
    private lateinit var videoId:String
    private lateinit var videoPlayer:YouTubePlayerView
    /**
     * Assigned only in the success callback, so reading it earlier would throw;
     * onSaveInstanceState checks isInitialized for this reason.
     */
    private lateinit var youTubePlayer:YouTubePlayer
    /**
     * Zero means no stored value, because the success callback passes it to d only when it is
     * above zero.
     */
    private var videoState:Int = 0
    private val logTag = "STANDALONE_VIDEO"

    private fun initializePlayer(autoFullscreen:Boolean) {
        videoPlayer.initialize(BabyListApplication.getInstance().getString(R.string.GOOGLE_KEY), object: YouTubePlayer.OnInitializedListener {
            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
                Log.e(logTag, "Youtube Player initialization failed!! - ${result}")
                // A failure leaves youTubePlayer unassigned and only reveals the error text view.
                findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
            }

            override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
                youTubePlayer = player

                Log.i(logTag, "Intialized Youtube Player with video ID: ${videoId}")
                youTubePlayer.c(videoId)

                if(videoState > 0){
                    youTubePlayer.d(videoState)
                }

                // On fullscreen toggle, resume from the current position
                youTubePlayer.setOnFullscreenListener(object: YouTubePlayer.OnFullscreenListener {
                    override fun onFullscreen(isFullscreen: Boolean) {
                        // Keeping the value in videoState also lets a later re-initialisation on a
                        // configuration change reuse it.
                        videoState = youTubePlayer.a()
                        youTubePlayer.d(videoState)
                        youTubePlayer.play()
                    }

                })

                youTubePlayer.play()
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Both orientations lead to a full re-initialisation with a new listener; only the
            // flag passed differs.
            initializePlayer(true)
        }
        else{
            initializePlayer(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standalone_video)

        if(intent != null) {
            videoId = intent?.getStringExtra("video_id") ?: ""
            videoPlayer = findViewById(R.id.youtube_player)

            // With no bundle this is 0, and a bundle without the key yields 99, but
            // onRestoreInstanceState reassigns the value before the player is initialised.
            videoState = savedInstanceState?.getInt("video_state", 99) ?: 0

            // With a saved state, onRestoreInstanceState initialises the player instead.
            if(savedInstanceState == null) {
                initializePlayer(false)
            }
        }
        else{
            val error = findViewById<TextView>(R.id.tv_error)
            error.visibility = View.VISIBLE
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate when a saved state exists, and initialises the player with the
        // restored values.
        videoId = savedInstanceState.getString("video_id") ?: ""
        // The default here is 0, so a state saved before the player existed skips the call to d.
        videoState = savedInstanceState.getInt("video_state", 0)

        initializePlayer(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("video_id", videoId)

        if(::youTubePlayer.isInitialized) {
            // This is written only once the player exists; otherwise the key is absent and restore
            // falls back to 0.
            outState.putInt("video_state", youTubePlayer.a())
        }
    }
}

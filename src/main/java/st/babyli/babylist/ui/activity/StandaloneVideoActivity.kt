/*
 * Plays one video. onCreate binds the layout by hand, takes videoId from the intent and calls
 * initializePlayer. That method checks that the player service app is present, trusted, new enough
 * and enabled, then binds to it. onSaveInstanceState writes the video id and, when a controller
 * exists, the playback state; onRestoreInstanceState reads them back and reinitialises the player.
 * Configuration changes also reinitialise it. Service failures are posted to the client's handler
 * rather than thrown.
 */
package st.babyli.babylist.ui.activity

import st.babyli.babylist.R
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.youtube.player.YouTubePlayerView
import databinding.ActivityStandaloneVideoBinding
import st.babyli.babylist.App
import util.PlayerStateMapper
import androidx.viewbinding.ViewBindings
import youtube.ConnectionFailedListener
import youtube.ConnectionListener
import youtube.InitializationResult
import youtube.SignatureVerifier
import youtube.YouTubeBaseActivity
import youtubeclient.ClientFactory
import youtubeclient.PlayerController
import youtubeclient.PlayerException
import youtubeclient.ServicePackages

class  StandaloneVideoActivity  : YouTubeBaseActivity() {

    lateinit var binding: ActivityStandaloneVideoBinding
    var playerController : PlayerController? = null
    /**
     * onCreate stores the value mapped through PlayerStateMapper, while onRestoreInstanceState
     * stores the raw saved int.
     */
    var playerState = 0
    /**
     * Empty when the intent has no videoId extra.
     */
    lateinit var videoId: String


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_standalone_video, null, false)
        var missingId = R.id.standalone_video_activity_error
        val error = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.standalone_video_activity_error)
        if (error != null) {
            missingId = R.id.youtube_view
            val youtubeView = ViewBindings.findChildViewById<YouTubePlayerView>(view, R.id.youtube_view)
            if (youtubeView != null) {
                val root = view as ConstraintLayout
                binding = ActivityStandaloneVideoBinding(root, error, youtubeView)
                setContentView(root)

                // With no intent, only the error text is made visible and no player is set up.
                if (intent != null) {
                    videoId = intent?.getStringExtra("videoId") ?: ""
                    // A null bundle passes null to toPlayerState. A bundle without video_state
                    // passes 99.
                    playerState = PlayerStateMapper.toPlayerState(bundle?.getInt("video_state", 99))
                    initializePlayer()
                } else {
                    binding.error.visibility = View.VISIBLE
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after onCreate, so initializePlayer can be called twice. A call whose player view
     * already has e or v set skips the set-up block.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        videoId = savedInstanceState.getString("video_id") ?: ""
        // If video_state is missing here, the default is 0, not the 99 used in onCreate.
        playerState = savedInstanceState.getInt("video_state", 0)
        initializePlayer()
    }

    /**
     * Requires a non-empty api_key string, otherwise it throws IllegalArgumentException before
     * touching the view. Whether or not set-up runs, activity.d is read into savedState and then
     * set to null at the end, so it is handed on at most once.
     */
    fun initializePlayer() {
        val currentBinding = binding
        val apiKey = App.instance().getString(R.string.api_key)
        val listener = object {}
        val playerView = currentBinding.youtubeView
        if (TextUtils.isEmpty(apiKey)) {
            throw IllegalArgumentException("Developer key cannot be null or empty")
        }
        // the player view is attached to this activity
        val activity: YouTubeBaseActivity = this
        val savedState = activity.d
        if (playerView.e == null && playerView.v == null) {
            playerView.h = playerView
            playerView.v = listener
            playerView.i = savedState
            val loadingViews = playerView.g
            loadingViews.progressView.visibility = View.VISIBLE
            loadingViews.errorView.visibility = View.GONE
            val client = ClientFactory.instance.createClient(
                playerView.context,
                apiKey,
                ConnectionListener(playerView, activity),
                ConnectionFailedListener(playerView)
            )
            playerView.d = client
            val success = InitializationResult.SUCCESS
            client.connecting = true
            val context = client.context
            // checks that the YouTube service app is installed, trusted, recent enough and enabled
            val result = try {
                val packageManager = context.packageManager
                val servicePackage = ServicePackages.servicePackage(context)
                // A failed signature check gives SERVICE_INVALID. If the service package is not
                // installed, NameNotFoundException goes to the outer catch and gives
                // SERVICE_MISSING.
                if (!SignatureVerifier.isTrusted(packageManager.getPackageInfo(servicePackage, 64))) {
                    InitializationResult.SERVICE_INVALID
                } else {
                    val resources: Resources? = try {
                        context.packageManager.getResourcesForApplication(servicePackage)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    // For the googletvdev package, the version resource is looked up under the
                    // googletv package name. If resources could not be loaded, the identifier is
                    // 0.
                    val identifier = resources?.getIdentifier(
                        "youtube_api_version_code",
                        "integer",
                        if (servicePackage == "com.google.android.youtube.googletvdev")
                            "com.google.android.youtube.googletv" else servicePackage
                    ) ?: 0
                    // The integer is divided by 100 and compared with 12. For example, 1208 gives
                    // 12 and passes, while 1199 gives 11 and needs an update. A missing resource
                    // or an identifier of 0 also needs an update.
                    if (resources != null && identifier != 0 && 12 <= resources.getInteger(identifier) / 100) {
                        if (!packageManager.getApplicationInfo(servicePackage, 0).enabled) {
                            InitializationResult.SERVICE_DISABLED
                        } else {
                            success
                        }
                    } else {
                        InitializationResult.SERVICE_VERSION_UPDATE_REQUIRED
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                InitializationResult.SERVICE_MISSING
            }
            val handler = client.handler
            // Any result other than success is posted to the client's handler with the result as
            // the message object.
            if (result != success) {
                handler.sendMessage(handler.obtainMessage(3, result))
            } else {
                val serviceIntent = Intent("com.google.android.youtube.api.service.START")
                    .setPackage(ServicePackages.servicePackage(context))
                // A connection still open from an earlier call is logged and released before a new
                // one is made.
                if (client.connection != null) {
                    Log.e("YouTubeClient", "Calling connect() while still connected, missing disconnect().")
                    client.releaseConnection()
                }
                val connection = client.Connection()
                client.connection = connection
                // If bindService returns false, ERROR_CONNECTING_TO_SERVICE is posted the same way
                // as the failed checks.
                if (!context.bindService(serviceIntent, connection, 129)) {
                    handler.sendMessage(handler.obtainMessage(3, InitializationResult.ERROR_CONNECTING_TO_SERVICE))
                }
            }
        }
        activity.d = null
    }

    /**
     * Both orientations call initializePlayer, which skips set-up if the view was already
     * initialised.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initializePlayer()
        } else {
            initializePlayer()
        }
    }

    /**
     * The video id is always saved. The playback state is saved only when a controller exists, and
     * a RemoteException from the service is rethrown as PlayerException out of this method.
     */
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)

        // saving the video id and current player state
        state.putString("video_id", videoId)

        val controller = playerController
        if (controller != null) {
            val videoState = try {
                controller.service.currentState()
            } catch (e: RemoteException) {
                throw PlayerException(e)
            }
            state.putInt("video_state", videoState)
        }
    }

}

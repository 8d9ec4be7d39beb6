/*
 * Builds and hosts a YouTube player view inside Compose. findWebView searches a view tree for a
 * WebView. createPlayerView configures a player view, ties it to a lifecycle, initializes it
 * manually and attaches an event forwarder. The YouTubePlayer composable remembers the per-player
 * states, hands them to the view factory, and registers a DisposeCallback that clears them.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object YouTubePlayerUtils {

    internal fun findWebView(view: View): WebView? {
        var foundWebView: WebView? = null
        // A WebView root is returned as is. Any other view that is not a group yields null.
        when (view) {
            is WebView -> {
                foundWebView = view
            }

            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // The search goes depth-first in child order and stops at the first match. For
                    // children [TextView, group holding a WebView, WebView], the nested WebView is
                    // returned.
                    foundWebView = findWebView(child)
                    if (foundWebView != null) break
                }
            }
        }
        return foundWebView
    }

    internal fun createPlayerView(
        context: Context,
        cd: String,
        lifecycleOwner: LifecycleOwner,
        options: ReadyAction,
        onStateChange: SetValueConsumer,
        onPlaybackQualityChange: StateSetterAdapter,
        onPlaybackRateChange: NodeOwnerRef,
        onApiChange: ApiChangeCallback,
        onError: ThunkFunction02,
        onVideoDurationReceived: DurationCallback,
        onVideoCurrentTimeReceived: LazySupplier
    ): YouTubePlayerView? {
        val playerView = YouTubePlayerView(context).apply {
            contentDescription = cd
            // Automatic initialization is turned off so that the manual initialize call below
            // takes effect.
            enableAutomaticInitialization = false
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            post(ViewPostAction(0, this, context))

            lifecycleOwner.lifecycle.addObserver(this)

            val listener = ReadyListener(options)

            val optionsBuilder = PlayerOptions.Builder(context).apply {
                this.add(1, "controls")
                this.add(1, "fs")
            }
            val youtubePlayerOptions = PlayerOptions(optionsBuilder.params)

            // If the view already reports itself initialized, a message is logged and null is
            // returned, so callers must handle a null view.
            if (!isInitialized) {
                innerView.initialize(listener, true, youtubePlayerOptions, null)
            } else {
                Logger4.illegalState("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.")
                return null
            }

            callbacks.add(
                PlayerEventForwarder(
                    context,
                    this@apply,
                    onPlaybackRateChange,
                    onStateChange,
                    onPlaybackQualityChange,
                    onApiChange,
                    onError,
                    onVideoCurrentTimeReceived,
                    onVideoDurationReceived
                )
            )
        }
        return playerView
    }

    @Composable
    internal fun YouTubePlayer(
        videoId: String,
        videoSource: String,
        modifier: Modifier = Modifier,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val playerStateChange: MutableState = remember { FlowBuilders.stateOf(null) }
        val playbackQualityChange: MutableState = remember { FlowBuilders.stateOf(null) }
        val playbackRateChange: MutableState = remember { FlowBuilders.stateOf(null) }
        val apiChange: MutableState = remember { FlowBuilders.stateOf(null) }
        val error: MutableState = remember { FlowBuilders.stateOf(null) }

        // Because the key is Unit, the effect is set up once, and its DisposeCallback runs only
        // when the composable leaves the composition.
        ComposeEffects.disposableEffect(
            key1 = Unit
        ) {
            // The states take on different roles here: apiChange acts as the listener,
            // playbackRateChange as the callback, playbackQualityChange as the view and error as
            // the owner. DisposeCallback casts each value to the matching type.
            DisposeCallback(
                listenerState = apiChange,
                onDisposeState = playbackRateChange,
                viewState = playbackQualityChange,
                ownerState = error
            )
        }

        val playerModifier = modifier.fillMaxWidth(1.0f)
        // The factory is rebuilt whenever the source, the lifecycle owner or the video id changes.
        val factory = remember(videoSource, lifecycleOwner, videoId) {
            PlayerViewFactory(
                videoSource,
                lifecycleOwner,
                videoId,
                playerStateChange,
                playbackQualityChange,
                playbackRateChange,
                apiChange,
                error
            )
        }
        val release = remember { PlayerViewRelease() }
        // The update is recreated only when the video id changes.
        val update = remember(videoId) { PlayerViewUpdate(0, videoId, playerStateChange) }
        AndroidView(
            factory = factory,
            modifier = playerModifier,
            onRelease = release,
            update = update
        )
    }
}

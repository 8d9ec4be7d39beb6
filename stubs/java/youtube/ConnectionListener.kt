// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the client's listener for a connection to the player service.
// This stand-in never connects (see youtubeclient.YouTubeClient), so it is never called.
package youtube

import com.google.android.youtube.player.YouTubePlayerView

class ConnectionListener(val playerView: YouTubePlayerView, val activity: YouTubeBaseActivity)

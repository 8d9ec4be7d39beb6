// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the player view, with the fields the app's initialization sets
// (d the client, e the player, g the progress and error views, h the provider, i the saved player
// state, v the app's initialization listener). It plays nothing itself: a player would come from
// the service, which this stand-in never reaches.
package com.google.android.youtube.player

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import youtube.PlayerOverlay
import youtubeclient.PlayerController
import youtubeclient.YouTubeClient

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField var d: YouTubeClient? = null
    @JvmField var e: PlayerController? = null
    @JvmField val g: PlayerOverlay = PlayerOverlay(context)
    @JvmField var h: YouTubePlayerView? = null
    @JvmField var i: Bundle? = null
    @JvmField var v: Any? = null

    init {
        addView(g.progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(g.errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

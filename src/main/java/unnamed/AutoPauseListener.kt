/*
 * Pauses through the listener when the state is PLAYING but neither the player view nor its web
 * player allows playback.
 */
package unnamed

class AutoPauseListener(
    val model: YouTubePlayerView2,
) : BaseDisplayListener() {

    override fun visitPaint(listener: SwipeListener, state: BlendModeMapper) {
        if (state == BlendModeMapper.PLAYING
            && model.canPlay.not()
            && model.webViewYouTubePlayer.playbackAllowed.not()
        ) {
            listener.pause()
        }
    }
}

/*
 * Records player events as state: the player type only when it is HTML_5_PLAYER, the latest
 * session token, the playback rate and whether playback is running. A type set once is never
 * cleared by a later event of another type.
 */
package unnamed

public class PlayerTracker : BaseDisplayListener() {
  internal var isLoaded: Boolean = false
  internal var isPlaying: Boolean = false
  internal var playerType: PlayerType? = null
  private var sessionToken: String? = null
  private var playbackRate: Float = 0f

  override fun visitShape(listener: SwipeListener, n: PlayerType) {
    if (n == PlayerType.HTML_5_PLAYER) {
      playerType = n
    }
  }

  override fun visitText(listener: SwipeListener, s: String) {
    sessionToken = s
  }

  override fun visitAlpha(listener: SwipeListener, v: Float) {
    playbackRate = v
  }

  override fun visitPaint(listener: SwipeListener, state: PaintType) {
    // PLAYING sets isPlaying, PAUSED and ENDED clear it, and other paint states leave it
    // unchanged.
    when (state) {
      PaintType.PLAYING -> {
        isPlaying = true
      }

      PaintType.PAUSED, PaintType.ENDED -> {
        isPlaying = false
      }

      else -> Unit
    }
  }
}

/*
 * Listener told when playback pauses or starts.
 */
package unnamed

public interface PlaybackListener {
    public fun onPause()

    public fun onPlay()
}

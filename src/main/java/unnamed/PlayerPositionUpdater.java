/*
 * Applies a timeline to the player: it stores a timeline, copies the duration, decides the live
 * flag and data type, notifies the listener, and finishes preparation if that is still pending.
 */
package unnamed;

public final class PlayerPositionUpdater implements Runnable {

    public final PlayerHost player;

    public final PlayerTimeline timeline;

    public PlayerPositionUpdater(PlayerHost player, PlayerTimeline timeline) {
        this.player = player;
        this.timeline = timeline;
    }

    @Override
    public final void run() {
        PlayerHost player = this.player;

        PlayerState playerState = player.playerState;

        PlayerTimeline timeline = this.timeline;

        // -9223372036854775807L is the sentinel for an unset time
        PlayerTimeline resolvedTimeline =
                (playerState == null)
                        ? timeline
                        : new PlayerTimeline.UnseekablePoints(-9223372036854775807L);

        // When playerState is set, the player gets an unseekable placeholder instead of the given
        // timeline, while the duration and seekability below still come from the given timeline.
        player.timeline = resolvedTimeline;

        long position = timeline.getDuration();
        player.duration = position;

        boolean initialized = player.lengthKnown;

        boolean isLive = false;

        // Live only when the length is not already known and the duration is the unset sentinel;
        // that case gives data type 7.
        if (!initialized && timeline.getDuration() == -9223372036854775807L) {
            isLive = true;
        }

        player.live = isLive;

        player.dataType = isLive ? 7 : 1;

        player.listener.onSourceInfoRefreshed(player.duration, timeline.isSeekable(), player.live);

        if (!player.prepared) {
            player.maybeFinishPrepare();
        }
    }
}

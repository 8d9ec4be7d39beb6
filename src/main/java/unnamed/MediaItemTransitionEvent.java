/*
 * Holds a media item and a transition reason and, when invoked with a listener, calls that
 * listener's onMediaItemTransition with both.
 */
package unnamed;

public final class MediaItemTransitionEvent
implements ListenerHost.Appender {
    public final MediaEntry mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaEntry mediaItem, int n) {
        this.mediaItem = mediaItem;
        this.reason = n;
    }

    @Override
    public final void invoke(Object object) {
        int n = this.reason;
        ((ObservableContract.Listener)object).onMediaItemTransition(this.mediaItem, n);
    }
}

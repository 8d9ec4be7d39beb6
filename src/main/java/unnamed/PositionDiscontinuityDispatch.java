/*
 * Listener callback holding a position discontinuity. On invoke it calls both
 * onPositionDiscontinuity overloads on the given listener with the stored reason and the old and
 * new positions.
 */
package unnamed;

public final class PositionDiscontinuityDispatch implements ListenerHost.Appender {

    public final int discontinuityReason;

    public final ObservableContract.PositionInfo oldPosition;

    public final ObservableContract.PositionInfo newPosition;

    public PositionDiscontinuityDispatch(ObservableContract.PositionInfo oldPosition, ObservableContract.PositionInfo newPosition, int discontinuityReason) {
        this.discontinuityReason = discontinuityReason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listenerArg) {
        ObservableContract.Listener listener = (ObservableContract.Listener) listenerArg;
        int discontinuityReason = this.discontinuityReason;
        // The reason-only overload is called first, then the one with positions, so listeners that
        // implement both see the same reason twice.
        listener.onPositionDiscontinuity(discontinuityReason);
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, discontinuityReason);
    }
}

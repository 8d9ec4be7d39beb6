/*
 * A MessageBuilder subclass whose usable constructor hands a DefaultMessageInstance straight to
 * the parent builder.
 */
package unnamed;

public final class EmptyPhaseTask extends MessageBuilder implements CopyableMarker2 {
    public EmptyPhaseTask() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public EmptyPhaseTask(DefaultMessageInstance defaultInstance) {
        super(defaultInstance);
    }
}

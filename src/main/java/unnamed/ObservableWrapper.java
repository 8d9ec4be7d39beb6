/*
 * A MessageBuilder, also marked CopyableMarker2, that only passes its prototype to the parent.
 */
package unnamed;

public final class ObservableWrapper extends MessageBuilder implements CopyableMarker2 {
    public ObservableWrapper(MessagePrototype messagePrototype) {
        super(messagePrototype);
    }
}

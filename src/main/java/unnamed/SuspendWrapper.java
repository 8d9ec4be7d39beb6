/*
 * A j4j subclass implementing s7j that hands its d5j argument to the superclass.
 */
package unnamed;

public final class SuspendWrapper extends j4j implements s7j {
    public SuspendWrapper(d5j message) {
        super(message);
    }
}

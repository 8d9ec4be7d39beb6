/*
 * Extends za5, passing the capacity straight through, and adds a writable durationMillis.
 */
package unnamed;

public final class ProgressTracker extends za5 {
    public long durationMillis;

    public ProgressTracker(int initialCapacity) {
        super(initialCapacity);
    }
}

package unnamed;

/**
 * An implementation whose {@code invoke} and {@code cancel} do nothing.
 */
public final class NoOpCancellable implements ListenerHost, Listeners.Subscription {

    /**
     * Adds the flag's Boolean.hashCode (1231 for true, 1237 for false) before multiplying, e.g.
     * value 0, multiplier 31, false gives 1237 * 31 = 38347.
     */
    public static int combineHash(int value, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + value) * multiplier;
    }

    /**
     * Always throws; the four parts are joined with no separators.
     */
    public static void throwIllegalState(String before, Object beforeList, Object after, Object afterList) {
        throw new IllegalStateException(before + beforeList + after + afterList);
    }

    @Override
    public void invoke(Object listener) {
        // No-op: nothing is notified
    }

    @Override
    public void cancel() {
        // No-op: nothing to cancel
    }
}

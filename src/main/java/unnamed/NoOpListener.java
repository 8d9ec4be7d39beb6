/*
 * Casts its argument to PlayerListener and checks it for null, then does nothing else.
 */
package unnamed;

public final class NoOpListener implements Listeners.Appender {
    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }
}

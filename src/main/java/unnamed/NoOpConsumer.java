/*
 * Listener callback that casts the listener to PlayerListener and does nothing else.
 */
package unnamed;

public final class NoOpConsumer implements ListenerGroup.Appender {
    @Override
    public void invoke(Object listener) {
        ((PlayerListener)listener).getClass();
    }
}

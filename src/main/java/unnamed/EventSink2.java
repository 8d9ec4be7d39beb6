/*
 * Casts each dispatched object to PlayerListener and does nothing else with it.
 */
package unnamed;

public final class EventSink2 implements ListenerHost.Appender {
    @Override
    public final void invoke(Object object) {
        ((PlayerListener) object).getClass();
    }
}

/*
 * Listener callback that only null-checks the PlayerListener it is given.
 */
package unnamed;

public final class NoOpCallback5 implements ListenerSet.Appender {
    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }
}

/*
 * Appender whose invoke only casts its argument to PlayerListener and calls getClass.
 */
package unnamed;

public final class ReleaseCallbackNoOp implements ListenerHost.Appender {
    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).getClass();
    }
}

/*
 * Listener callback that casts its argument to PlayerListener and null-checks it, and does nothing
 * else.
 */
package unnamed;

public final class ListenerCaller implements ListenerHost.Appender {
	@Override
	public final void invoke(Object obj) {
		PlayerListener playerListener = (PlayerListener)obj;
		playerListener.getClass();
	}
}

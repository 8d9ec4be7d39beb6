/*
 * A message state with nothing in it: message and schema are null, and it reports itself as not
 * initialized.
 */
package unnamed;

public final class EmptyMessageState implements MessageState {
	@Override
	public final MessageContent getMessage() {
		return null;
	}
	@Override
	public final MessageSchema getSchema() {
		return null;
	}
	@Override
	public final boolean isInitialized() {
		return false;
	}
}

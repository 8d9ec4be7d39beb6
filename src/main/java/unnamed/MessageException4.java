/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class MessageException4 extends RuntimeException {
	public MessageException4(String str) {
		super(str);
	}
}

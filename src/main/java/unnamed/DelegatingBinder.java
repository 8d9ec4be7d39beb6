/*
 * Passes a d5j message to the j4j constructor and adds only the s7j type.
 */
package unnamed;

public final class DelegatingBinder extends j4j implements s7j {

	public DelegatingBinder(d5j message) {
		super(message);
	}
}

/*
 * Contract for an object that reports whether it is set.
 */
package unnamed;

public interface Flaggable {
	boolean isSet();
}

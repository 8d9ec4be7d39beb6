/*
 * Something that reports whether it currently holds a value.
 */
package unnamed;

public interface ValuePresenceHolder {
    boolean hasValue();
}

/*
 * Subtype of ValueProvider for values of type T that adds no members.
 */
package unnamed;

public interface TypedProvider<T> extends ValueProvider<T> {
}

/*
 * Declares a generic class with type parameters K and V and no members.
 */
package unnamed;

public final class SimpleMap<K, V> {
}

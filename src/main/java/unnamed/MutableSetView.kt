/*
 * A read-only Set type that adds no members of its own.
 */
package unnamed

public interface MutableSetView<E> : Set<E>

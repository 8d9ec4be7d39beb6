/*
 * Marker subtype of Lazy2 that adds no members of its own.
 */
package unnamed;

public interface ReadableState<T> extends Lazy2<T> {}

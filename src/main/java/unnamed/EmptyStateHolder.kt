/*
 * Declares a generic class that implements ValueMapper2 and has no members of its own.
 */
package unnamed

class EmptyStateHolder<T> : ValueMapper2<T>

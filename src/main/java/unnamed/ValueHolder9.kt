/*
 * Internal class implementing ValueMapper2 that adds no members of its own.
 */
package unnamed

internal class ValueHolder9<T> : ValueMapper2<T>

/*
 * Pairs an index and a value with a type passed up to TypedKey.
 */
package unnamed

class ValueHolder4<T>(val index: Int, type: Int, val value: T) : TypedKey<T>(type)

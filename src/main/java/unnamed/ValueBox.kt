/*
 * Wraps one read-only Int in an object, with no behavior of its own.
 */
package unnamed

class ValueBox(@JvmField val value: Int)

/*
 * Immutable holder of two Long values, first and second.
 */
package unnamed

class LongPair2(val first: Long, val second: Long)

/*
 * Mutable holder for a single nullable value, which starts as null.
 */
package unnamed

data class MutableRef<R>(var value: R? = null)

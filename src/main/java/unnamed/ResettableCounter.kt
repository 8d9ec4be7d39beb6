/*
 * Contract for an object that reports a size and can be reset.
 */
package unnamed

interface ResettableCounter {

    fun size(): Int

    fun reset()
}

/*
 * Node provider that can also be put back to its reset state through reset().
 */
package unnamed

internal interface Resettable : NodeProvider {
    fun reset()
}

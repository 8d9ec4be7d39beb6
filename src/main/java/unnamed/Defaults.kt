/*
 * Exposes a zero constant and builds ElementBuffer(0) once, when the object initializes.
 */
package unnamed

internal object Defaults {
    @JvmField
    val zeroValue = 0x00

    init {
        ElementBuffer<Any?>(0)
    }
}

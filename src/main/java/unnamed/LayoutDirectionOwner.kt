/*
 * Adds a layout direction to a density provider; isSkippable returns false unless an implementer
 * overrides it.
 */
package unnamed

interface LayoutDirectionOwner : DensityProvider {
    val layoutDirection: LayoutDirection2

    fun isSkippable(): Boolean = false
}

/*
 * Holds a default index of zero and reads z6h.BodyLarge on initialization.
 */
package unnamed

internal object TypographyDefaults {
    const val DefaultIndex = 0

    init {
        val bodyLarge = z6h.BodyLarge
    }
}

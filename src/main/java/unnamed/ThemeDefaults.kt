/*
 * Holds defaultValue, always zero. Its init also makes two factory calls whose results are
 * discarded.
 */
package unnamed

object ThemeDefaults {
    @JvmField
    val defaultValue: Int

    init {
        defaultValue = 0
        Colors.fromLong(4284900966L)
        PaddingValuesFactory.create(0.0f, 0.0f, 3)
    }
}

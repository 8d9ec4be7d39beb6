/*
 * Exposes two shared IntOption presets, built from 1 and 2.
 */
package unnamed

interface IntOptions {
    class Presets {
        companion object {
            @JvmField
            val FIRST = IntOption(1)

            @JvmField
            val SECOND = IntOption(2)
        }
    }
}

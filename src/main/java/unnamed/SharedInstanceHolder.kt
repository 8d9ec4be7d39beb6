/*
 * Keeps a single `ResultType` wrapping `DefaultChartColors`, built when the companion is
 * initialized and then shared.
 */
package unnamed

class SharedInstanceHolder {
    companion object {
        @JvmField
        val instance = ResultType(DefaultChartColors())
    }
}

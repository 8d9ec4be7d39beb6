/*
 * Answers every viewport check with its constructor flag, defaulting to true.
 */
package unnamed

class AlwaysTrueProvider(val enabled: Boolean = true) : ViewportCheck {
    override fun matches(): Boolean {
        return enabled
    }
}

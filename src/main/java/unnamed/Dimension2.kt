/*
 * Size value that is either a positive pixel count or Undefined.
 */
package unnamed

public sealed class Dimension {
    public data class Px(
        val px: Int,
    ) : Dimension() {
        init {
            // A pixel count of zero or less throws IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String = "$px"
    }

    public object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}

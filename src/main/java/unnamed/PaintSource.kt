package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Describes paint as an optional brush, an alpha and a packed value. `mergeWith` combines two
 * sources, and `EMPTY` is the absent value.
 */
sealed interface PaintSource {
    val brush: Brush?
    val alpha: Float
    val packedValue: ULong

    /**
     * Compares with `!=` against the `EMPTY` instance, and `EmptyPaintSource` does not override
     * `equals`.
     */
    fun orElse(fallback: () -> PaintSource): PaintSource =
        if (this != EmptyPaintSource.EMPTY) this else fallback()

    /**
     * Two solid sources give `other`'s brush, and `other`'s alpha unless that is NaN. So an
     * `other` with NaN alpha on top of a `this` with alpha 0.5 gives 0.5. A single solid source
     * wins. With neither solid, `other` wins unless it is `EMPTY`.
     */
    fun mergeWith(other: PaintSource): PaintSource {
        val thisIsColor = this is SolidPaintSource
        val otherIsColor = other is SolidPaintSource

        return when {
            thisIsColor && otherIsColor ->
                (other as SolidPaintSource).let {
                    SolidPaintSource(
                        it.brush,
                        if (!it.alpha.isNaN()) it.alpha else (this as SolidPaintSource).alpha
                    )
                }

            otherIsColor && !thisIsColor -> other
            !otherIsColor && thisIsColor -> this
            else -> other.orElse { this }
        }
    }

    class EmptyPaintSource : PaintSource {
        override val brush: Brush? = null
        override val alpha: Float = Float.NaN
        override val packedValue: ULong = Color.unspecified

        companion object {
            val EMPTY = EmptyPaintSource()
        }
    }
}

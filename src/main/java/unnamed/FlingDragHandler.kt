package unnamed

class FlingDragHandler(
    val state: DataProvider2,
    val onFlingVelocity: (Float) -> Unit,
) : kjb {

    /**
     * Before the child scrolls, lets the anchor consume upward user-input drags.
     */
    override fun k0(source: Int, available: Long): Long {
        // y component of the packed offset
        val delta = Float.fromBits((available and 0xffffffffL).toInt())
        return if (delta < 0f && source == 1) {
            toVerticalOffset(state.anchor.d(delta))
        } else 0L
    }

    /**
     * After the child scrolls, passes the remaining user-input delta to the anchor.
     */
    override fun B0(source: Int, consumed: Long, available: Long): Long {
        if (source == 1) {
            val res =
                toVerticalOffset(
                    state.anchor.d(Float.fromBits((available and 0xffffffffL).toInt()))
                )
            return res
        }
        return 0L
    }

    /**
     * Takes an upward fling while the anchor is above its target.
     */
    override suspend fun E1(available: Long): elh {
        val velocity = elh.c(available)
        val current = state.anchor.g()
        val target = state.anchor.e().e()
        val result = if (velocity < 0 && current > target) {
            onFlingVelocity(velocity)
            available
        } else 0L
        return elh(result)
    }

    override suspend fun P(consumed: Long, available: Long): elh {
        onFlingVelocity(elh.c(available))
        return elh(available)
    }

    /**
     * Packs an offset of (0, [y]) into its raw long form.
     */
    fun toVerticalOffset(y: Float): Long {
        val x = 0.0f.toRawBits().toLong()
        return (y.toRawBits().toLong() and 0xffffffffL) or (x shl 32)
    }
}

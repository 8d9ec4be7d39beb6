package unnamed

object TileSpecFactory {
    @JvmStatic
    fun createRange(log: TextLog, start: Int, end: Int, direction: Int, range: Long, flagA: Boolean, flagB: Boolean): SingleSelectionLayout {
        // When flagA is set no selection is built, and the layout receives null.
        val rangeValue = if (!flagA) {
            // The range packs the start offset in the upper 32 bits and the end offset in the lower 32 bits.
            val startValue = (range shr 32).toInt()
            val anchorA = preferredOffset(log, startValue)
            val anchorInfoA = Selection2.AnchorInfo(anchorA, startValue, 1L)

            // Masking keeps the lower 32 bits; for example, range 0x0000000500000009 gives start 5
            // and end 9.
            val endValue = (range and 4294967295L).toInt()
            val anchorB = preferredOffset(log, endValue)
            val anchorInfoB = Selection2.AnchorInfo(anchorB, endValue, 1L)
            Selection2(anchorInfoA, anchorInfoB, BitUtils.isReversed(range))
        } else {
            null
        }

        val spec = ImageSpec(start, end, direction, log)
        return SingleSelectionLayout(flagB, rangeValue, spec)
    }
}

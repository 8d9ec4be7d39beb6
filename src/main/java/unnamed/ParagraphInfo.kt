package unnamed

/**
 * [ParagraphLayout] and some metadata converting a local offset to a global offset.
 */
class ParagraphInfo(
    val paragraph: ParagraphLayout,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    /**
     * Clamps a text offset [i] to this paragraph's text range and translates
     * it so that the paragraph starts at offset 0.
     */
    fun clampIndex(i: Int): Int {
        // Gives a value in 0..(endIndex - startIndex) and requires startIndex <= endIndex, since
        // coerceIn throws on an empty range. With startIndex 10 and endIndex 20, 25 gives 10, 3
        // gives 0 and 15 gives 5.
        return i.coerceIn(startIndex, endIndex) - startIndex
    }

    /**
     * Shifts both ends of the packed range [i] by [startIndex]. When [toGlobal] is set,
     * the empty range is returned unchanged.
     */
    fun shiftOffset(i: Long, toGlobal: Boolean): Long {
        // The start sits in the high 32 bits and the end in the low 32 bits. The empty range is
        // kept as is only when shifting to global; shifting to local moves it like any other
        // range.
        return if (toGlobal && BitUtils.areEqual(i, BitUtils.empty)) {
            BitUtils.empty
        } else {
            TextRangeFactory.packRange(
                (i shr 32).toInt() + startIndex,
                (i and 0xffffffffL).toInt() + startIndex
            )
        }
    }

    /**
     * Moves the bounding box [r] down by [top].
     */
    fun translateTop(r: LayoutIntrinsics): LayoutIntrinsics {
        // Packs x = 0 in the high 32 bits and y = top's float bits in the low 32 bits. The mask
        // stops a negative y's sign extension from overwriting x.
        return r.translate((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Moves the bounding box [r] up by [top].
     */
    fun translateBottom(r: LayoutIntrinsics): LayoutIntrinsics {
        val offsetY = -top
        return r.translate((0f.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Floats compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which matches
     * Float.hashCode. The paragraph is compared by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ParagraphInfo &&
            this.paragraph === other.paragraph &&
            this.startIndex == other.startIndex &&
            this.endIndex == other.endIndex &&
            this.startLineIndex == other.startLineIndex &&
            this.endLineIndex == other.endLineIndex &&
            this.top.compareTo(other.top) == 0 &&
            this.bottom.compareTo(other.bottom) == 0
    }

    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        result = 31 * result + startLineIndex
        result = 31 * result + endLineIndex
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphInfo(paragraph=$paragraph, startIndex=$startIndex, endIndex=$endIndex" +
            ", startLineIndex=$startLineIndex, endLineIndex=$endLineIndex, top=$top" +
            ", bottom=$bottom)"
    }

}

package unnamed

class LayoutTextOffsetMapper(puid: Int) : TextRangeFinder(puid) {
    lateinit var layoutResult: TextLayoutInfo

    lateinit var node: ItemSource2

    /**
     * Returns the range from [offset] to the end of the line one node height further down.
     *
     * @return `null` if the text is empty, [offset] is past its end, or the [node]'s bounds are unavailable.
     */
    override fun following(offset: Int): IntArray? {
        if (text().isNotEmpty() && offset < text().length) {
            val width = try {
                // Node height, e.g. top 10.4 and bottom 60.9 rounds to 51.
                with(node.bounds()) { Math.round(bottom - top) }
            } catch (exception: IllegalStateException) {
                // Unavailable bounds yield no range rather than an exception.
                return null
            }

            // Negative offsets clamp to 0.
            val offset = if (offset <= 0) 0 else offset
            val line = layoutResult.paragraphs.lineForOffset(offset)
            val leftX = layoutResult.paragraphs.lineTop(line) + width
            val lastLine = layoutResult.paragraphs.lineTop(layoutResult.paragraphs.lineCount - 1)
            // Past the last line's top, lineCount makes the line below lastCharIndex - 1 the last
            // line.
            val lastCharIndex = if (leftX < lastLine) {
                layoutResult.paragraphs.lineForVertical(leftX)
            } else {
                layoutResult.paragraphs.lineCount
            }
            // Uses the line just above the one at leftX.
            val lineStart = getLineBoundary(lastCharIndex - 1, ltrDirection)
            // The end is one past the boundary offset.
            return range(offset, lineStart + 1)
        }
        return null
    }

    /**
     * Returns the range from the start of the line one node height further up to [offset].
     *
     * @return `null` if the text is empty, [offset] is not positive, or the [node]'s bounds are unavailable.
     */
    override fun preceding(offset: Int): IntArray? {
        if (text().isNotEmpty() && offset > 0) {
            val width = try {
                with(node.bounds()) { Math.round(bottom - top) }
            } catch (exception: IllegalStateException) {
                return null
            }

            // Offsets past the end clamp to the text length.
            val offset = if (offset in 0..text().length) offset else text().length

            val line = layoutResult.paragraphs.lineForOffset(offset)
            val rightX = layoutResult.paragraphs.lineTop(line) - width
            val lastCharIndex = (
                    if (rightX > 0) {
                        layoutResult.paragraphs.lineForVertical(rightX)
                    } else {
                        0
                    }
                    ).let {
                    // At the text end, a line above the current one moves down by one.
                    if (offset == text().length && it < line) it + 1 else it
                }

            val lineEnd = getLineBoundary(lastCharIndex, rtlDirection)
            return range(lineEnd, offset)
        }
        return null
    }

    /**
     * Returns the start offset of [line] if its paragraph direction differs from [direction],
     * otherwise the offset of its last character.
     */
    fun getLineBoundary(line: Int, direction: TextDirection): Int {
        val lineStart = layoutResult.lineStart(line)
        val lineDirection = layoutResult.paragraphDirection(lineStart)
        // A line whose direction differs from direction yields its start offset.
        return if (direction != lineDirection) {
            layoutResult.lineStart(line)
        } else {
            layoutResult.paragraphs.lineEnd(line, false) - 1
        }
    }

    companion object {

        var instance: LayoutTextOffsetMapper? = null

        val rtlDirection = TextDirection.Rtl

        val ltrDirection = TextDirection.Ltr
    }
}

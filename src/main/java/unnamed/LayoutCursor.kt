/*
 * Finds whole-line text ranges before or after a cursor offset from the line data in layoutResult,
 * which must be assigned before either search runs. Each search picks a line number and then
 * passes that line's two boundaries from findLineBoundary to createRange.
 */
package unnamed

class LayoutCursor(textLength: Int) : TextRangeFinder(textLength) {

    lateinit var layoutResult: LayoutResult

    override fun findPreviousRange(fromPosition: Int): IntArray? {
        if (text.isEmpty() || fromPosition <= 0) return null

        val lineNumber = when {
            fromPosition > text.length ->
                layoutResult.layout.getLineForOffset(text.length)
            else -> {
                val lineNumber = layoutResult.layout.getLineForOffset(fromPosition)
                if (findLineBoundary(lineNumber, ltr) + 1 == fromPosition) {
                    lineNumber
                } else {
                    lineNumber - 1
                }
            }
        }

        val start = if (lineNumber < 0) null else createRange(
            findLineBoundary(lineNumber, rtl),
            findLineBoundary(lineNumber, ltr) + 1
        )
        return start
    }

    override fun findNextRange(fromPosition: Int): IntArray? {
        if (text.isEmpty() || fromPosition >= text.length) return null

        val lineNumber = when {
            fromPosition < 0 -> layoutResult.layout.getLineForOffset(0)
            else -> {
                val lineNumber = layoutResult.layout.getLineForOffset(fromPosition)
                if (findLineBoundary(lineNumber, rtl) != fromPosition) {
                    lineNumber + 1
                } else {
                    lineNumber
                }
            }
        }

        val end = if (lineNumber < layoutResult.layout.lineCount) {
            createRange(
                findLineBoundary(lineNumber, rtl),
                findLineBoundary(lineNumber, ltr) + 1
            )
        } else {
            null
        }
        return end
    }

    /**
     * Returns either the beginning or end of a line, relative to the requested [direction]
     */
    private fun findLineBoundary(lineNumber: Int, direction: TextDirection): Int {
        val lineStart = layoutResult.getLineStart(lineNumber)
        val lineDirection = layoutResult.getParagraphDirection(lineStart)

        // Opposite direction to the paragraph: the line start is the boundary
        return if (direction != lineDirection) {
            layoutResult.getLineStart(lineNumber)
        } else {
            layoutResult.layout.offsetOf(lineNumber, false) - 1
        }
    }

    companion object {
        var instance: LayoutCursor? = null

        private val rtl = TextDirection.Rtl
        private val ltr = TextDirection.Ltr
    }
}

/*
 * Lays out one line at a time: grouping gives its first item and spans, each cell gets a fixed
 * width from metrics, and subclasses build the row.
 */
package unnamed

internal abstract class LineLayoutBuilder(
    val metrics: GridInfo,
    val totalCount: Int,
    val gap: Int,
    val cellFactory: CellFactory,
    val grouping: Grouping,
) {

    abstract fun createRow(
        index: Int,
        children: Array<Cell>,
        span: List<LongValue>,
        gap: Int,
    ): LineLayout

    /**
     * Width runs from the first cell's offset to the last cell's end: offsets [0, 110], sizes
     * [100, 100], start 0, length 2 gives 110 + 100 - 0 = 210.
     */
    fun measureWidth(start: Int, length: Int): Long {
        val sizes = metrics.sizes
        val width = (if (length == 1) {
            sizes[start]
        } else {
            val last = start + length - 1
            metrics.offsets[last] + sizes[last] - metrics.offsets[start]
        }).coerceAtLeast(0)
        if (width < 0) Requirements.fail("width must be >= 0")
        return ConstraintsHelper.pack(width, width, 0, Int.MAX_VALUE)
    }

    fun layoutRow(lineIndex: Int): LineLayout {
        val (startIndex, span) = grouping.group(lineIndex)
        // The last line, whose items reach totalCount, and an empty line get no gap.
        val lineGap = if (span.isNotEmpty() && startIndex + span.size != totalCount) gap else 0
        var columnOffset = 0
        val children = Array(span.size) { cellIndex ->
            val spanSize = span[cellIndex].value.toInt()
            val constraints = measureWidth(columnOffset, spanSize)
            cellFactory.create(startIndex + cellIndex, columnOffset, spanSize, lineGap, constraints).also {
                // Advancing columnOffset after each cell makes the next span start where this one
                // ended.
                columnOffset += spanSize
            }
        }
        return createRow(lineIndex, children, span, lineGap)
    }
}

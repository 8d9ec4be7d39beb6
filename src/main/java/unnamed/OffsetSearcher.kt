/*
 * Tests packed positions, whose high 32 bits the code treats as main-axis extents, to decide
 * whether a remaining item and a candidate from layoutState still fit before lineLimit lines are
 * used. search returns a SearchOutcome and may call itself for the following line with the
 * paddings subtracted. findCandidate acts only on a complete outcome: it picks layoutState's first
 * or second measurable and marks whether that measurable fits lastLine.
 */
package unnamed

import kotlin.math.max

class OffsetSearcher(
    val layoutState: OverflowLayoutState,
    val offset: Long,
    val lineLimit: Int,
    val startPadding: Int,
    val endPadding: Int,
) {
    class SearchOutcome(val isVisible: Boolean, val isComplete: Boolean)

    class Candidate(
        val target: ConstraintMeasurable,
        val direction: OverflowAlignment,
        val position: Long,
    ) {
        var valid: Boolean = true
    }

    fun findCandidate(
        outcome: SearchOutcome,
        before: Boolean,
        beforeEffectiveEnd: Int,
        afterEffectiveEnd: Int,
        lastLine: Int,
        lastRunStart: Int,
    ): Candidate? {
        if (!outcome.isComplete) return null
        val candidate = when (layoutState.type) {
            LayoutVisibility.Invisible, LayoutVisibility.Visible -> null
            LayoutVisibility.AfterOnly, LayoutVisibility.BeforeAndAfter -> {
                val (measurable, size, layout) = if (before) {
                    Triple(
                        layoutState.firstMeasurable,
                        layoutState.firstSize,
                        layoutState.firstLayout
                    )
                } else {
                    Triple(
                        layoutState.secondMeasurable.takeIf { beforeEffectiveEnd >= -1 && afterEffectiveEnd >= 0 },
                        layoutState.secondSize,
                        layoutState.secondLayout
                    )
                }

                // size must be non-null whenever the chosen measurable is, or the !! throws.
                if (measurable == null) null else Candidate(measurable, layout, size!!.value)
            }
        } ?: return null

        // High 32 bits of the packed position hold the main-axis extent
        val withinLineLimit = beforeEffectiveEnd >= 0 &&
                (lastRunStart == 0 || lastRunStart < Int.MAX_VALUE && lastLine - (candidate.position shr 32).toInt() >= 0)
        // valid needs beforeEffectiveEnd >= 0 and either lastRunStart 0 or a position whose high
        // half fits lastLine; e.g. a high half of 40 against lastLine 100 leaves 60, so the
        // candidate stays valid.
        candidate.valid = withinLineLimit
        return candidate
    }

    fun search(
        half: Boolean,
        itemCount: Int,
        lastLine: Long,
        remaining: PackedPosition?,
        drawLine: Int,
        ends: Int,
        lastRunStart: Int,
        skipBefore: Boolean,
        bottomOnly: Boolean,
    ): SearchOutcome {
        val boundary = ends + lastRunStart

        if (remaining == null) return SearchOutcome(true, true)

        val limit = remaining.value
        val layout = layoutState.type
        // A Visible layout skips both checks. Otherwise drawLine must be below lineLimit and the
        // difference of the low halves must not go negative, e.g. 300 - 120 = 180 passes.
        val within = layout == LayoutVisibility.Visible ||
                (drawLine < lineLimit && (lastLine.toInt() - limit.toInt()) >= 0)

        if (!within) return SearchOutcome(true, true)

        val startPad = startPadding
        val endPad = endPadding
        val start = offset

        // Taken when a nonzero itemCount is at Int.MAX_VALUE or the item's high half exceeds
        // lastLine's, e.g. 250 against 200. The item then goes to the next line with both paddings
        // subtracted and the run start reset.
        if (itemCount != 0 && (itemCount >= Int.MAX_VALUE || (lastLine shr 32).toInt() - (limit shr 32).toInt() < 0)) {
            if (skipBefore) return SearchOutcome(true, true)

            val right = PackedPosition.pack(ConstraintBounds.maxMainAxis(start), lastLine.toInt() - endPad - lastRunStart)
            val left = PackedPosition.pack((limit shr 32).toInt() - startPad, limit.toInt())

            // Nested calls pass skipBefore true, so the recursion never goes more than three calls
            // deep.
            val result = search(
                half,
                0,
                right,
                PackedPosition(left),
                drawLine + 1,
                boundary,
                0,
                true,
                false
            )
            return SearchOutcome(true, result.isComplete)
        }

        val limitCross = limit.toInt()
        val leftEdge = max(lastRunStart, limitCross) + ends
        val candidate = if (bottomOnly) null else
            layoutState.findCandidateAt(drawLine, leftEdge, half)

        if (candidate != null) {
            // Descends when the item and the candidate together overflow the main axis, e.g. 200 -
            // 100 - 8 - 120 = -28 with startPadding 8.
            val canDescend = itemCount + 1 >= Int.MAX_VALUE ||
                    (lastLine shr 32).toInt() - (limit shr 32).toInt() - startPad - (candidate.value shr 32).toInt() < 0
            if (canDescend) {
                if (bottomOnly) return SearchOutcome(true, true)

                // The candidate becomes the remaining position for the next line, and bottomOnly
                // true stops that call from fetching another candidate.
                val anchor = search(
                    false,
                    0,
                    PackedPosition.pack(
                        ConstraintBounds.maxMainAxis(start),
                        lastLine.toInt() - endPad - max(lastRunStart, limitCross)
                    ),
                    candidate,
                    drawLine + 1,
                    leftEdge,
                    0,
                    true,
                    true
                ).isComplete
                return SearchOutcome(anchor, anchor)
            }
        }

        return SearchOutcome(false, false)
    }
}

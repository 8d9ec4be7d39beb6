/*
 * Measures a text field's text. It reuses the previous paragraph when nothing that affects line
 * breaking has changed, and otherwise lays out a new paragraph from the delegate's intrinsics.
 * When the result differs from the previous one, it is stored in layoutState and passed to
 * onLayoutChanged and TextFieldLayouts. Every pass also stores a minimum height in dp.
 * maxIntrinsicWidth reports the text's widest unwrapped width.
 */
package unnamed

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TextLayoutMeasurePolicy(
    val layoutState: TextSelectionLayout,
    val onLayoutChanged: Function1<LayoutResult, Unit>,
    val measureScope: FieldValue,
    val layoutDirectionProvider: OffsetTranslator,
    val densityScope: DensityScale,
    val maxLines: Int
) : IntrinsicMeasurePolicy {
    /**
     * Computes intrinsics for the scope's layout direction first, then rounds the max width up.
     * Missing intrinsics are raised through StateErrors.
     */
    override fun maxIntrinsicWidth(scope: LayoutDirectionOwner, measurables: List<MeasurableItem>, height: Int): Int {
        val textSelectionLayout: TextSelectionLayout = layoutState
        textSelectionLayout.textDelegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsics = textSelectionLayout.textDelegate.paragraphIntrinsics
        if (intrinsics != null) {
            return TextMath.ceilToInt(intrinsics.maxWidth())
        }
        StateErrors.raise("layoutIntrinsics must be called first")
        return 0
    }

    override fun measure(scope: MeasureScope, measurables: List<MeasurableNode>, constraints: Long): MeasureResult {
        val textSelectionLayout: TextSelectionLayout = layoutState
        // read the current layout without recording the read in the snapshot
        val snapshot = StateSnapshot.current()
        val readObserver: Function1<Any, Unit>? = if (snapshot != null) snapshot.readObserver() else null
        // The restore step sits in finally so that the non-observable mode ends even if
        // currentLayout throws.
        val entered = StateSnapshot.enterNonObservable(snapshot)
        val proxy: LayoutProxy? = try {
            textSelectionLayout.currentLayout()
        } finally {
            StateSnapshot.restoreNonObservable(snapshot, entered, readObserver)
        }
        val prevLayout: LayoutResult? = if (proxy != null) proxy.result else null
        val delegate = textSelectionLayout.textDelegate
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val lineLimit = delegate.maxLines
        var reused: LayoutResult? = null
        if (prevLayout != null) {
            val paragraph = prevLayout.paragraph
            val input = prevLayout.input
            // Reuse needs fonts that are not stale and the same text, placeholders, line limit,
            // wrap, overflow, density, direction and font resolver. The style only needs
            // sameLayoutAs. The min width must match, and the max width and max height must match
            // as well unless the text is unwrapped and its overflow is not 2.
            if (!paragraph.intrinsics.hasStaleFonts()) {
                val prevConstraints = input.constraints
                if (input.text == delegate.text && input.style.sameLayoutAs(delegate.style) && input.placeholders == delegate.placeholders
                    && input.maxLines == lineLimit && input.softWrap == softWrap && input.overflow == overflow
                    && input.density == delegate.density && input.layoutDirection == layoutDirection && input.fontResolver == delegate.fontResolver
                    && ConstraintsMath.minWidth(constraints) == ConstraintsMath.minWidth(prevConstraints)
                    && (!softWrap && overflow != 2 || ConstraintsMath.maxWidth(constraints) == ConstraintsMath.maxWidth(prevConstraints)
                        && ConstraintsMath.maxHeight(constraints) == ConstraintsMath.maxHeight(prevConstraints))
                ) {
                    // The reused result keeps the old input values but takes the new style and the
                    // new constraints.
                    val newInput = LayoutInput(
                        input.text,
                        delegate.style,
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontResolver,
                        constraints
                    )
                    val width = TextMath.ceilToInt(paragraph.width)
                    // Packs width into the high 32 bits and height into the low 32 bits, then fits
                    // the pair to the constraints; 120 by 40 becomes (120 shl 32) or 40.
                    val size = ConstraintsOps.constrain(
                        constraints,
                        (TextMath.ceilToInt(paragraph.height).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                    reused = LayoutResult(newInput, paragraph, size)
                }
            }
        }
        val log: LayoutResult = if (reused != null) {
            reused
        } else {
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintsMath.minWidth(constraints)
            // Unwrapped text whose overflow is not 2, or a constraint with unbounded width, is
            // laid out at unlimited width.
            var maxWidth: Int = if (!softWrap && overflow != 2 || !ConstraintsMath.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintsMath.maxWidth(constraints)
            }
            // Unwrapped text with overflow 2 is limited to a single line.
            val finalMaxLines = if (!softWrap && overflow == 2) 1 else lineLimit
            // When the min and max widths differ, the width shrinks to the text's max intrinsic
            // width clamped into that range; min 0, max 300 and intrinsic 180.4 give 181.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.paragraphIntrinsics ?: StateErrors.raise("layoutIntrinsics must be called first")
                maxWidth = TextMath.ceilToInt(intrinsics.maxWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.paragraphIntrinsics ?: StateErrors.raise("layoutIntrinsics must be called first")
            // The paragraph is built from 0 and maxWidth for width and from the incoming max
            // height.
            val paragraphConstraints: Long = ConstraintsMath.fit(0, maxWidth, 0, ConstraintsMath.maxHeight(constraints))
            val paragraph = ParagraphBlock(intrinsics, paragraphConstraints, finalMaxLines, delegate.overflow)
            val size: Long = ConstraintsOps.constrain(
                constraints,
                (TextMath.ceilToInt(paragraph.width).toLong() shl 32) or (TextMath.ceilToInt(paragraph.height).toLong() and 0xffffffffL)
            )
            // Unlike the reuse path, this input records the delegate's own text, line limit, wrap
            // and overflow.
            val input = LayoutInput(
                delegate.text,
                delegate.style,
                delegate.placeholders,
                delegate.maxLines,
                delegate.softWrap,
                delegate.overflow,
                delegate.density,
                layoutDirection,
                delegate.fontResolver,
                constraints
            )
            LayoutResult(input, paragraph, size)
        }
        // Unpacks the size the same way it was packed, with width from the high 32 bits and height
        // from the low 32 bits.
        val size: Long = log.size
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Publishing happens only when log is not equal to prevLayout. It keeps the previous
        // proxy's coordinates and clears layoutStale before notifying.
        if (prevLayout != log) {
            val coordinates = if (proxy != null) proxy.coordinates else null
            textSelectionLayout.layoutProxyState.value = LayoutProxy(coordinates, log)
            textSelectionLayout.layoutStale = false
            onLayoutChanged.invoke(log)
            TextFieldLayouts.onLayoutUpdated(textSelectionLayout, measureScope, layoutDirectionProvider)
        }
        // Only a policy with maxLines of 1 uses the first line's bottom as its minimum height; any
        // other value stores 0 converted to dp.
        val lineHeight = if (maxLines == 1) TextMath.ceilToInt(log.paragraph.lineBottom(0)) else 0
        val minHeight = densityScope.toDp(lineHeight)
        textSelectionLayout.minHeightState.value = DpValue(minHeight)
        // Reports the first and last baselines rounded to whole pixels, and uses a placement that
        // does nothing.
        return scope.layout(
            width,
            height,
            MapFactory.of(
                Pair(Baselines.first, Math.round(log.firstBaseline)),
                Pair(Baselines.last, Math.round(log.lastBaseline))
            ),
            NoOpPlacement()
        )
    }
}

/*
 * Implements a one-argument function whose meaning depends on kind and on three untyped values
 * captured at construction. Kind 0 adds list items to a lazy list. Any other kind runs over
 * annotation ranges one call at a time, keeping a flag between calls.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref

/**
 * One function object for two jobs, chosen by [kind]: 0 fills a lazy list with items,
 * anything else rewrites an annotated range.
 */
class DispatchingFunction(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val list = firstCapture as List<Any?>
                val function = secondCapture as (Any?, Any?) -> Unit
                val function1 = thirdCapture as (Any?) -> Unit
                val scope = value as LazyListScope
                // Adds one ProductTile per list element and passes both callbacks to each tile.
                scope.items(list, key = ItemKey(1)) { item ->
                    ProductTile(item, function, function1)
                }
                return Unit
            }
            else -> {
                // The flag links successive calls: it is true only when the previous range
                // equalled the captured one. With ranges A, B, C and B equal to range, C is
                // replaced if it is a SpanStyle with B's start and end.
                val ref = firstCapture as Ref.BooleanRef
                val range = secondCapture as AnnotatedString.Range<*>
                val spanStyle = thirdCapture as SpanStyle?
                val currentRange = value as AnnotatedString.Range<*>
                val result: AnnotatedString.Range<*>
                if (ref.element) {
                    val item = currentRange.item
                    val end = currentRange.end
                    val start = currentRange.start
                    // Swap in the given style for a style range spanning exactly the same text.
                    if (item is SpanStyle && start == range.start && end == range.end) {
                        // A null spanStyle gives an empty SpanStyle over the same span.
                        result = AnnotatedString.Range(spanStyle ?: SpanStyle(), start, end)
                    } else {
                        result = currentRange
                    }
                } else {
                    result = currentRange
                }

                // This is set after the result is chosen, so it affects only the next call.
                ref.element = range == currentRange
                return result
            }
        }
    }
}

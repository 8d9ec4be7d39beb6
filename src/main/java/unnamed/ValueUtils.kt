/*
 * Helpers for checking for null elements, copying modifiers with or without a brush, and turning
 * values into CharSequence.
 */
package unnamed

import java.util.Objects
import androidx.compose.ui.Modifier

object ValueUtils {

    fun requireNonNullElements(count: Int, items: Array<Any?>) {
        for (i in 0 until count) {
            if (items[i] == null) {
                // Only the first null index is reported, because the loop stops there.
                Assertions.fail(StringFormat.indexMessage(i, "at index "))
                break
            }
        }
    }

    fun withBrush(modifier: Modifier, brush: Factory): Modifier {
        return ModifierCopier.copy(
            modifier,
            brush = brush,
            shadowElevationDelta = true
        )
    }

    /**
     * The same copy as withBrush, but with no brush passed.
     */
    fun withoutBrush(modifier: Modifier): Modifier {
        return ModifierCopier.copy(
            modifier,
            shadowElevationDelta = true
        )
    }

    fun toCharSequence(value: Any?): CharSequence {
        // A null value throws NullPointerException rather than becoming the text "null".
        Objects.requireNonNull(value)
        return if (value is CharSequence) value else value.toString()
    }
}

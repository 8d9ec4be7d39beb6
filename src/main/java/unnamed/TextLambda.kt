/*
 * Restart function for StyledText. It keeps every argument and, given a Composer, calls StyledText
 * again with them. changedFlags, with bit 1 added, and changed each pass through cx2.b, while
 * defaultFlags passes unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer

class TextLambda(
    @JvmField val text: String,
    @JvmField val modifier: b9b,
    @JvmField val color: Long,
    @JvmField val overflow: Int,
    @JvmField val textStyle: opg,
    @JvmField val maxLines: Int,
    @JvmField val singleLine: Boolean,
    @JvmField val fontSize: Long,
    @JvmField val letterSpacing: Long,
    @JvmField val lineHeight: Long,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
) : (Any?, Any?) -> Unit {
    /**
     * p1 must be an Composer, and p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Bit 1 is set before cx2.b, whatever the stored changedFlags held.
        val updatedChangedFlags = cx2.b(changedFlags or 1)
        val updatedChanged = cx2.b(changed)

        StyledText(
            text,
            modifier,
            color,
            overflow,
            textStyle,
            maxLines,
            singleLine,
            fontSize,
            letterSpacing,
            lineHeight,
            enabled,
            onValueChange,
            composer,
            updatedChangedFlags,
            updatedChanged,
            defaultFlags,
        )
    }
}

/*
 * Holds thirteen colors for a dropdown's label, text, containers, borders and messages, with value
 * equality over all of them, a way to copy with one container color replaced, and a factory that
 * fills every slot from shared theme palettes. equals, hashCode and toString each walk the fields
 * in declaration order, so adding a field means updating all three plus withCollapsedContainer and
 * the defaults.
 */
package unnamed

/**
 * A plain class, so there is no generated copy function; the companion helper is the only copy
 * path shown.
 */
internal class DropdownColors(
    val label: Color,

    val text: Color,

    val hintText: Color,

    val modalContainer: Color,

    val collapsedContainer: Color,

    val focusedCollapsedContainer: Color,

    val errorCollapsedContainer: Color,

    val selectedRow: Color,

    val focusedBorder: Color,

    val unfocusedBorder: Color,

    val errorBorder: Color,

    val errorText: Color,

    val supportingText: Color,
) {
    /**
     * Compares every field with != and returns false at the first mismatch, so two distinct
     * instances built from the same palette values compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownColors) return false

        if (label != other.label) return false
        if (text != other.text) return false
        if (hintText != other.hintText) return false
        if (modalContainer != other.modalContainer) return false
        if (collapsedContainer != other.collapsedContainer) return false
        if (focusedCollapsedContainer != other.focusedCollapsedContainer) return false
        if (errorCollapsedContainer != other.errorCollapsedContainer) return false
        if (selectedRow != other.selectedRow) return false
        if (focusedBorder != other.focusedBorder) return false
        if (unfocusedBorder != other.unfocusedBorder) return false
        if (errorBorder != other.errorBorder) return false
        if (errorText != other.errorText) return false
        if (supportingText != other.supportingText) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal instances hash
     * equal; overflow simply wraps in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + hintText.hashCode()
        result = 31 * result + modalContainer.hashCode()
        result = 31 * result + collapsedContainer.hashCode()
        result = 31 * result + focusedCollapsedContainer.hashCode()
        result = 31 * result + errorCollapsedContainer.hashCode()
        result = 31 * result + selectedRow.hashCode()
        result = 31 * result + focusedBorder.hashCode()
        result = 31 * result + unfocusedBorder.hashCode()
        result = 31 * result + errorBorder.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + supportingText.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field as name=value, in declaration order, inside the BLDropdownColors(
        // prefix.
        return "BLDropdownColors(" +
            "label=$label, " +
            "text=$text, " +
            "hintText=$hintText, " +
            "modalContainer=$modalContainer, " +
            "collapsedContainer=$collapsedContainer, " +
            "focusedCollapsedContainer=$focusedCollapsedContainer, " +
            "errorCollapsedContainer=$errorCollapsedContainer, " +
            "selectedRow=$selectedRow, " +
            "focusedBorder=$focusedBorder, " +
            "unfocusedBorder=$unfocusedBorder, " +
            "errorBorder=$errorBorder, " +
            "errorText=$errorText, " +
            "supportingText=$supportingText" +
            ")"
    }

    companion object {
        /**
         * Returns a new instance equal to colors except for collapsedContainer; the focused and
         * error container colors are kept, so passing a new color changes only the resting
         * collapsed background.
         */
        @JvmStatic
        fun withCollapsedContainer(colors: DropdownColors, color: Color) =
            DropdownColors(
                label = colors.label,
                text = colors.text,
                hintText = colors.hintText,
                modalContainer = colors.modalContainer,
                collapsedContainer = color,
                focusedCollapsedContainer = colors.focusedCollapsedContainer,
                errorCollapsedContainer = colors.errorCollapsedContainer,
                selectedRow = colors.selectedRow,
                focusedBorder = colors.focusedBorder,
                unfocusedBorder = colors.unfocusedBorder,
                errorBorder = colors.errorBorder,
                errorText = colors.errorText,
                supportingText = colors.supportingText,
            )
    }

    internal object DropdownColorsDefaults {
        /**
         * Reads the palettes on every call and returns a new instance each time. Some roles share
         * one source: modalContainer and focusedCollapsedContainer both take primary.foreground,
         * and collapsedContainer and unfocusedBorder both take primary.background, so those pairs
         * always match in the result.
         */
        fun create(): DropdownColors {
            val neutral = ThemeColors.neutralPalette
            val surface = ThemeColors.surfacePalette
            val interactive = ButtonPalette.colors
            val primary = interactive.primary
            val secondary = interactive.secondary

            return DropdownColors(
                label = neutral.border,
                text = neutral.foreground,
                hintText = neutral.highlight,
                modalContainer = primary.foreground,
                collapsedContainer = primary.background,
                focusedCollapsedContainer = primary.foreground,
                errorCollapsedContainer = DurationConstants.durationMedium.value,
                selectedRow = secondary.foreground,
                focusedBorder = ButtonPalette.outline.shadow.value,
                unfocusedBorder = primary.background,
                errorBorder = DurationConstants.durationLarge.value,
                errorText = DurationConstants.durationSmall.accent,
                supportingText = surface.background,
            )
        }
    }
}

/*
 * Holds two paragraph options, emoji support match and font padding, with equality, hashing and
 * text all built from both fields.
 */
package unnamed

class PlatformParagraphStyle constructor(
    val emojiSupportMatch: Int = 0,
    val includeFontPadding: Boolean = false,
) {
    // The argument sets emojiSupportMatch; font padding keeps its default.
    constructor(value: Int) : this(value, false)

    companion object {
        // A shared instance holding 0 and false, the same values the no-argument constructor
        // gives.
        @JvmField
        val DEFAULT = PlatformParagraphStyle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both fields with 31 as the multiplier, so instances that equals treats as equal
        // hash the same.
        var result = includeFontPadding.hashCode()
        result = 31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        // The emoji match is shown through CountHolder.format rather than as a raw number.
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=${CountHolder.format(emojiSupportMatch)}" +
            ")"
    }
}

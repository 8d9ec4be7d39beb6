/*
 * Key for a typeface lookup. equals compares all five fields, hashCode mixes them using the factor
 * 31, and toString spells out the style and synthesis codes by name.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: BrandModel,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypefaceRequest) {
            return false
        }

        return fontFamily == other.fontFamily &&
            fontWeight == other.fontWeight &&
            fontStyle == other.fontStyle &&
            fontSynthesis == other.fontSynthesis &&
            resourceLoaderCacheKey == other.resourceLoaderCacheKey
    }

    override fun hashCode(): Int {
        var result = this.fontFamily?.hashCode() ?: 0
        // The weight contributes through its weight field rather than its own hashCode. The extra
        // multiply by 31 shifts the sum ahead of the next term.
        result = (31 * result + fontWeight.weight) * 31
        result = combine(this.fontStyle, result, 31)
        result = combine(this.fontSynthesis, result, 31)
        // The cache key's hash is added last with no further multiply; a null key adds 0.
        result += resourceLoaderCacheKey?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // Any style code other than 0 or 1, and any synthesis code outside 0, 1, 2 and 65535,
        // prints as Invalid instead of failing.
        val fontStyle = when (this.fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val fontSynthesis = when (this.fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}

/*
 * Adds or overwrites a bg query parameter on a URL, carrying the colour as lowercase hex after an
 * rgb: prefix.
 */
package unnamed

import kotlin.text.Regex

@JvmField
val backgroundParamRegex = Regex("([?&])bg=[^&]*")

fun appendBackgroundColor(
    color: Long,
    url: String
): String {
    // Empty input comes back unchanged, with no parameter added.
    if (url.isEmpty()) return url

    val rgba = ColorHexFormatter.toHexString(color).lowercase()
    val colorParam = "bg=rgb:$rgba"

    return if (backgroundParamRegex.containsMatchIn(url)) {
        // Every bg match is rewritten and keeps its captured ? or &. For example, a?x=1&bg=fff
        // becomes a?x=1&bg=rgb: followed by the hex.
        backgroundParamRegex.replace(url) { "${it.groupValues[1]}$colorParam" }
    } else {
        val separator =
            when {
                // Any ? already present means a query exists, so & is used.
                url.contains("?") -> "&"
                else -> "?"
            }

        url + separator + colorParam
    }
}

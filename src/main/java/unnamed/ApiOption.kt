/*
 * Pairs a display name with a URL as one immutable value.
 */
package unnamed

data class ApiOption(
    val name: String,
    val url: String
)

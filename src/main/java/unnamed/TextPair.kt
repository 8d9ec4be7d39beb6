/*
 * Holds one immutable pair of strings, a name and a value.
 */
package unnamed

class TextPair(
    val name: String,
    val value: String
)

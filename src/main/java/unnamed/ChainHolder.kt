/*
 * Pairs a fixed root annotated string with a replaceable current one that starts as the root.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class ChainHolder(
    val root: AnnotatedString,
) {
    var current: AnnotatedString = root
}

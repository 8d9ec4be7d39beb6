/*
 * A text context menu component that carries a TextClassification and an index. Its toString
 * prints the inherited value under the key label.
 */
package unnamed

import android.view.textclassifier.TextClassification

class TextContextMenuItem(
    key: Any?,
    val textClassification: TextClassification,
    val index: Int,
): TextContextMenuComponent<Any?>(key) {

    override fun toString(): String {
        return "TextContextMenuRemoteActionItem(key=$value, textClassification=$textClassification, index=$index)"
    }
}

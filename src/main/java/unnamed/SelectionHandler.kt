/*
 * Callback contract for entered text, a chosen TaskConfig item, or clearing the selection.
 */
package unnamed

interface SelectionHandler {
    fun onText(text: String)

    fun onItem(item: TaskConfig)

    fun onClear()
}

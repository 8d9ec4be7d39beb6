/*
 * Wraps a value for TextContextMenuComponent; EMPTY wraps a fresh placeholder Object.
 */
package unnamed

class EmptyValue(value: Any?) : TextContextMenuComponent<Any?>(value) {
    companion object {
        @JvmField
        val EMPTY = EmptyValue(Any())
    }
}

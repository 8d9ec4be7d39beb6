package unnamed

/**
 * Contains data necessary to show a text context menu.
 *
 * @param components a list of menu components.
 */
internal class TextContextMenuData(
    val components: List<TextContextMenuComponent>
) {

    override fun toString(): String {
        // Each component is printed on its own tab-indented line.
        return "TextContextMenuData(components=${components.joinToString("\n\t")})"
    }

    companion object {
        /**
         * Shared instance with no components.
         */
        val EMPTY = TextContextMenuData(components = emptyList())
    }
}

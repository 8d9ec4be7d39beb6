package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A dropdown's options (each a string resource and an optional icon) and what a choice does.
 * Written from its callers: the share screen's QR code tab.
 */
data class DropdownState(
    val items: ImmutableList<Item> = persistentListOf(),
    val onItemSelected: (Item) -> Unit = {},
) {
    data class Item(val label: Int, val icon: Int?)
}

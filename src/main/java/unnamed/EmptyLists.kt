package unnamed

import androidx.compose.ui.graphics.Color

object EmptyLists {

    /**
     * One shared empty list; List<Nothing> can be assigned to any List type.
     */
    val EMPTY: List<Nothing> = emptyList()

    init {
        // Touches Color so that its class is initialized together with this one.
        Color.defaultValue
    }
}

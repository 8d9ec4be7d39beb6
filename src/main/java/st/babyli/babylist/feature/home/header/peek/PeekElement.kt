package st.babyli.babylist.feature.home.header.peek

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/** Whether the home header's peek is collapsed; pull to refresh runs only while it is. */
class PeekState {
    var isCollapsed by mutableStateOf(true)
}

@Composable
fun rememberPeekState(): PeekState = remember { PeekState() }

/** The modifier element that ties the home grid to its header's [PeekState]. */
data class PeekElement(val state: PeekState) : ModifierNodeElement<PeekElement.PeekNode>() {
    class PeekNode(var state: PeekState) : Modifier.Node()

    override fun create() = PeekNode(state)

    override fun update(node: PeekNode) {
        node.state = state
    }
}

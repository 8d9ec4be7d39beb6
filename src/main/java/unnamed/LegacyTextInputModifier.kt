/*
 * Holds the three values a LegacyTextInputModifierNode needs, builds a node from them in node(),
 * and on later bindNode calls moves an existing node onto the current values. Equality and hashing
 * cover exactly those three fields, so two instances with equal adapter, state and manager count
 * as the same modifier.
 */
package unnamed

internal class LegacyTextInputModifier(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: TextSelectionLayout,
    val textFieldSelectionManager: ModifierState,
) : NodeBinder2<LegacyTextInputModifierNode>() {
    override fun node(): LegacyTextInputModifierNode {
        return LegacyTextInputModifierNode(
            serviceAdapter = serviceAdapter,
            legacyTextFieldState = legacyTextFieldState,
            textFieldSelectionManager = textFieldSelectionManager,
        )
    }

    override fun bindNode(node: LegacyTextInputModifierNode) {
        // An attached node is first taken off its old adapter: its input is stopped and the node
        // is unregistered before the adapter field is replaced.
        if (node.isAttached) {
            node.serviceAdapter.stopInput()
            node.serviceAdapter.unregister(node)
        }

        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            // The new adapter is expected to have no active node yet; if it has one, only a
            // warning is logged and this node replaces it anyway.
            if (serviceAdapter.activeNode != null) {
                Logger6.warn("Expected textInputModifierNode to be null")
            }
            serviceAdapter.activeNode = node
        }

        // These two fields are copied whether or not the node is attached.
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}

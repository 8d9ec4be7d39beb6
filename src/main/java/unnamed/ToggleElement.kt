/*
 * Modifier element that creates and refreshes a toggle semantics node from the checked state,
 * interaction source, enabled flag, colors value and change callback. node() builds a fresh node.
 * bindNode updates an existing one, invalidating semantics only when checked actually changes,
 * then replaces the callback and passes the rest to update with no indication and no click label.
 * equals compares the callback by identity, so a new lambda instance counts as a different
 * element. hashCode folds the fields together with the fixed update arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

private class ToggleElement(
    val checked: Boolean,
    val interactionSource: udb?,
    val enabled: Boolean,
    val colors: ClickableOptionsExt?,
    val onCheckedChange: (Boolean) -> Unit
) : NodeBinder2<ToggleSemanticsNode>() {
    override fun node() = ToggleSemanticsNode(
        checked = checked,
        interactionSource = interactionSource,
        enabled = enabled,
        colors = colors,
        onCheckedChange = onCheckedChange
    )

    override fun bindNode(node: ToggleSemanticsNode) {
        node.apply {
            // Skipping unchanged values means semantics are recomputed only on a real checked
            // change.
            if (this.checked != this@ToggleElement.checked) {
                this.checked = this@ToggleElement.checked
                chainOf().invalidateSemantics()
            }
            this.onCheckedChange = this@ToggleElement.onCheckedChange
            // The colors value is passed as the role, and onClick is the node's own existing click
            // handler.
            update(
                interactionSource = this@ToggleElement.interactionSource,
                indication = null,
                indicationScopeModifierNode = false,
                enabled = this@ToggleElement.enabled,
                onClickLabel = null,
                role = this@ToggleElement.colors,
                onClick = onClick
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ToggleElement
        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (colors != other.colors) return false
        // Reference comparison: two equal-looking lambdas that are different instances make the
        // elements unequal.
        if (onCheckedChange !== other.onCheckedChange) return false
        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // Hashes of the fixed null and false arguments.
        result = 31 * result
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + onCheckedChange.hashCode()
        return result
    }
}

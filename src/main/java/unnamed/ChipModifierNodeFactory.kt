/*
 * measure reuses the incoming parent data when it is ChipLayoutData and otherwise makes
 * ChipLayoutData(0). It then sets that object's alignment from parentHandle and returns it.
 */
package unnamed

import androidx.compose.ui.Modifier

class ChipModifierNodeFactory :
    Modifier.ModifierNode(),
    ActionHandler3 {

    var parentHandle: um1.b? = null

    override fun measure(
        density: cn5,
        parentData: Any?,
    ): Any? {
        val chipLayoutData = parentData as? ChipLayoutData ?: ChipLayoutData(0)
        chipLayoutData.alignment = hn4.b(parentHandle)
        return chipLayoutData
    }
}

/*
 * A Scope keeps a growing list of Slot objects that it reuses across passes. nextSlot hands them
 * out in order and creates one only when the list runs short. reset rewinds the cursor along with
 * the inherited counters. withSlot attaches a SlotModifier that supplies SlotParentData for
 * layout.
 */
package unnamed

import androidx.compose.ui.Modifier

class Scope : BaseScope(0) {
    var references: References? = null
    var nextIndex = 0
    val slots = ArrayList<Slot>()

    fun nextSlot(): Slot {
        val i = nextIndex++
        val slots = this.slots
        // Reuses the slot at i if it exists. Otherwise a new slot is built with the already
        // incremented index, so the first call creates Slot(1).
        return slots.getOrNull(i) ?: Slot(nextIndex).also { slots.add(it) }
    }

    fun reset() {
        // The slots list is kept, and only entries, ids, the counter and the cursor are cleared,
        // so the next pass reuses existing slots.
        container.entries.clear()
        currentId = startId
        counter = 0
        nextIndex = 0
    }

    /** Modifier element that supplies [SlotParentData] for [slot] and [block]. */
    class SlotModifier(
        val slot: Slot,
        val block: (SlotScope) -> Unit,
    ) : InspectorValueHolder(NoInspection.INFO, 1), ParentDataProvider {
        /**
         * Equality and hash depend only on block, not on slot, so two modifiers sharing a block
         * compare equal.
         */
        override fun equals(other: Any?): Boolean = block === (other as? SlotModifier)?.block

        override fun modifyParentData(density: LayoutDensity, parentData: Any?): Any = SlotParentData(slot, block)

        override fun hashCode(): Int = block.hashCode()
    }

    inner class References

    companion object {
        @JvmStatic
        fun withSlot(modifier: Modifier, slot: Slot, block: (SlotScope) -> Unit): Modifier =
            modifier.then(SlotModifier(slot, block))
    }
}

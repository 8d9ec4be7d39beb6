/*
 * Checks whether the start or end handle position contains the selection's transformed coordinate
 * rectangle; it gives false when there is no selection or no coordinates.
 */
package unnamed

object TimeSlotMatcher {

    @JvmStatic
    fun matchesCurrentSlot(manager: ModifierState, start: Boolean): Boolean {
        return manager.selection?.coordinates()?.let { coordinates ->
            val bounds = coordinates.transformRect()
            manager.positionFor(start).containsOffset(bounds)
        } ?: false
    }
}

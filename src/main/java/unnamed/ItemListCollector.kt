/*
 * Tracks the hover, focus and press interactions that are still active. After each event it
 * launches an update that gives the item source the newest one, or null when none remain.
 */
package unnamed

class ItemListCollector(
    private val interactionSource: InteractionSource,
    private val itemSource: ItemSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Start events are appended, and each end event removes the start it references, so
        // lastOrNull is the newest interaction still in progress.
        val items = arrayListOf<Interaction>()
        interactionSource.interactions().collect { interaction ->
            when (interaction) {
                is HoverEnter -> items.add(interaction)
                is HoverExit -> items.remove(interaction.enter)
                is FocusGained -> items.add(interaction)
                is FocusLost -> items.remove(interaction.focus)
                is PressEvents.Cancel -> items.remove(interaction.press)
                is PressEvents.Press -> items.add(interaction)
                is PressEvents.Release -> items.remove(interaction.press)
            }
            // Hand the most recent active interaction to the item source
            Coroutines.launch(
                coroutineScope,
                null,
                null,
                LatestInteractionUpdate(itemSource, items.lastOrNull(), null),
                3
            )
        }
    }
}

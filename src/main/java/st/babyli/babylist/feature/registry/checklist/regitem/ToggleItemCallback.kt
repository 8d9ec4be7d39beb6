/*
 * Wraps one item row as a no-argument callback that sends CardClicked with that row's item id to
 * the screen state's eventSink.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

class ToggleItemCallback(
    val state: RegistryChecklistCategoryRegItemsScreen.State,
    val item: RegistryChecklistCategoryRegItemsScreen.State.Row.RegItemRow,
) : () -> Unit {
    override fun invoke() =
        state.eventSink(
            RegistryChecklistCategoryRegItemsScreen.RegItemEvent.CardClicked(item.regItemState.id),
        )
}

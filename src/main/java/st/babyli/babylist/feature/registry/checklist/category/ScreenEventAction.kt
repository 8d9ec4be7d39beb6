/*
 * Callback for a category row: each call sends AddItem with the row's subcategory to the screen
 * state's event sink.
 */
package st.babyli.babylist.feature.registry.checklist.category

class ScreenEventAction(
    private val callbacks: RegistryChecklistCategoryScreen.State,
    private val item: RegistryChecklistCategoryScreen.State.Row.CategoryRow
) :
    () -> Unit {
    override fun invoke() {
        callbacks.eventSink(
            RegistryChecklistCategoryScreen.Event.AddItem(
                item.subcategory
            )
        )
    }
}

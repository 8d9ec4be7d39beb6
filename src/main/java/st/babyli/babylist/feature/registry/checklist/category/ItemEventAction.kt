/*
 * Callback for a hidden category row: each call sends UnhideCategory with that category's id to
 * the screen state's event sink.
 */
package st.babyli.babylist.feature.registry.checklist.category

class ItemEventAction(
    private val callbacks: RegistryChecklistCategoryScreen.State,
    private val item: RegistryChecklistCategoryScreen.State.HiddenCategoryRow.HiddenCategory
) :
    () -> Unit {
    override fun invoke() {
        callbacks.eventSink(
            RegistryChecklistCategoryScreen.Event.UnhideCategory(
                item.categoryId
            )
        )
    }
}

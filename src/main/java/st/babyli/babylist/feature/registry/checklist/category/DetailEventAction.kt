/*
 * Callback that sends OnClickRegItems with the row's subcategory to the screen state's event sink
 * on each call.
 */
package st.babyli.babylist.feature.registry.checklist.category

class DetailEventAction(
    private val callbacks: RegistryChecklistCategoryScreen.State,
    private val item: RegistryChecklistCategoryScreen.State.Row.CategoryRow
) :
    () -> Unit {
    override fun invoke() {
        callbacks.eventSink(
            RegistryChecklistCategoryScreen.Event.OnClickRegItems(
                item.subcategory
            )
        )
    }
}

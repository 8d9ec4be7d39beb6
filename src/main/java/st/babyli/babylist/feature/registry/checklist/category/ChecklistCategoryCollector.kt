/*
 * Turns the presenter's item list into a flow of string keys through StringKeyFlow and sends
 * OnViewHealthBanner when the health-banner key first appears; knownItems, supplied by the caller,
 * keeps seen keys across emissions.
 */
package st.babyli.babylist.feature.registry.checklist.category

import unnamed.ContextProvider
import unnamed.InstailPresenter
import unnamed.collectWith
import unnamed.mapToFlow
import unnamed.prepareFlow

class ChecklistCategoryCollector(
    private val viewModel: InstailPresenter,
    private val knownItems: MutableSet<String>,
    private val callbacks: RegistryChecklistCategoryScreen.State
)  {
    suspend fun ContextProvider.invoke() {
        StringKeyFlow(mapToFlow {
            viewModel.itemsState().items
        }).prepareFlow().collectWith {
            // Only keys not seen before are reported, so each banner view is sent once.
            val newSet = it - knownItems
            knownItems.addAll(newSet)
            for (key in newSet) {
                // Other new keys are recorded but send no event.
                if (key == "health-banner") {
                    callbacks.eventSink(RegistryChecklistCategoryScreen.Event.OnViewHealthBanner)
                }
            }
        }
    }
}

/*
 * Opens the compare-versions flow for an item from the buying-options item card. If that flow
 * returns a change, it is fed back to the event sink as an ItemEdited event with the same holder
 * and scope. A null result from the flow ends the effect with no event.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.model.registry.RegItem
import unnamed.AnalyticsEvents
import unnamed.ContextProvider

class LookupItemEffect(
    private val viewModel: RegistryEventSink,
    private val item: RegItem,
    private val emitter: RegistryStateHolder,
    private val scope: ContextProvider,
) {
    suspend operator fun invoke() {
        viewModel.compareVersionsController.openCompareVersions(
            item,
            viewModel.overlayUtil,
            AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD
        )?.let { change ->
            viewModel.handleEvent(
                RegistryEvent.ItemEvent.ItemEdited(change),
                emitter,
                scope
            )
        }
    }
}

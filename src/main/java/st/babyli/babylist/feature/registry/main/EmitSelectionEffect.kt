/*
 * Converts a RegistryItemsClicked header event into a ScrollToHeader effect keyed by the event's
 * categoryId and emits it through the state holder.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ScrollToHeader
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.HeaderEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.HeaderEvent.RegistryItemsClicked

class EmitSelectionEffect(
    private val emitter: RegistryStateHolder,
    private val selectionState: HeaderEvent,
) {
    suspend operator fun invoke() {
        // Any other HeaderEvent subtype makes this cast throw ClassCastException, so callers must
        // pass RegistryItemsClicked.
        val lookupState = selectionState as RegistryItemsClicked
        emitter.emitEffect(ScrollToHeader(lookupState.categoryId))
    }
}

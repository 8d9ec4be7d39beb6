package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.debug.DebugPresenter
import st.babyli.babylist.feature.registry.checklist.celebration.RegistryChecklistCelebrationScreen

class RegistryChecklistCelebrationLambda(
    private val viewModel: DebugPresenter,
    private val celebrate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; this opens the celebration screen carrying the celebrate flag.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.goTo(RegistryChecklistCelebrationScreen(celebrate))
    }
}

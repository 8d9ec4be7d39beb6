package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler

/** The home header's registry switcher: shows the switch-registry sheet and hands its answer on. */
class RegistrySwitcherLambda(
    private val presenter: HomeHeaderPresenter,
    private val handler: SwitchRegistryResultHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = presenter.showSwitchRegistry(handler)
}

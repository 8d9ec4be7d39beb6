package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the bottom navigation the active registry's state, from which it picks its tab set
 * (see [NavTabTypeFlow]).
 */
class NavTabTypeUseCase(
    val repository: ActiveRegistryRepository,
) {
    val state: StateFlow<DataResult<Registry>>
        get() = repository.state
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry

/**
 * The tab set for the active registry's state: Wishlist while the registry held is a wishlist,
 * Registry otherwise (also while none is loaded). Repeats of the same value are dropped.
 */
class NavTabTypeFlow(
    registryState: Flow<DataResult<Registry>>,
) : Flow<NavTabType> by (
    registryState
        .map { if (it.getValueOrNull()?.isWishlist() == true) NavTabType.Wishlist else NavTabType.Registry }
        .distinctUntilChanged()
)

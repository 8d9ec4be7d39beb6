/*
 * Suspending action that updates the registry's name and birthday attributes. On success it pops
 * the navigator with Done, and on failure it shows the throwable through the saved-state handle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter
import st.babyli.babylist.model.registry.RegistryAttributeData

class RegistryAttributeUpdate(
    private val menu: WishlistEditNameAndBirthdayPresenter,
    private val attributeData: RegistryAttributeData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        menu.scope.updateAttributes(attributeData, null)
            .onSuccess {
                menu.navigator.pop(Done)
            }.onFailure {
                menu.savedStateHandle.showThrowable(it)
            }
    }
}

/*
 * Saves the given attributes, pops the screen with Done on success or shows the error on failure,
 * then clears the updating flag.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.Done

class SaveRegistryJob(
  private val presenter: WishlistPreferencesPresenter,
  private val data: RegistryAttributeData,
) {
  suspend fun run() {
    with(presenter) {
      registryRepository.updateAttributes(data, null)
        .onSuccess {
          navigator.pop(Done)
        }.onFailure(errorHandler::showThrowable)

      // This runs after either outcome, so updating never stays set.
      state.value = state.value.copy(updating = false)
    }
  }
}

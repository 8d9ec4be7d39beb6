/*
 * Saves name as the registry's URL slug through the store. On success, it pops the screen with a
 * Saved result. On failure, a 422 API error that has a raw response message puts that message into
 * slugErrorMessage, and any other failure goes to the resource provider's showThrowable. isSaving
 * is cleared at the end on every path, including after the pop.
 */
package unnamed

import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.registry.UpdateRegistryData

/** Updates the registry; the message of a 422 error goes to the slug field. */
class RegistryUpdateLambda(
    val registryLinkViewModel: EditRegistryLinkPresenter,
    val name: String
) {
    suspend operator fun invoke() {
        val registryDataResult = registryLinkViewModel.registryStore.updateRegistry(
            UpdateRegistryData(urlSlug = name),
            null
        )
        if (registryDataResult.isSuccess) {
            registryLinkViewModel.navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
        }
        registryDataResult.exceptionOrNull()?.let {
            val apiException = it as? ApiException
            val errorBody = apiException?.response?.raw()?.message
            // Both conditions must hold, so a 422 without a message, or any failure that is not an
            // ApiException, falls through to showThrowable.
            if (errorBody != null && apiException?.code == 422){
                registryLinkViewModel.slugErrorMessage = errorBody
            } else {
                registryLinkViewModel.resourceProvider.showThrowable(it)
            }
        }
        registryLinkViewModel.isSaving = false
    }
}

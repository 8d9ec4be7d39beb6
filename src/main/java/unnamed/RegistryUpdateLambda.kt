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
            UpdateRegistryData(name = name),
            null
        )
        // Success pops the screen with Saved. The loading flag is still reset below.
        if (registryDataResult.isSuccess) {
            registryLinkViewModel.navigator.pop(SaveToolbarScreen.Outcome.Saved)
        }
        registryDataResult.exceptionOrNull()?.let {
            val apiException = it as? ApiException
            val errorBody = apiException?.response?.rawResponse?.message()
            // Only a 422 that has a readable message goes to the slug field. Any other failure,
            // including non-API errors, goes to showError.
            if (errorBody != null && apiException?.code == 422){
                registryLinkViewModel.slugFieldValueState.value = errorBody
            } else {
                registryLinkViewModel.resourceProvider.showError(it)
            }
        }
        // Runs after both success and failure, so loading always ends.
        registryLinkViewModel.isLoadingState.value = false
    }
}

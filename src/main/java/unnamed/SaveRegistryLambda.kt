/*
 * Publishes the registry by sending isPublished = true through the fragment's repository, then
 * leaves the screen through back navigation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.registry.UpdateRegistryData

// Saves the registry update and navigates back on success; unexpected errors are reported on the main thread.
class SaveRegistryLambda(private val fragment: TransferLinkFragment) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            val registryRepo = fragment.registryRepo
            val result = registryRepo.updateRegistry(
                UpdateRegistryData(isPublished = true),
                null
            )
            // Back navigation happens only on success; a failed result shows a dialog, with a null
            // exception when the error is not an ApiException.
            result.onSuccess {
                fragment.requireActivity().y()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }.onFailure { error ->
                ApiErrorUtils.showApiErrorDialog(
                    context = fragment.requireContext(),
                    apiException = error as? ApiException
                )
            }
        } catch (e: Exception) {
            // Thrown exceptions, unlike failed results, go to SaveErrorReporter on the main
            // dispatcher, since it works with the activity.
            withContext(Dispatchers.Main) {
                SaveErrorReporter(e, fragment).invoke()
            }
        }
    }
}

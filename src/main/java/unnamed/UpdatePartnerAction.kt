/*
 * Sends the partner name and email for the current registry to the API and stores the returned
 * registry on success; errors are logged and returned as a failed Result.
 */
package unnamed

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiPartner
import st.babyli.babylist.api.request.UpdateFamilyRequest
import timber.log.Timber

class UpdatePartnerAction(
	val viewModel: ActiveRegistryRepository,
	val partnerName: String,
	val partnerEmail: String
) {
	suspend fun run(): Result<Unit> {
		// With no registry id, no request is sent.
		val registryId = viewModel.getRegistry2()
			?.id
			?: return IllegalArgumentException("RegistryId was null").also { Timber.d(it) }.let { Result.failure(it) }

		// hasPartner is true only if both fields are non-blank; a blank email still sends both
		// values, with hasPartner false.
		val shouldViewExpandedItems = partnerName.isNotBlank() && partnerEmail.isNotBlank()

		return viewModel.registryApi.updateFamily(
			registryId,
			UpdateFamilyRequest(
				registry = UpdateFamilyRequest.Registry(
					registryId, ApiFamily(
						hasPartner = shouldViewExpandedItems,
						partner = ApiPartner(firstName = partnerName, email = partnerEmail)
					)
				)
			)
		).mapCatching { registryResponse ->
			registryResponse.registry?.let {
				val nextRegistry = RegistryMapper.toRegistry(it, viewModel.isInAdventureExperiment())
				// Keeps the items already held in state in place of those built from the
				// response.
				val resolvedRegistry = nextRegistry.copy(items = viewModel.regItemsState.value)
				viewModel.updateValue(resolvedRegistry)
			}
			// A response without a registry still counts as success.
			Unit
		}.onFailure {
			Timber.d(it)
		}
	}
}

/*
 * Sends requests that move or link external registries into the active registry through
 * ExternalRegistryApi. Each public method first resolves the active registry id and returns that
 * failure early if it is missing. Otherwise it builds a request body and returns the API Result,
 * logging any failure with Timber first. No state is kept between calls beyond the two injected
 * collaborators.
 */
package unnamed

import st.babyli.babylist.api.model.ApiExternalRegistry
import st.babyli.babylist.api.request.BulkTransferExternalRegistriesRequest
import st.babyli.babylist.api.request.ExternalRegistriesTransferRequest
import st.babyli.babylist.model.registry.ExternalRegistry
import timber.log.Timber

class ExternalRegistryTransfer(
  private val api: ExternalRegistryApi,
  private val registryRepository: ActiveRegistryRepository,
) {

  suspend fun bulkTransfer(
    registries: List<ExternalRegistry>,
  ): Result<Unit> {
    // The non-local return in getOrElse makes the id failure the method's result, so no API call
    // is made.
    val registryId = getRegistryId().getOrElse { return Result.failure(it) }

    // Only id and url are carried over; an empty list still sends a request holding an empty list.
    val externalRegistries = registries.map { ApiExternalRegistry(id = it.id, url = it.url) }
    val body = BulkTransferExternalRegistriesRequest(externalRegistries)

    return api.bulkTransfer(registryId, body)
      .onFailure { Timber.e(it) }
  }

  suspend fun transferRegistry(
    externalRegistryId: String,
    target: String,
  ): Result<Unit> {
    val registryId = getRegistryId().getOrElse { return Result.failure(it) }

    // The external registry is sent with a null url here, unlike transferRegistryToUrl.
    val body = ExternalRegistriesTransferRequest(
      store = target,
      registryId = registryId,
      externalRegistry = ExternalRegistriesTransferRequest.ExternalRegistry(externalRegistryId, null),
    )

    return api.transferRegistry(registryId, body)
      .onFailure { Timber.e(it) }
  }

  suspend fun transferOrLinkRegistry(
    target: String,
    externalId: String,
    navigateToRegistry: Boolean,
  ): Result<Unit> {
    val registryId = getRegistryId().getOrElse { return Result.failure(it) }

    val externalRegistry = ExternalRegistriesTransferRequest.ExternalRegistry(externalId, null)
    // mergeType is "Transfer" when navigateToRegistry is true and "Link" when it is false; the
    // other request builders leave it unset.
    val body = ExternalRegistriesTransferRequest(
      store = target,
      registryId = registryId,
      externalRegistry = externalRegistry,
      mergeType = if (navigateToRegistry) "Transfer" else "Link",
    )

    return api.transferOrLink(registryId, body)
      .onFailure { Timber.e(it) }
  }

  suspend fun transferRegistryToUrl(
    externalRegistryId: String,
    target: String,
    externalRegistryUrl: String,
  ): Result<Unit> {
    val registryId = getRegistryId().getOrElse { return Result.failure(it) }

    // Same body as transferRegistry, except that the external registry carries the given url.
    val body = ExternalRegistriesTransferRequest(
      store = target,
      registryId = registryId,
      externalRegistry = ExternalRegistriesTransferRequest.ExternalRegistry(externalRegistryId, externalRegistryUrl),
    )

    return api.transferToUrl(registryId, body)
      .onFailure { Timber.e(it) }
  }

  /**
   * Any exception from getRegistry2(), a null registry or a null id all become a failure here
   * instead of being thrown.
   */
  private fun getRegistryId(): Result<Int> = runCatching {
    val registry = registryRepository.getRegistry2()
    requireNotNull(registry?.id) { "Registry id was null" }
  }
}

package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import st.babyli.babylist.api.request.BulkTransferExternalRegistriesRequest
import st.babyli.babylist.api.request.ExternalRegistriesTransferRequest

/**
 * The registry's registries at other stores, brought over into it: one at a time (transferred or
 * linked) or several at once. The answers carry only the jobs the server queued.
 */
interface ExternalRegistryApi {
    /** Transfers every registry in [body] into the registry [registryId]. */
    @POST("api/v3/registries/{id}/external_registries/bulk_transfers")
    suspend fun bulkTransfer(
        @Path("id") registryId: Int,
        @Body body: BulkTransferExternalRegistriesRequest,
    ): Result<Unit>

    /** Transfers one registry from another store into the registry [registryId]. */
    @POST("api/v3/registries/{id}/external_registries/transfers")
    suspend fun transferRegistry(
        @Path("id") registryId: Int,
        @Body body: ExternalRegistriesTransferRequest,
    ): Result<Unit>

    /** Transfers or links one registry, as [body]'s merge type says. */
    @POST("api/v3/registries/{id}/external_registries/transfers")
    suspend fun transferOrLink(
        @Path("id") registryId: Int,
        @Body body: ExternalRegistriesTransferRequest,
    ): Result<Unit>

    /** Transfers one registry found at the address [body] gives. */
    @POST("api/v3/registries/{id}/external_registries/transfers")
    suspend fun transferToUrl(
        @Path("id") registryId: Int,
        @Body body: ExternalRegistriesTransferRequest,
    ): Result<Unit>
}

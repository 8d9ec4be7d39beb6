package unnamed

import kotlinx.coroutines.coroutineScope
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors

/**
 * The address repository: saves an address as the current registry's through the API's address
 * endpoint (UpdateAddressLambda does the work) and tells whether it was saved, or the API
 * recommends another address or does not recognise it.
 */
class AddressCorrector(
    val addressService: AddressService,
    val registryProvider: ActiveRegistryRepository,
    val apiClient: ApiClient,
) {
    suspend fun correctAddress(
        address: Address,
        privateAddress: Boolean?,
        userConfirmed: Boolean?,
    ): Result<AddressCorrectionResult> = coroutineScope {
        UpdateAddressLambda(address, registryProvider.getRegistry2()?.id, privateAddress, userConfirmed, this@AddressCorrector)(this)
    }

    sealed interface AddressCorrectionResult {
        data class Updated(val address: Address) : AddressCorrectionResult

        data class Recommended(
            val originalAddress: Address,
            val recommendedAddress: Address,
            val fieldErrors: AddressFieldErrors,
        ) : AddressCorrectionResult

        data class Unrecognized(val originalAddress: Address, val fieldErrors: AddressFieldErrors) : AddressCorrectionResult
    }
}

package unnamed

import st.babyli.babylist.api.request.AddressRequest
import st.babyli.babylist.api.response.AddressV2Response

interface AddressService {

    /**
     * Path is relative, with no leading slash. The response arrives wrapped in a Result.
     */
    @HttpPost("api/v2/address")
    suspend fun postAddressV2(@ParameterAnnotation addressRequest: AddressRequest): Result<AddressV2Response>
}

/*
 * Retrofit interface with one suspend POST to api/v2/address that sends an AddressRequest body and
 * returns a Result of AddressV2Response.
 */
package unnamed

import st.babyli.babylist.api.request.AddressRequest
import st.babyli.babylist.api.response.AddressV2Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Body

interface AddressService {

    @POST("api/v2/address")
    suspend fun postAddressV2(@Body addressRequest: AddressRequest): Result<AddressV2Response>
}

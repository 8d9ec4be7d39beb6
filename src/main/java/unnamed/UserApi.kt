/*
 * Retrofit service: getUser reads api/v3/user, updateUser PUTs an UpdateUserRequest body; both
 * suspend, returning Result<UserV3Response>.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.api.response.UserV3Response
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.Body

interface UserApi {

    @GET("api/v3/user")
    suspend fun getUser(): Result<UserV3Response>

    @PUT("api/v3/user/")
    suspend fun updateUser(@Body request: UpdateUserRequest): Result<UserV3Response>

}

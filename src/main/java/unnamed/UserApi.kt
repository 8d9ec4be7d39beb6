package unnamed

import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.api.response.UserV3Response

interface UserApi {

    @GetEndpoint("api/v3/user")
    suspend fun getUser(): Result<UserV3Response>

    /**
     * The update path ends with a slash, while the get path does not.
     */
    @UpdateEndpoint("api/v3/user/")
    suspend fun updateUser(@ParameterAnnotation request: UpdateUserRequest): Result<UserV3Response>

}

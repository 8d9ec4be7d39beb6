/*
 * Declares Retrofit calls that fetch the unauthenticated LaunchDarkly client-side flags and report
 * one flag evaluation, sending the flag name, default value and optional registry id as query
 * parameters.
 */
package st.babyli.babylist.feature.featureflags

import retrofit2.http.GET
import retrofit2.http.Query
import st.babyli.babylist.api.response.UnauthenticatedLdFlagsResponse

interface FeatureFlagsService {
    @GET("api/v3/bl_launch_darkly/client_side_flags")
    suspend fun getUnauthenticatedLdFlags(): Result<UnauthenticatedLdFlagsResponse>

    @GET("api/v3/bl_launch_darkly/flag")
    suspend fun notifyFlagEvaluated(
        @Query("flag_name") flagName: String,
        @Query("default_value") defaultValue: String,
        @Query("registry_id") registryId: Int?,
    ): Result<Unit>
}

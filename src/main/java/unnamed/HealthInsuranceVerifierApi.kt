package unnamed

import retrofit2.http.GET
import st.babyli.babylist.api.model.ApiHealthInsuranceVerifierPump
import st.babyli.babylist.api.model.ApiHealthInsuranceVerifierState

/** The health insurance validator's lists: the states with their insurances, and the pumps. */
interface HealthInsuranceVerifierApi {
    @GET("api/v3/health/insurance_verifier/states")
    suspend fun getStates(): Result<List<ApiHealthInsuranceVerifierState>>

    @GET("api/v3/health/insurance_verifier/pumps")
    suspend fun getPumps(): Result<List<ApiHealthInsuranceVerifierPump>>
}

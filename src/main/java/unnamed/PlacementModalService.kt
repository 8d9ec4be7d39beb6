package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import st.babyli.babylist.api.response.PlacementModalsResponse

/** The placement modals of a type (the home's print promotion sheet). */
interface PlacementModalService {
    @GET("api/v3/placement_modals")
    suspend fun fetchModals(@Query("type") type: String): Result<List<PlacementModalsResponse>>
}

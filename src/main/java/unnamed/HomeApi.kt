package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.response.RegistryHomeResponse

/** The registry's home page: the items the home screen shows, in order. */
interface HomeApi {
    /**
     * @param chooseYourAdventure asks for the choose-your-adventure items (the registry's first
     * items, its transferable external registries, its share link).
     */
    @GET("api/v3/registries/{registry_id}/home")
    suspend fun getHome(
        @Path("registry_id") registryId: Int,
        @Query("choose_your_adventure") chooseYourAdventure: Boolean,
    ): Result<RegistryHomeResponse>
}

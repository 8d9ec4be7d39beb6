/*
 * Retrofit endpoints for a registry's checklist categories. A GET lists the categories by registry
 * id, and a PUT updates one category from a request body.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import st.babyli.babylist.api.request.UpdateChecklistCategoryRequest
import st.babyli.babylist.api.response.RegistryChecklistCategoriesResponse

interface RegistryChecklistApi {
  @GET("api/v3/registries/{id}/checklist_categories")
  public abstract suspend fun getChecklistCategories(
    @Path("id") registryId: Int
  ): Result<RegistryChecklistCategoriesResponse>

  /**
   * Both path ids are required. The update returns the same categories response type as the
   * listing, wrapped in Result.
   */
  @PUT("api/v3/registries/{registry_id}/checklist_categories/{category_id}")
  public abstract suspend fun updateChecklistCategory(
    @Path("registry_id") registryId: Int,
    @Path("category_id") categoryId: Int,
    @Body request: UpdateChecklistCategoryRequest
  ): Result<RegistryChecklistCategoriesResponse>
}

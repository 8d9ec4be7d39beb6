package unnamed

import st.babyli.babylist.api.model.ApiProductOfferV3
import st.babyli.babylist.api.request.AddNextRecommendationsRequest
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.ReplaceRegItemRequest
import st.babyli.babylist.api.request.UpdateRegistryItemRequest
import st.babyli.babylist.api.response.AddNextRecommendationsResponse
import st.babyli.babylist.api.response.RegItemResponse
import st.babyli.babylist.api.response.RegItemV3Response
import st.babyli.babylist.api.response.RegItemsResponse
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL. The v2 and
 * v3 routes differ in path shape and payload types.
 */
interface RegItemApi {
  /**
   * Add a reg item to registry
   * */
  @POST("api/v3/registries/{registry_id}/reg_items")
  suspend fun addRegItem(
    @Path("registry_id") registryId: Int,
    @Body regItemData: AddRegItemRequest.RegItemData,
  ): Result<RegItemV3Response>

  /**
   * Add a reg item to registry.
   * @param regItemRequest Request parameters. See [AddRegItemRequest]
   * @return Http response with [RegItemResponse]
   */
  @POST("api/v2/reg_item")
  suspend fun addRegItemV2(@Body regItemRequest: AddRegItemRequest): Result<RegItemResponse>

  /**
   * offset defaults to 0, so only the first page is fetched unless the caller passes it. limit has
   * no default.
   */
  @GET("api/v2/reg_items")
  suspend fun getRegItems(
    @Query("limit") limit: Int,
    @Query("offset") offset: Int = 0,
  ): Result<RegItemsResponse>

  /**
   * This route has no api/ prefix, unlike the others, so it resolves to a different path under the
   * base URL.
   */
  @POST("product_recommendations/add_next_recommendations")
  suspend fun addNextRecommendations(
    @Body addNextRecommendationsRequest: AddNextRecommendationsRequest,
  ): Result<AddNextRecommendationsResponse>

  /**
   * offerType goes into the path as a plain string and is encoded by Retrofit. The trailing slash
   * is part of the route and is sent as written.
   */
  @DELETE("api/v3/reg_items/{id}/offers/{offerId}/{offerType}/")
  suspend fun deleteRegItemOffer(
    @Path("id") regItemId: Int,
    @Path("offerId") offerId: Int,
    @Path("offerType") offerType: String,
  ): Result<Unit>

  /**
   * Update a reg_item
   *
   * @param regItemId Identifier of the reg item
   * @param updateRegItemRequest Update Registry Item Request
   * */
  @PUT("api/v2/reg_item/{id}")
  suspend fun updateRegItem(
    @Path("id") regItemId: Int,
    @Body updateRegItemRequest: UpdateRegistryItemRequest,
  ): Result<RegItemResponse>

  /**
   * Replace a reg_item
   *
   * @param registryId Identifier of the registry
   * @param regItemId Identifier of the reg item
   * @param request Replace Reg Item Request
   */
  @PUT("api/v3/registries/{registryId}/reg_items/{regItemId}/replace")
  suspend fun replaceRegItem(
    @Path("registryId") registryId: Int,
    @Path("regItemId") regItemId: Int,
    @Body request: ReplaceRegItemRequest,
  ): Result<RegItemV3Response>

  /**
   * Delete a reg item from the registry
   *
   * @param regItemId Identifier of the reg item
   * */
  @DELETE("api/v2/reg_item/{id}")
  suspend fun deleteRegItem(@Path("id") regItemId: Int): Result<Unit>

  /**
   * The body is an untyped map serialized as given, so its keys must match the server's field
   * names.
   */
  @PUT("api/v3/reg_items/{id}/offers/{offerId}/{offerType}/")
  suspend fun updateRegItemOffer(
    @Path("id") regItemId: Int,
    @Path("offerId") offerId: Int,
    @Path("offerType") offerType: String,
    @Body updateRegItemOfferRequest: HashMap<String, Any>,
  ): Result<ApiProductOfferV3>

  /**
   * This posts to the offers collection without an offerId. Its values are strings only, unlike
   * the update body.
   */
  @POST("api/v3/reg_items/{id}/offers/")
  suspend fun addRegItemOffer(
    @Path("id") regItemId: Int,
    @Body updateRegItemOfferRequest: Map<String, String>,
  ): Result<ApiProductOfferV3>

  /**
   * Same path shape as update and delete: offerId and offerType together identify one offer.
   */
  @GET("api/v3/reg_items/{id}/offers/{offerId}/{offerType}/")
  suspend fun getRegItemOffer(
    @Path("id") regItemId: Int,
    @Path("offerId") offerId: Int,
    @Path("offerType") offerType: String,
  ): Result<ApiProductOfferV3>
}

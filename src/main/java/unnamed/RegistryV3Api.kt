/*
 * Retrofit maps each method to an HTTP call under api/v3. @Path values are put into the URL,
 * @Query values are appended as parameters, and @Body objects are serialized as the request body.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.model.ApiCashFundPreferences
import st.babyli.babylist.api.request.CreateRegistryRequest
import st.babyli.babylist.api.request.CreateWishlistRequest
import st.babyli.babylist.api.request.RegItemCategorySuggestionRequest
import st.babyli.babylist.api.request.RegistryCategoriesRequest
import st.babyli.babylist.api.request.SetDefaultRegistryRequest
import st.babyli.babylist.api.request.UpdateBundledShippingRequest
import st.babyli.babylist.api.request.UpdateCashFundRequest
import st.babyli.babylist.api.request.UpdateCollaboratorsRequest
import st.babyli.babylist.api.request.UpdateFamilyRequest
import st.babyli.babylist.api.request.UpdateRegistryRequest
import st.babyli.babylist.api.request.UpdateWishlistRequest
import st.babyli.babylist.api.response.RegistryCategoriesResponse
import st.babyli.babylist.api.response.RegistryV2Response
import st.babyli.babylist.api.response.UpdateCollaboratorsResponse
import st.babyli.babylist.api.model.ApiRegistryCategory

/**
 * The registry calls of the registry repository (ActiveRegistryRepository and the work it hands out):
 * the active registry, its settings, categories and collaborators. Each answer comes back as a
 * Result through the client's call adapter.
 */
interface RegistryV3Api {

    /**
     * getRegistry(42) sends GET api/v3/registries/42.
     */
    @GET("api/v3/registries/{id}")
    suspend fun getRegistry(@Path("id") registryId: Int): Result<RegistryV2Response>

    /**
     * Shares its method and path with createWishlist; the server tells the two apart only by the
     * request body's type.
     */
    @POST("api/v3/registries")
    suspend fun createRegistry(@Body request: CreateRegistryRequest): Result<RegistryV2Response>

    @POST("api/v3/registries")
    suspend fun createWishlist(@Body request: CreateWishlistRequest): Result<RegistryV2Response>

    /**
     * Targets the user rather than a registry id, so the registry to make default travels in the
     * body. includeItems becomes ?include_items=true or false.
     */
    @PUT("api/v3/user/default_registry")
    suspend fun setDefaultRegistry(
        @Body request: SetDefaultRegistryRequest,
        @Query("include_items") includeItems: Boolean,
    ): Result<RegistryV2Response>

    /**
     * Four methods PUT to this same path and differ only in their body type. This one also appends
     * ?adventure_experiment=true or false.
     */
    @PUT("api/v3/registries/{id}")
    suspend fun updateRegistryRemote(
        @Path("id") registryId: Int,
        @Query("adventure_experiment") isAdventureExperiment: Boolean,
        @Body request: UpdateRegistryRequest,
    ): Result<RegistryV2Response>

    /**
     * Sends only the bundled-shipping request, so other registry fields are not part of this body.
     */
    @PUT("api/v3/registries/{id}")
    suspend fun updateBundledShipping(
        @Path("id") registryId: Int,
        @Body request: UpdateBundledShippingRequest,
    ): Result<RegistryV2Response>

    @PUT("api/v3/registries/{id}")
    suspend fun updateWishlist(
        @Path("id") registryId: Int,
        @Body request: UpdateWishlistRequest,
    ): Result<RegistryV2Response>

    @PUT("api/v3/registries/{id}")
    suspend fun updateFamily(
        @Path("id") registryId: Int,
        @Body request: UpdateFamilyRequest,
    ): Result<RegistryV2Response>

    /**
     * The collaborators answer is typed nullable, so a successful Result can still hold no
     * response object.
     */
    @PUT("api/v3/registries/{id}/collaborators")
    suspend fun updateCollaborators(
        @Path("id") registryId: Int,
        @Body request: UpdateCollaboratorsRequest,
    ): Result<UpdateCollaboratorsResponse?>

    /**
     * Creates a category in the given registry and answers with the categories response, like
     * updateCategory and suggestCategory.
     */
    @POST("api/v3/registries/{id}/categories")
    suspend fun createCategory(
        @Path("id") registryId: Int,
        @Body body: RegistryCategoriesRequest,
    ): Result<RegistryCategoriesResponse>

    /**
     * updateCategory(12, 5, body) sends PUT api/v3/registries/12/categories/5.
     */
    @PUT("api/v3/registries/{id}/categories/{category_id}")
    suspend fun updateCategory(
        @Path("id") registryId: Int,
        @Path("category_id") categoryId: Int,
        @Body body: RegistryCategoriesRequest,
    ): Result<RegistryCategoriesResponse>

    /**
     * A Result of Unit: success carries no data, so callers can only check for failure.
     */
    @DELETE("api/v3/registries/{id}/categories/{category_id}")
    suspend fun removeCategory(
        @Path("id") registryId: Int,
        @Path("category_id") categoryId: Int,
    ): Result<Unit>

    @POST("api/v3/registries/{id}/category_suggestions")
    suspend fun suggestCategory(
        @Path("id") registryId: Int,
        @Body request: RegItemCategorySuggestionRequest,
    ): Result<RegistryCategoriesResponse>

    /**
     * The answer parses into the nested CashFundPreferencesResponse, whose field defaults to null
     * when the key is absent.
     */
    @PUT("api/v3/registries/{id}/cash_fund_preferences")
    suspend fun updateCashFund(
        @Path("id") registryId: Int,
        @Body request: UpdateCashFundRequest,
    ): Result<CashFundPreferencesResponse>

    /** The cash-fund answer: the preferences under their own key. */
    data class CashFundPreferencesResponse(val cashFundPreferences: ApiCashFundPreferences? = null)
}

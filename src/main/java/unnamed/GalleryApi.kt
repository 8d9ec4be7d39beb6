package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import st.babyli.babylist.api.request.PhotoGalleryRequest
import st.babyli.babylist.api.request.PhotoGalleryUploadRequest
import st.babyli.babylist.api.response.PhotoGalleryResponse

/** The registry's photo gallery (PhotoGalleryStore's calls). */
interface GalleryApi {
  @GET("api/v3/registries/{id}/photo_gallery")
  suspend fun getPhotoGallery(@Path("id") registryId: Int): Result<PhotoGalleryResponse>

  /** A page of the gallery's photos. */
  @GET("api/v3/registries/{id}/photo_gallery")
  suspend fun getPage(@Path("id") registryId: Int, @Query("page") page: Int): Result<PhotoGalleryResponse>

  /** The gallery, a page and a photo of it. */
  @GET("api/v3/registries/{id}/photo_gallery")
  suspend fun getPhotos(@Path("id") registryId: Int, @Query("page") page: Int, @Query("photo") query: String): Result<PhotoGalleryResponse>

  /** The gallery of the registry named. */
  @GET("api/v3/registries/{id}/photo_gallery")
  suspend fun loadRegistry(@Path("id") registryId: Int, @Query("name") name: String): Result<PhotoGalleryResponse>

  /** Title and filter; a null one is left as it is. */
  @PUT("api/v3/registries/{id}/photo_gallery")
  suspend fun updatePhotoGallery(@Path("id") registryId: Int, @Body request: PhotoGalleryRequest): Result<PhotoGalleryResponse>

  @POST("api/v3/registries/{id}/photo_gallery/photos")
  suspend fun uploadGallery(@Path("id") registryId: Int, @Body request: PhotoGalleryUploadRequest): Result<PhotoGalleryResponse>
}

/*
 * Builds a suspend block that creates a Birthday or Holiday wishlist through the registry API. The
 * block then passes the API response and the optional folder id to handleRegistryResponse. A Baby
 * type is rejected before any request is made, and the block returns a failed Result instead. The
 * attribute values are converted to their API forms field by field.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.api.model.ApiRegistryType
import st.babyli.babylist.api.request.CreateWishlistRequest
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType

internal fun ActiveRegistryRepository.createWishlist(
    type: RegistryType,
    attributes: RegistryAttributeData,
    name: String,
    description: String,
    eventDate: String?,
    folderId: String?,
): suspend CoroutineScope.() -> Result<Registry?> = createWishlist@{
    // Baby maps to null, so it is caught by the failure check just below.
    val registryType = when (type) {
        RegistryType.Baby -> null
        RegistryType.Birthday -> ApiRegistryType.Birthday
        RegistryType.Holiday -> ApiRegistryType.Holiday
    }
    if(registryType == null) {
        return@createWishlist Result.failure(
            IllegalArgumentException("Invalid wishlist type: $type")
        )
    }
    val apiRegistry = registryApi.createWishlist(
        CreateWishlistRequest.create(
            type = registryType,
            title = name,
            description = description,
            imageUrl = eventDate,
            attributesData = ApiRegistryAttributeData(
                firstName = attributes.firstName,
                shoeSize = attributes.shoeSize.map {
                    it.toApiShoeSize()
                },
                clothingSize = attributes.clothingSize,
                birthdate = attributes.birthdate,
                listSubtype = attributes.listSubtype?.let {
                    it.toApiListSubtype()
                },
                preferences = attributes.preferences.map {
                    it.toApiPreference()
                },
                favoriteColor = attributes.favoriteColor?.let {
                    it.toApiFavoriteColor()
                }
            )
        )
    )
    // The Result from handleRegistryResponse becomes the block's own result.
    handleRegistryResponse(apiRegistry, folderId)
}

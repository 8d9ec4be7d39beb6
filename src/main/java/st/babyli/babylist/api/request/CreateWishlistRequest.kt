package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.api.model.ApiRegistryType

import unnamed.z0f

/**
 * A wishlist is sent under the "registry" key, the same key CreateRegistryRequest uses, rather
 * than under a key of its own.
 */
data class CreateWishlistRequest(
    @z0f("registry") val wishlistData: WishlistData,
) {
    data class WishlistData(
        @z0f("title") val title: String,
        @z0f("description") val description: String,
        @z0f("photo_url") val photoUrl: String?,
        @z0f("registry_attributes_attributes") val attributesData: AttributesData,
    )

    data class AttributesData(
        @z0f("registry_type") val type: ApiRegistryType,
        @z0f("attribute_data") val attributeData: ApiRegistryAttributeData,
    )

    companion object {
        /**
         * Unlike CreateRegistryRequest, description is non-null here. imageUrl is stored as
         * photoUrl, and type goes into the nested attributes beside attributeData.
         */
        fun create(
            type: ApiRegistryType,
            title: String,
            description: String,
            imageUrl: String?,
            attributesData: ApiRegistryAttributeData,
        ): CreateWishlistRequest {
            return CreateWishlistRequest(
                wishlistData = WishlistData(
                    title = title,
                    description = description,
                    photoUrl = imageUrl,
                    attributesData = AttributesData(
                        type = type,
                        attributeData = attributesData,
                    ),
                )
            )
        }
    }
}

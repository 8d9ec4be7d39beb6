/*
 * Builds the JSON body for creating a wishlist, reusing the "registry" key and nesting the
 * registry type and its attribute data under "registry_attributes_attributes". The companion
 * factory takes flat arguments and wraps them in the nested classes. Unlike the registry request,
 * the description here is non-null and only the photo may be null.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.api.model.ApiRegistryType

import com.google.gson.annotations.SerializedName

data class CreateWishlistRequest(
    @SerializedName("registry") val wishlistData: WishlistData,
) {
    data class WishlistData(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("photo_url") val photoUrl: String?,
        @SerializedName("registry_attributes_attributes") val attributesData: AttributesData,
    )

    data class AttributesData(
        @SerializedName("registry_type") val type: ApiRegistryType,
        @SerializedName("attribute_data") val attributeData: ApiRegistryAttributeData,
    )

    companion object {
        /**
         * The imageUrl argument is sent as "photo_url", and attributesData fills the inner
         * "attribute_data" field rather than the outer wrapper of the same name.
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

/*
 * Builds the body of a wishlist update request from domain registry data. The companion `create`
 * function converts `RegistryAttributeData` and `UpdateRegistryThemeData` into their API forms and
 * nests both under the "registry" key. Either input may be null, which leaves that section null.
 * The serialized names on the nested data classes set the JSON keys the body carries.
 */
package st.babyli.babylist.api.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData

import unnamed.toApiFavoriteColor
import unnamed.toApiListSubtype
import unnamed.toApiPreference
import unnamed.toApiShoeSize

/**
 * Root of the request body; its single field is written under the "registry" key.
 */
data class UpdateWishlistRequest(


    @SerializedName("registry")
    val wishlist: WishlistData
) {

    data class WishlistData(
        @SerializedName("registry_attributes_attributes")
        val attributes: Attributes? = null,

        @SerializedName("theme")
        val theme: UpdateRegistryThemeRequestData? = null
    ) {

        data class Attributes(
            @SerializedName("attribute_data")
            val attributeData: UpdateRequestAttributeData
        )

        /**
         * Every field is nullable, so with Gson's default settings null fields are left out of the
         * JSON and only set values are sent.
         */
        data class UpdateRequestAttributeData(
            @SerializedName("first_name")
            val firstName: String? = null,

            @SerializedName("shoe_size")
            val shoeSize: List<ApiRegistryAttributeData.ApiShoeSize>? = null,

            @SerializedName("clothing_size")
            val clothingSize: List<String>? = null,

            @SerializedName("birthdate")
            val birthdate: String? = null,

            @SerializedName("list_sub_type")
            val listSubtype: ApiRegistryAttributeData.ApiListSubtype? = null,

            @SerializedName("preferences")
            val preferences: List<ApiRegistryAttributeData.ApiPreference>? = null,

            @SerializedName("favorite_color")
            val favoriteColor: String? = null
        )
    }

    companion object {
        /**
         * Attributes and theme are converted separately, so a caller can pass only one of them and
         * leave the other section null.
         */
        fun create(
            attributeData: RegistryAttributeData?,
            updateRegistryThemeData: UpdateRegistryThemeData?
        ): UpdateWishlistRequest {


            val gson = Gson()

            val attributes =
                attributeData?.let {
                    WishlistData.Attributes(
                        attributeData =
                            UpdateWishlistRequest.WishlistData.UpdateRequestAttributeData(
                                firstName = attributeData.firstName,
                                shoeSize = attributeData.shoeSize.map {
                                    // Each shoe size is converted element by element, so an empty
                                    // domain list gives an empty list here, not null.
                                    it.toApiShoeSize()
                                },
                                clothingSize = attributeData.clothingSize,
                                birthdate = attributeData.birthdate,
                                listSubtype = attributeData.listSubtype?.toApiListSubtype(),
                                preferences = attributeData.preferences.map {
                                    it.toApiPreference()
                                },

                                // The favorite color is sent as a JSON string, or empty when not set
                                favoriteColor = attributeData.favoriteColor?.toApiFavoriteColor()?.let {
                                    // The local Gson turns the converted color into JSON text
                                    // stored inside a string field. Because a missing color
                                    // becomes "" rather than null, this key is still written when
                                    // the other null fields are dropped.
                                    gson.toJson(it).trimIndent()
                                } ?: "",
                            )
                    )
                }

            val theme = updateRegistryThemeData?.let {
                UpdateRegistryThemeRequestData.fromUpdateRegistryThemeData(
                    it
                )
            }

            // The converted sections, each possibly null, are wrapped in the registry payload.
            val registry = UpdateWishlistRequest.WishlistData(
                attributes = attributes, theme = theme
            )
            val request = UpdateWishlistRequest(
                wishlist = registry
            )

            return request
        }
    }
}

/*
 * Holds one item record decoded by Gson from the JSON keys named in @SerializedName; each property
 * stays null when its key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistrySimilarItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("generic_product_id")
    val genericProductId: Int? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("title")
    val title: String? = null
)

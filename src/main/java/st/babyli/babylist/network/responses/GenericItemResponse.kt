/*
 * Holds a catalog item as Gson reads it, with nested image, video, review and detail types,
 * products keyed by string, and attributes left as raw JSON.
 */
package st.babyli.babylist.network.responses

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import st.babyli.babylist.data.catalog.CatalogCategory

/**
 * With no defaults, Gson may build this without its constructor, so a missing non-null key such as
 * slug or image can still be null.
 */
data class GenericItemResponse(
    val id: Int,
    val slug: String,
    val name: String?,
    val shortName: String?,
    val image: ImageV3Response,
    val videos: List<VideoResponse>?,
    val attributes: JsonObject,
    val productAttributeMap: JsonObject,
    val activeProductId: Int,
    val products: Map<String, CatalogItemV3Response>?,
    val rating: Double?,
    val reviewCount: Int,
    val brand: String?,
    val categories: List<CatalogCategory>?,
    val details: DetailResponse?,
    val sameBrandProducts: JsonArray?,
    val similarProducts: JsonArray?,
    val reviews: List<ReviewResponse>?
)

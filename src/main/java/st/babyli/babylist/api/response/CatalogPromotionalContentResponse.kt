/*
 * Carries a page's promotional content as Gson parses it: metadata plus four sections, each a map
 * from string keys to lists or banners.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiHeroProduct

/**
 * Every property defaults to null, so a missing JSON key leaves that section null, and callers
 * must check before reading its entries.
 */
class CatalogPromotionalContentResponse(
        @SerializedName("plp_metadata")
        val metadata: ApiPromotionalContentMetadata? = null,
        @SerializedName("category_tiles")
        val categoryTiles: Map<String, List<ApiPromotionalContentFeaturedCategory>>? = null,
        @SerializedName("product_row")
        val productRows: Map<String, List<ApiHeroProduct>>? = null,
        @SerializedName("featured_deals")
        val featuredDeals: Map<String, List<ApiPromotionalContentFeaturedDeal>>? = null,
        @SerializedName("banner")
        val banners: Map<String, ApiPromotionalContentBanner>? = null)

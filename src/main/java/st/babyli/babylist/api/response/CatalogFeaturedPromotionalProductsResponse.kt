/*
 * Gson fills one nullable property from featured_promo_products, and an absent key leaves it null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

class CatalogFeaturedPromotionalProductsResponse(@SerializedName("featured_promo_products") val featuredPromoProducts: ApiFeaturedPromotionalProducts? = null)

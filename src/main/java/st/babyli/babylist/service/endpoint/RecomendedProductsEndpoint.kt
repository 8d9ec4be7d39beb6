/*
 * Holds the list of product recommendations as one immutable response value.
 */
package st.babyli.babylist.service.endpoint

import st.babyli.babylist.service.response.ProductRecommendation

data class RecomendedProductsEndpoint (val recommendedProducts: List<ProductRecommendation>)

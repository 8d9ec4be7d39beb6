package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.CatalogItemResponse

/**
 * Wrapper class for the server's "Products" payload.
 * This conveys the list of CatalogItem objects in the server's response to a request
 * for a catalog.
 *
 */
data class ProductsEndpoint(
    val products: List<CatalogItemResponse>
)

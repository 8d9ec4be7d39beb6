/*
 * Wraps a non-null list of CatalogItemResponse values in the property items.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.CatalogItemResponse

data class CatalogItemsEndpoint (
        val items: List<CatalogItemResponse>
)

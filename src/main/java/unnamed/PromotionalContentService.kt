package unnamed

import st.babyli.babylist.model.catalog.CatalogPromotionalContent

/** Gives the promotional sections shown above a product list, for the list's query. */
interface PromotionalContentService {
    suspend fun getPromotionalContent(query: String): CatalogPromotionalContent
}

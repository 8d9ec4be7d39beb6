package unnamed

import st.babyli.babylist.model.catalog.CatalogPromotionalContent

/** Gives the promotional sections shown above a product list, for the list's query. */
interface PromotionalContentService {
    suspend fun getPromotionalContent(query: String): CatalogPromotionalContent
}

/**
 * The promotional content API is not in the app's sources (the activity component hands the loader
 * a service named nowhere): this one serves none, so a product list shows no promotional sections.
 */
object NoPromotionalContent : PromotionalContentService {
    override suspend fun getPromotionalContent(query: String): CatalogPromotionalContent =
        throw UnsupportedOperationException("No promotional content API for $query")
}

// Stand-in for the promotional content service, which the app's sources do not hold (the activity
// component hands the product list's loader a service named nowhere): it serves no sections, so a
// product list shows no promotional content.
package unnamed

import st.babyli.babylist.model.catalog.CatalogPromotionalContent

object NoPromotionalContent : PromotionalContentService {
    override suspend fun getPromotionalContent(query: String): CatalogPromotionalContent =
        throw UnsupportedOperationException("No promotional content API for $query")
}

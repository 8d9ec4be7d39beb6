/*
 * Converts an API category guide into the app model, rejecting guides that lack a title or URL.
 */
package unnamed

import st.babyli.babylist.api.model.ApiCatalogCategoryGuide
import st.babyli.babylist.model.CatalogCategoryGuide

object CategoryGuideMapper {
    fun toCategoryGuide(apiCatalogCategoryGuide: ApiCatalogCategoryGuide): CatalogCategoryGuide? {
        val title = apiCatalogCategoryGuide.title
        val url = apiCatalogCategoryGuide.url
        // Null lets callers drop incomplete guides, while a missing featured image only leaves its
        // URL null.
        if (title == null || url == null) return null

        return CatalogCategoryGuide(
            id = apiCatalogCategoryGuide.id,
            title = title,
            url = url,
            featuredImageUrl = apiCatalogCategoryGuide.featuredImage?.url,
        )
    }
}

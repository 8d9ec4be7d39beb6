/*
 * Groups an optional catalog category, a promotional products presenter and optional promo banner
 * tiles, which default to null.
 */
package st.babyli.babylist.model.catalog

import unnamed.CatalogPromoBannerTileModel
import unnamed.PromotionalProductsPresenter

@Deprecated("")
data class CatalogHeader(
    val category: CatalogCategory?,
    val promotionalProductsPresenter: PromotionalProductsPresenter,
    val promoBanners: List<CatalogPromoBannerTileModel>? = null
)

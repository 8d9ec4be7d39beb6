package st.babyli.babylist.feature.shop.productlist

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.AnalyticsEvents.EventLocation
import unnamed.Screen

/**
 * The product list of one leaf category of the shop. [slug] is the category's store URL (with its
 * redirection, if any); [category] is null when the list is opened by URL alone.
 */
@Parcelize
data class CatalogProductListScreen(
  val from: EventLocation,
  val slug: String,
  val category: CatalogCategory?,
  val isTablet: Boolean,
) : Screen

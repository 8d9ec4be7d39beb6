package unnamed

/**
 * A featured category of a promotional section: its image, title and link. Interaction properties
 * may be null.
 */
public data class CatalogCategoryTileModel(
  val imageUrl: String,
  val title: String,
  val url: String,
  val pageInteractionProperties: PageInteractionProperties?,
) : PromotionalContentItem

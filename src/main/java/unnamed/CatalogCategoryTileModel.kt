package unnamed

/**
 * url is passed up to [CatalogTile] with imageUrl and title. Interaction properties may be null.
 */
public data class CatalogCategoryTileModel(
  override val imageUrl: String,
  override val title: String,
  val url: String,
  val pageInteractionProperties: PageInteractionProperties?,
) : CatalogTile(imageUrl, title, url), ImageTile

package unnamed

/** A featured category tile of a promotional section. */
typealias CategoryTile = CatalogCategoryTileModel

package unnamed

/** A featured deal of a promotional section, shown in a carousel. */
typealias CarouselTile = CatalogFeaturedDealTileModel

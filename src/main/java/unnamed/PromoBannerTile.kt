package unnamed

/** The promotional banner of a section. */
typealias PromoBannerTile = CatalogPromoBannerTileModel

package unnamed

/** The catalog product mapper (hero products to catalog items and hero products). */
typealias CatalogMapper = HeroProductMapper

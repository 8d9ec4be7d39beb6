package unnamed

typealias CatalogScreenFragment = CatalogFragment3

package unnamed

/** The selection of one product list filter, as the filters overlay and the URL give it. */
typealias CatalogProductListAppliedFilterData = FilterSelection

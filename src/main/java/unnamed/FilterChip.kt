package unnamed

/** A chip of an applied filter in the product list's filter bar. */
typealias FilterChip = ProductListAppliedFilterState

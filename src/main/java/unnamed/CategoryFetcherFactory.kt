package unnamed

/** Builds the category fetcher of one category slug. */
typealias CategoryFetcherFactory = CategoryFetcher.Factory

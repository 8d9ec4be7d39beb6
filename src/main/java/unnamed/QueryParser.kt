package unnamed

/** Reads the query parameters of a store URL (the app's deep link parser). */
typealias QueryParser = DeepLinkParser

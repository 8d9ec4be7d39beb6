package unnamed

/**
 * Sorts a search result's link by what it opens on the app's site: a registry ("list/..."), a
 * guide ("guides/..."), a product ("gp/..." or a store item) or a shop category ("store/<slug>").
 */
class LinkClassifier(private val parser: DeepLinkParser = DeepLinkParser) {

    fun isRegistryPath(url: String): Boolean = parser.isListPath(url)

    fun isRegistryUrl(url: String): Boolean = parser.matchesPathSegments(url, exactMatch = false, words = listOf("list"))

    fun isGuideUrl(url: String): Boolean = parser.matchesPathSegments(url, exactMatch = false, words = listOf("guides"))

    fun isProductUrl(url: String): Boolean = parser.isProductPath(url) || parser.isStoreItemPath(url)

    /** The category slug of a shop category link, null for any other link. */
    fun parseCategory(url: String): String? = parser.extractStoreSlug(url)

    /** The category of a guides category link ("guides/category/<slug>"), null for a single guide. */
    fun guideCategory(url: String): String? =
        runCatching { parser.parseUri(url).pathSegments }.getOrNull()
            ?.takeIf { isGuideUrl(url) && it.size == 3 && it[1] == "category" }
            ?.get(2)
}

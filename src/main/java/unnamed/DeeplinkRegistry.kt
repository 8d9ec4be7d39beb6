package unnamed

/**
 * The app's table of links that open a native screen: each rule pairs a test on the link with the
 * screen it opens. [resolve] gives the screen of the first rule whose test passes, or null, and
 * DeeplinkNavigator then falls back to its web rules. The rules run in the order listed, so a
 * more specific link (a registry item to edit) is tested before a general one (the registry).
 */
class DeeplinkRegistry(
    val deepLinkParser: DeepLinkParser,
    val registryRepository: RegistryRepository2,
) {
    class Rule(
        val matches: (url: String) -> Boolean,
        val destination: (from: AnalyticsEvents.EventLocation, url: String) -> DeeplinkNavigator.NavigationDestination?,
    )

    val rules: List<Rule> = listOf(
        // A registry link asking to edit one of its items: list path, edit_reg_item=true and a
        // reg_item_id.
        Rule(
            matches = { url ->
                runCatching {
                    val uri = deepLinkParser.parseUri(url)
                    deepLinkParser.isListPath(url) &&
                        uri.getBooleanQueryParameter("edit_reg_item", false) &&
                        uri.getQueryParameter("reg_item_id") != null
                }.getOrDefault(false)
            },
            destination = { from, url ->
                deepLinkParser.parseUri(url).getQueryParameter("reg_item_id")?.toIntOrNull()?.let { itemId ->
                    RegistryRoute.EditRegistryItem(itemId, from, deepLinkParser.extractListId(url))
                }
            },
        ),
        Rule(
            matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("settings", "registry")) },
            destination = { _, _ -> RegistryRoute.EditRegistryDetails },
        ),
        // Sharing needs a registry to share; without one the link is left to the web rules.
        Rule(
            matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("registry", "share")) },
            destination = { from, _ -> if (registryRepository.getRegistry2() != null) ShareRegistry(from) else null },
        ),
        Rule(
            matches = { url ->
                runCatching {
                    deepLinkParser.matchesPathSegments(url, true, listOf("registry", "home")) &&
                        deepLinkParser.parseUri(url).getBooleanQueryParameter("hbb", false)
                }.getOrDefault(false)
            },
            destination = { _, _ -> HelloBabyBoxLaunch },
        ),
        Rule(
            matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("store", "search")) },
            destination = { _, url -> SearchFromUrl(url) },
        ),
        Rule(
            matches = { url -> deepLinkParser.isListPath(url) },
            destination = { _, url -> RegistryRoute.HomeForUrl(url) },
        ),
    )

    fun resolve(from: AnalyticsEvents.EventLocation, url: String): DeeplinkNavigator.NavigationDestination? =
        rules.firstOrNull { it.matches(url) }?.destination?.invoke(from, url)
}

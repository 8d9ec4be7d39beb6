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

    /**
     * The rules whose screens are in the app now. The link table's other rules (a registry item to
     * edit, the registry settings, sharing the registry, the store search, the registry list) are in
     * DeeplinkRegistryScreenRules.kt with their places in the order; their screens (RegistryActivity,
     * ShareRegistryScreen, CatalogActivity) are not built yet, so those links go to the web rules.
     */
    val rules: List<Rule> = listOf(
        Rule(
            matches = { url ->
                runCatching {
                    deepLinkParser.matchesPathSegments(url, true, listOf("registry", "home")) &&
                        deepLinkParser.parseUri(url).getBooleanQueryParameter("hbb", false)
                }.getOrDefault(false)
            },
            destination = { _, _ -> HelloBabyBoxLaunch },
        ),
    )

    fun resolve(from: AnalyticsEvents.EventLocation, url: String): DeeplinkNavigator.NavigationDestination? =
        rules.firstOrNull { it.matches(url) }?.destination?.invoke(from, url)
}

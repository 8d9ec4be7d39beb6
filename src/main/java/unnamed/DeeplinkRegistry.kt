package unnamed

/**
 * The app's table of links that open a native screen: each rule pairs a test on the link with the
 * screen it opens. [resolve] gives the screen of the first rule whose test passes, or null, and
 * DeeplinkNavigator then falls back to its web rules. The rules run in the order listed, so a
 * more specific link (a registry item to edit) is tested before a general one (the registry).
 */
class DeeplinkRegistry(
    val deepLinkParser: DeepLinkParser,
    val registryRepository: ActiveRegistryRepository,
) {
    class Rule(
        val matches: (url: String) -> Boolean,
        val destination: (from: AnalyticsEvents.EventLocation, url: String) -> DeeplinkNavigator.NavigationDestination?,
    )

    /**
     * The link table, in its order (a registry item to edit, the registry settings, sharing the
     * registry, the Hello Baby Box, the store search, the registry list): DeeplinkRegistryScreenRules.kt.
     */
    val rules: List<Rule> = allRules()

    fun resolve(from: AnalyticsEvents.EventLocation, url: String): DeeplinkNavigator.NavigationDestination? =
        rules.firstOrNull { it.matches(url) }?.destination?.invoke(from, url)
}

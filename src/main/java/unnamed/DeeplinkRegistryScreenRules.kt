package unnamed

/**
 * The whole link table of [DeeplinkRegistry] (its rules), in its order: the screens it opens are
 * RegistryActivity, ShareRegistryScreen and CatalogActivity.
 */
fun DeeplinkRegistry.allRules(): List<DeeplinkRegistry.Rule> = listOf(
    // A registry link asking to edit one of its items: list path, edit_reg_item=true and a
    // reg_item_id.
    DeeplinkRegistry.Rule(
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
    DeeplinkRegistry.Rule(
        matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("settings", "registry")) },
        destination = { _, _ -> RegistryRoute.EditRegistryDetails },
    ),
    // Sharing needs a registry to share; without one the link is left to the web rules.
    DeeplinkRegistry.Rule(
        matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("registry", "share")) },
        destination = { from, _ -> if (registryRepository.getRegistry2() != null) ShareRegistry(from) else null },
    ),
    DeeplinkRegistry.Rule(
        matches = { url ->
            runCatching {
                deepLinkParser.matchesPathSegments(url, true, listOf("registry", "home")) &&
                    deepLinkParser.parseUri(url).getBooleanQueryParameter("hbb", false)
            }.getOrDefault(false)
        },
        destination = { _, _ -> HelloBabyBoxLaunch },
    ),
    DeeplinkRegistry.Rule(
        matches = { url -> deepLinkParser.matchesPathSegments(url, true, listOf("store", "search")) },
        destination = { _, url -> SearchFromUrl(url) },
    ),
    DeeplinkRegistry.Rule(
        matches = { url -> deepLinkParser.isListPath(url) },
        destination = { _, url -> RegistryRoute.HomeForUrl(url) },
    ),
)

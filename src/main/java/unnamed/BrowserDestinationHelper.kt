package unnamed

/**
 * What DeeplinkNavigator needs to place a web link: the link parser, and the parser paired with
 * the registry repository for telling a link to the current registry.
 */
class BrowserDestinationHelper(
    val deepLinkParser: DeepLinkParser,
    registryRepository: ActiveRegistryRepository,
) {
    val registryPair: Pair<DeepLinkParser, ActiveRegistryRepository> = deepLinkParser to registryRepository
}

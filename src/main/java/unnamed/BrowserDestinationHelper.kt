package unnamed

/**
 * What DeeplinkNavigator needs to place a web link: the link parser, and the parser paired with
 * the registry repository for telling a link to the current registry.
 */
class BrowserDestinationHelper(
    val deepLinkParser: DeepLinkParser,
    registryRepository: RegistryRepository2,
) {
    val registryPair: Pair<DeepLinkParser, RegistryRepository2> = deepLinkParser to registryRepository
}

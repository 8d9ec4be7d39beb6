package unnamed

/**
 * Answers from the active registry as the registry repository holds it now (no fetch), for code
 * that must decide at once, such as a web view choosing where a link goes.
 */
class SynchronizedRegistryCache(private val registryRepository: ActiveRegistryRepository) {
    /**
     * Whether the link is a list link whose id is the active registry's slug. No active registry,
     * or a link that is no list link, answers false.
     */
    fun matchesUrlSlug(url: String): Boolean {
        val slug = registryRepository.getRegistry2()?.urlSlug?.takeIf { it.isNotBlank() } ?: return false
        return DeepLinkParser.extractListId(url) == slug
    }
}

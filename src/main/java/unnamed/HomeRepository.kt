package unnamed

import st.babyli.babylist.model.home.HomeItem

/**
 * Loads the active registry's home items from the API and maps them to HomeItems (items the
 * mapper doesn't know are dropped). Without an active registry the load fails.
 */
class HomeRepository(
    private val homeApi: HomeApi,
    private val registryRepository: ActiveRegistryRepository,
    private val deepLinkParser: DeepLinkParser,
) {
    /** The home items of a user outside the choose-your-adventure experiment. */
    suspend fun getDefaultItems(): Result<List<HomeItem>> = load(chooseYourAdventure = false)

    /** Every item type, the choose-your-adventure items included. */
    suspend fun getAllTypesItems(): Result<List<HomeItem>> = load(chooseYourAdventure = true)

    private suspend fun load(chooseYourAdventure: Boolean): Result<List<HomeItem>> {
        val registry = registryRepository.awaitRegistryLoad().getOrElse { return Result.failure(it) }
        return homeApi.getHome(registry.id, chooseYourAdventure).map { response ->
            // The type adapter gives a null item for a type it doesn't know.
            response.items.orEmpty().filterNotNull().mapNotNull { HomeItemMapper.toHomeItem(it, deepLinkParser) }
        }
    }
}

/*
 * Suspend function object that finds the external registry with the configured id inside a
 * home-feed result. It returns null at once when the caller is not a gifter.
 */
package unnamed

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.registry.ExternalRegistry

class RegistryByIdLookup(private val registryId: Int?) :
  suspend (Boolean, DataResult<List<HomeItem>>) -> ExternalRegistry? {

  override suspend fun invoke(forGifter: Boolean, registriesResult: DataResult<List<HomeItem>>): ExternalRegistry? {
    if (!forGifter) return null

    // Only the first ExternalRegistries item is searched. A result without a value, or one without
    // such an item, gives null.
    val registries = registriesResult
      .getValueOrNull()
      ?.filterIsInstance<HomeItem.HomeFeedItem.ChooseYourAdventureItem.ExternalRegistries>()
      ?.firstOrNull()

    // Matches by equality, so the first entry whose regItemId equals registryId is returned and
    // any later duplicates are ignored.
    return registries
      ?.externalRegistries
      ?.firstOrNull { it.regItemId == registryId }
  }

}

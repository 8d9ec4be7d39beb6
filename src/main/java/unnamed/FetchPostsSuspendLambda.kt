/*
 * Builds a coroutine block that picks a guides collection from the holder's registry type, signals
 * the start, fetches that collection and hands the mapped posts or the failure back to the holder.
 */
package unnamed

import st.babyli.babylist.model.registry.RegistryType
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the guides collection for the holder's registry type, passing the mapped posts to
 * [RegistryTypeStateHolder.setPosts] or any failure to [RegistryTypeStateHolder.setError].
 */
fun FetchPostsSuspendLambda
(
    holder: RegistryTypeStateHolder,
): suspend CoroutineScope.() -> Result<Any?> {
    return {
        val registryType = holder.registryType
        // The when must cover every RegistryType, so a new type needs a collection here before
        // this compiles.
        val collectionSlug = when (registryType) {
            RegistryType.Baby -> GuidesApi.FeaturedCollection.APP_POSTS
            RegistryType.Holiday -> GuidesApi.FeaturedCollection.HOLIDAY
            RegistryType.Birthday -> GuidesApi.FeaturedCollection.BIRTHDAY
        }
        holder.onFetchStarted()

        holder.guidesApi.getGuidesByCollection(
            collectionSlug.slug,
        ).mapCatching { response -> GuideMapper.toGuides(response.posts ?: emptyList()).also { holder.setPosts(it) } }
            .onFailure {
                holder.setError(it)
                Timber.d(it)
            }
    }
}

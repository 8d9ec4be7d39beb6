/*
 * Repository that loads promotional catalog content for one fixed query and exposes it through
 * content, which is the base class's state. fetch wraps the API call in runCatching, so a thrown
 * exception becomes a failed Result. It runs under NonCancellable, so a request already started is
 * not cut short when the caller is cancelled.
 */
package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.catalog.CatalogPromotionalContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class PromotionalContentLoader(
    private val query: String,
    private val api: PromotionalContentService,
    private val mapper: DeepLinkParser,
    private val flags: FeatureFlagsRepo,
    scope: CoroutineDispatcher
) : CachedRepository<CatalogPromotionalContent>(scope) {
    val content = state

    interface PromotionalContentFactory {
        fun create(query: String): PromotionalContentLoader
    }

    override suspend fun fetch(): Result<CatalogPromotionalContent> =
        withContext(NonCancellable) {
            runCatching { api.getPromotionalContent(query) }
        }
}

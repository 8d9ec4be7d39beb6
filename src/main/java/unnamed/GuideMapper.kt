/*
 * Converts API guides to model guides in input order, logging and dropping any entry whose
 * conversion throws.
 */
package unnamed

import st.babyli.babylist.api.model.ApiGuide
import st.babyli.babylist.model.Guide
import timber.log.Timber

object GuideMapper {
    @JvmStatic
    fun toGuides(list: List<ApiGuide>): ArrayList<Guide> {
        val guides = ArrayList<Guide>()
        list.forEach { apiGuide ->
            runCatching {
                // requireNotNull throws on a missing id; runCatching catches it, Timber logs it,
                // and getOrNull yields null, so nothing is added.
                Guide(
                    id = requireNotNull(apiGuide.id),
                    title = apiGuide.title,
                    teaser = apiGuide.teaser,
                    imageUrl = apiGuide.imageUrl,
                    postUrl = apiGuide.postUrl,
                    ctaText = apiGuide.ctaText
                )
            }.onFailure(Timber::e).getOrNull()?.let(guides::add)
        }
        return guides
    }
}

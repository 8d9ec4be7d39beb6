package unnamed

import st.babyli.babylist.api.model.ApiBrand
import st.babyli.babylist.model.catalog.Brand

object BrandMappers {
    /**
     * A brand without an id or a name gives null; a missing description reads as empty, and
     * guides without a title or url are left out (CategoryGuideMapper).
     */
    fun toBrand(apiBrand: ApiBrand): Brand? {
        val id = apiBrand.id ?: return null
        val name = apiBrand.name ?: return null
        return Brand(
            id = id,
            name = name,
            description = apiBrand.description.orEmpty(),
            logoUrl = apiBrand.logoUrl,
            guides = apiBrand.guides.orEmpty().mapNotNull { CategoryGuideMapper.toCategoryGuide(it) },
        )
    }
}

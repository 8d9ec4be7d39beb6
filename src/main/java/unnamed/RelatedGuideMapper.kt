/*
 * Converts API related guides to model ones one-for-one in input order, replacing each missing
 * field with an empty string.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRelatedGuide
import st.babyli.babylist.model.catalog.RelatedGuide

object RelatedGuideMapper {
    @JvmStatic
    fun toRelatedGuides(list: List<ApiRelatedGuide>): ArrayList<RelatedGuide> {
        // Capacity is preset to the input size because every input produces exactly one output.
        val relatedGuides = ArrayList<RelatedGuide>(list.size)

        for (apiRelatedGuide in list) {
            val id = apiRelatedGuide.id.orEmpty()
            val title = apiRelatedGuide.title.orEmpty()
            val url = apiRelatedGuide.url.orEmpty()
            // Either a null featured image or a null url inside it gives an empty string.
            val featuredImageUrl = apiRelatedGuide.featuredImage?.url.orEmpty()

            val relatedGuide = RelatedGuide(id, title, url, featuredImageUrl)
            relatedGuides.add(relatedGuide)
        }

        return relatedGuides
    }
}

package st.babyli.babylist.model.catalog

import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.interfaces.RecyclerViewItem

/**
 * Model that represents the content of a brand page
 *
 * @param id           Unique Brand ID
 * @param name         The name of the brand
 * @param description  A description of the brand
 * @param logoUrl      The image url for this brand's logo
 * @param guides       A set of guides related to this brand
 */
data class Brand(
        val id: Int,
        val name: String,
        val description: String = "",
        val logoUrl: String? = null,
        val guides: List<CatalogCategoryGuide> = listOf()
) : RecyclerViewItem

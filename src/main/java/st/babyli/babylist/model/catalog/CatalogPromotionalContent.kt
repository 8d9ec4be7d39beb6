/*
 * Groups an optional products-section title with promotional sections of PromotionalContentItem
 * entries.
 */
package st.babyli.babylist.model.catalog

import unnamed.PromotionalContentItem

data class CatalogPromotionalContent(val productsSectionTitle : String?, val sections : List<CatalogPromotionalContentSection<PromotionalContentItem>>)

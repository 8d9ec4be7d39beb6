/*
 * Describes one promotional section by title and id, with items of any PromotionalContentItem
 * subtype and an optional analytics interaction target.
 */
package st.babyli.babylist.model.catalog

import unnamed.AnalyticsEvents
import unnamed.PromotionalContentItem

data class CatalogPromotionalContentSection<T : PromotionalContentItem>(val title: String, val id: String, val items: List<T>, val interactionTarget: AnalyticsEvents.InteractionTarget?)

/*
 * Event carrying properties that the presenter passes to impression tracking.
 */
package st.babyli.babylist.feature.shop.category

import unnamed.PageInteractionProperties

data class OnImpression(val props: PageInteractionProperties) : ShopCategoryScreen.Event

/*
 * Event carrying a URL to navigate to and optional click-tracking properties.
 */
package st.babyli.babylist.feature.shop.category

import unnamed.PageInteractionProperties

data class OnClick(val url: String, val props: PageInteractionProperties?) :
    ShopCategoryScreen.Event

/*
 * Feed entry pairing the common FeedItem properties with a list of UniversalProduct values.
 */
package st.babyli.babylist.model.feed

import st.babyli.babylist.model.product.UniversalProduct

/**
 * Nothing here limits the list's size, so it may be empty; data-class equality compares it element
 * by element.
 */
data class ProductsFeedItem(
    override val id: String,
    override val title: String,
    override val teaser: String,
    override val tracking: FeedItemTracking,
    override val type: FeedItemType,
    val universalProductList: List<UniversalProduct>
) : FeedItem
